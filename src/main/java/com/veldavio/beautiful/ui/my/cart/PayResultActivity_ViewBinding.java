/*
 * Binds the pay result screen's views to fields of a PayResultActivity and routes clicks on its
 * back icon and its two text buttons to that activity's onViewClicked. The constructor looks up
 * each view by id, casts it, stores it on the target and keeps the three clickable views in its
 * own fields. unbind must be called only once: it clears the target fields and those listeners.
 */
package com.veldavio.beautiful.ui.my.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Clickable views are also held here, not just on the target, so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View mBackClickView;

  private View backHomeClickView;

  private View goToClickView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set; each
    // required lookup throws if its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    mBackClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // being dispatched. All three buttons call the same onViewClicked, so that method has to tell
    // them apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.m_right_text, "field 'mRightText'", TextView.class);
    target.mRightImg1 = Utils.findRequiredViewAsType(source, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
    target.mRightImg2 = Utils.findRequiredViewAsType(source, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'payStatus'", TextView.class);
    target.payTip = Utils.findRequiredViewAsType(source, R.id.pay_tip, "field 'payTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'onViewClicked'");
    target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
    backHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to, "field 'goTo' and method 'onViewClicked'");
    target.goTo = Utils.castView(view, R.id.go_to, "field 'goTo'", TextView.class);
    goToClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRightImg1 = null;
    target.mRightImg2 = null;
    target.ivPay = null;
    target.payStatus = null;
    target.payTip = null;
    target.backHome = null;
    target.goTo = null;

    mBackClickView.setOnClickListener(null);
    mBackClickView = null;
    backHomeClickView.setOnClickListener(null);
    backHomeClickView = null;
    goToClickView.setOnClickListener(null);
    goToClickView = null;
  }
}
