/*
 * Binds MyCollectionActivity's back button, title, tab layout and pager into its fields.
 * Back-button clicks go through a debounced listener to onViewClicked. unbind nulls the four
 * fields, removes that listener and throws if called a second time.
 */
package com.veldavio.beautiful.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldavio.beautiful.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  private View mBackView;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // The decor view serves as the root here, so binding must run after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    // Kept so that unbind can remove the listener after the activity's fields are cleared.
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail the check above.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
