/*
 * Binds the shop screen's views to fields of a ShopActivity. Clicks on the back button, the tab
 * back button, the become-merchant button and the edit button go to its onViewClicked. All other
 * views, including the tab layout, the pager and the two panels, are only looked up and cast.
 * unbind clears the activity's fields and removes the four listeners, and a second call throws.
 */
package com.veldavio.beautiful.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.widget.tab.ShopTabLayout;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ShopActivity target;

  /**
   * Kept only to remove the back button's listener in unbind; the three view fields below do the
   * same for the other clickable views.
   */
  private View view7f0902f6;

  private View view7f0900b1;

  private View view7f0902f7;

  private View view7f0905cd;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // Relies on the content view having been set, because every lookup under the decor view is
    // required and throws on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method and appears in the exception thrown when the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    view7f0902f6 = view;
    // Each listener captures the final target, so the activity stays referenced until unbind
    // removes the listener. Debouncing drops a repeat tap that arrives before its posted re-enable
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.become_merchant, "field 'becomeMerchant' and method 'onViewClicked'");
    target.becomeMerchant = Utils.castView(view, R.id.become_merchant, "field 'becomeMerchant'", TextView.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_tab, "field 'mBackTab' and method 'onViewClicked'");
    target.mBackTab = Utils.castView(view, R.id.m_back_tab, "field 'mBackTab'", ImageView.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast fails unless the view under this id is a ShopTabLayout or a subclass of it.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", ShopTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    view7f0905cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are the panels that ShopActivity.showInfo toggles, so showInfo must not run after
    // unbind has cleared them.
    target.mYesMerchants = Utils.findRequiredViewAsType(source, R.id.yes_merchants, "field 'mYesMerchants'", ConstraintLayout.class);
    target.mNoMerchants = Utils.findRequiredViewAsType(source, R.id.no_merchants, "field 'mNoMerchants'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.shopTitle = null;
    target.becomeMerchant = null;
    target.mBackTab = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mTvEdit = null;
    target.mYesMerchants = null;
    target.mNoMerchants = null;

    // Listeners are removed through the kept view references, since the activity's fields are
    // already null at this point.
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0905cd.setOnClickListener(null);
    view7f0905cd = null;
  }
}
