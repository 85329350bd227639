/*
 * Links CoverFragment6's eight view fields to the inflated layout. It also attaches debouncing
 * click listeners to four views, all of which forward to onViewClicked. References to those four
 * views are kept so unbind can remove their listeners. A missing or wrongly typed required view
 * makes the constructor throw. unbind can run only once.
 */
package com.veldavio.beautiful.ui.cover.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.beautiful.R;

public class CoverFragment6_ViewBinding implements Unbinder {
  private CoverFragment6 target;

  /**
   * These fields are needed only so unbind can reach the clickable views again and clear their
   * listeners.
   */
  private View shopNameView;
  private View logoView;
  private View applicationProductionView;
  private View addCartView;

  public CoverFragment6_ViewBinding(CoverFragment6 target, View source) {
    this.target = target;

    View view;
    // shopName is both a field and a click source. It is found once, cast into the field, and then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.shopName, "field 'mShopName' and method 'onViewClicked'");
    target.mShopName = Utils.castView(view, R.id.shopName, "field 'mShopName'", TextView.class);
    shopNameView = view;
    // Each listener captures target, so the view keeps the fragment reachable until unbind sets
    // the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'mHeadImage'", RoundedImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
    target.mTvCategory1 = Utils.findRequiredViewAsType(source, R.id.tvCategory1, "field 'mTvCategory1'", TextView.class);
    target.mTvNumber1 = Utils.findRequiredViewAsType(source, R.id.tvNumber1, "field 'mTvNumber1'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoneyBottom, "field 'mTvMoney'", TextView.class);
    // The logo follows the same field-plus-listener pattern as the shop name.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo' and method 'onViewClicked'");
    target.mIvLogo = Utils.castView(view, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // applicationProduction and addCart have no fields in the fragment. Only their listener and
    // the view reference are kept here.
    view = Utils.findRequiredView(source, R.id.applicationProduction, "method 'onViewClicked'");
    applicationProductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCart, "method 'onViewClicked'");
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The fields are cleared first and then the listeners are removed. After this, neither the
   * fragment nor the views still point at each other through this binding.
   */
  @Override
  public void unbind() {
    CoverFragment6 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopName = null;
    target.mHeadImage = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvCategory1 = null;
    target.mTvNumber1 = null;
    target.mTvMoney = null;
    target.mIvLogo = null;

    shopNameView.setOnClickListener(null);
    shopNameView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    applicationProductionView.setOnClickListener(null);
    applicationProductionView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
  }
}
