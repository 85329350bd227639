/*
 * Serves a fixed list of ready-made Views as ViewPager pages. A page's view is added to the
 * container when the page is needed and removed when it is destroyed.
 */
package com.veldavio.beautiful.module.shooting.module.record.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SoundEffectPageAdapter extends PagerAdapter {
    private List<View> views;

    public SoundEffectPageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The View itself serves as the page key, which is why isViewFromObject can compare by
        // identity.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The list is left unchanged, so the same view can be added again when the page comes
        // back.
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
