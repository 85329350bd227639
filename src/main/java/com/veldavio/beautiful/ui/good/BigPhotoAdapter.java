/*
 * Supplies ViewPager pages, one for each string in the list. Each page is a freshly inflated photo
 * layout whose ImageView is loaded through GlideUtils. The page object is the view itself, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.veldavio.beautiful.ui.good;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.util.GlideUtils;

import java.util.List;

public class BigPhotoAdapter extends PagerAdapter {

    private List<String> mList;
    private Context mContext;

    public BigPhotoAdapter(List<String> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The list is held by the reference passed in, so the page count follows it; changes to it
        // need a notifyDataSetChanged to reach the pager.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, then added explicitly below, so each page enters the
        // container exactly once.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_big_photo, container, false);
        ImageView imageView = view.findViewById(R.id.photo);
        GlideUtils.setImageView(mContext, mList.get(position), imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Receives the view returned by instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }
}
