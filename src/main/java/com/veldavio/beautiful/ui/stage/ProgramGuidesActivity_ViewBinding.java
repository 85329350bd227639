/*
 * Binds ProgramGuidesActivity's header, tab and pager fields to views looked up by id. It routes
 * clicks on the back icon and the two right-hand icons into onViewClicked. The one-argument
 * constructor uses the window's decor view as the root, and the two-argument one does the lookups.
 * Each clickable view is kept so unbind can detach its listener. unbind clears all fields and
 * listeners and may be called only once.
 */
package com.veldavio.beautiful.ui.stage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldavio.beautiful.R;

public class ProgramGuidesActivity_ViewBinding implements Unbinder {
    private ProgramGuidesActivity target;

    /**
     * These hold the three clickable header views, kept only so unbind can remove their listeners.
     */
    private View view2131297014;
    private View view2131297017;
    private View view2131297018;

    public ProgramGuidesActivity_ViewBinding(ProgramGuidesActivity target) {
        // Uses the whole window as the lookup root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ProgramGuidesActivity_ViewBinding(final ProgramGuidesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent under source, so every bound id must exist
        // in that view tree.
        view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
        view2131297014 = view;
        // The listener passes the tapped view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_right_img1, "field 'mRightImg1' and method 'onViewClicked'");
        target.mRightImg1 = Utils.castView(view, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
        view2131297017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_right_img2, "field 'mRightImg2' and method 'onViewClicked'");
        target.mRightImg2 = Utils.castView(view, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
        view2131297018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ProgramGuidesActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mRightImg1 = null;
        target.mRightImg2 = null;
        target.slidingTabLayout = null;
        target.viewPager = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131297014.setOnClickListener(null);
        view2131297014 = null;
        view2131297017.setOnClickListener(null);
        view2131297017 = null;
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
    }
}
