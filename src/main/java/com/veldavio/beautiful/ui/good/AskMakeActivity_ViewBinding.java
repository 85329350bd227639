/*
 * Binds the views of the AskMakeActivity layout to the activity's fields and sends clicks on five
 * of them to the activity's one onViewClicked handler. The constructor looks up each required view
 * by id under the given root, casts it to the declared widget type and stores it on the target.
 * The clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners. unbind must run exactly once after construction: it clears every target field and
 * listener, and a second call throws IllegalStateException because target is already null.
 */
package com.veldavio.beautiful.ui.good;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class AskMakeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AskMakeActivity target;

  /**
   * Clicked views are held here as well as on the target, because the ic_address view has no
   * activity field and unbind still needs every clicked view to remove its listener.
   */
  private View mBackView;

  private View mShopNameView;

  private View mSetMoneyView;

  private View mConfirmPaymentView;

  private View mIcAddressView;

  @UiThread
  public AskMakeActivity_ViewBinding(AskMakeActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's content; a missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskMakeActivity_ViewBinding(final AskMakeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so the layout and the
    // activity's fields must change together.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener ignores a repeated tap that arrives in quick succession, so
    // onViewClicked does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, which must tell them apart by the id of the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.m_right_text, "field 'mRightText'", TextView.class);
    target.mRightImg1 = Utils.findRequiredViewAsType(source, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
    target.mRightImg2 = Utils.findRequiredViewAsType(source, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
    target.ivPlace = Utils.findRequiredViewAsType(source, R.id.ivPlace, "field 'ivPlace'", ImageView.class);
    target.ivPlaceMore = Utils.findRequiredViewAsType(source, R.id.ivPlaceMore, "field 'ivPlaceMore'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShopName, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    mShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setMoney, "field 'setMoney' and method 'onViewClicked'");
    target.setMoney = Utils.castView(view, R.id.setMoney, "field 'setMoney'", RelativeLayout.class);
    mSetMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyTypeBottom = Utils.findRequiredViewAsType(source, R.id.tvMoneyTypeBottom, "field 'tvMoneyTypeBottom'", TextView.class);
    target.tvMoneyBottom = Utils.findRequiredViewAsType(source, R.id.tvMoneyBottom, "field 'tvMoneyBottom'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.moneyLayout, "field 'moneyLayout'", FrameLayout.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tvRemainingTime, "field 'tvRemainingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmPayment, "field 'confirmPayment' and method 'onViewClicked'");
    target.confirmPayment = Utils.castView(view, R.id.confirmPayment, "field 'confirmPayment'", TextView.class);
    mConfirmPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvThank = Utils.findRequiredViewAsType(source, R.id.tv_thank, "field 'mTvThank'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'mTvSymbol'", TextView.class);
    // This view is looked up only to attach a click listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.ic_address, "method 'onViewClicked'");
    mIcAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskMakeActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRightImg1 = null;
    target.mRightImg2 = null;
    target.ivPlace = null;
    target.ivPlaceMore = null;
    target.tvName = null;
    target.tvPlace = null;
    target.tvShopName = null;
    target.recyclerView = null;
    target.ivSetting = null;
    target.setMoney = null;
    target.tvMoneyTypeBottom = null;
    target.tvMoneyBottom = null;
    target.moneyLayout = null;
    target.tvRemainingTime = null;
    target.confirmPayment = null;
    target.mTvThank = null;
    target.mTvTip = null;
    target.mTvSymbol = null;

    // The anonymous listeners capture target, so leaving them on the views would keep a reference
    // to the activity after unbinding.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mShopNameView.setOnClickListener(null);
    mShopNameView = null;
    mSetMoneyView.setOnClickListener(null);
    mSetMoneyView = null;
    mConfirmPaymentView.setOnClickListener(null);
    mConfirmPaymentView = null;
    mIcAddressView.setOnClickListener(null);
    mIcAddressView = null;
  }
}
