/*
 * Binds WalletActivity's views by id from a root view and sends clicks on the back icon and the
 * right header text to the activity's onViewClicked. Both constructors lead to the two-argument
 * one, which fills every field at once; each required lookup throws if the id is absent or the
 * view has the wrong type. The clickable views are also kept in this object, so unbind can detach
 * their listeners after it has cleared the activity's fields.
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

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View mBackView;

  private View mRightTextView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * required lookups fail.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    // Kept here because unbind clears target.mBack before it detaches the listener.
    mBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.m_left_text, "field 'mLeftText'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.m_right_text, "field 'mRightText'", TextView.class);
    mRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightImg1 = Utils.findRequiredViewAsType(source, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
    target.mRightImg2 = Utils.findRequiredViewAsType(source, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared first, so any later call
    // sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mLeftText = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRightImg1 = null;
    target.mRightImg2 = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.mTvBalance = null;

    // Listeners are removed through the saved views, because the activity's own fields were set to
    // null above.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mRightTextView.setOnClickListener(null);
    mRightTextView = null;
  }
}
