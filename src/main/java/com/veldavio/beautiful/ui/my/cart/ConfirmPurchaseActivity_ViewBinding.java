/*
 * Butter Knife binding for ConfirmPurchaseActivity. The constructor looks up each bound view in
 * the source view (by default the window's decor view) and assigns it to the activity's field.
 * Clicks on the back and pay views go through a debouncing listener to onViewClicked. unbind
 * clears those fields and click listeners, and it can run only once per binding.
 */
package com.veldavio.beautiful.ui.my.cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class ConfirmPurchaseActivity_ViewBinding implements Unbinder {
  private ConfirmPurchaseActivity target;

  private View mBackView;

  private View confirmPaymentView;

  public ConfirmPurchaseActivity_ViewBinding(ConfirmPurchaseActivity target) {
    // Binds against the whole window, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPurchaseActivity_ViewBinding(final ConfirmPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, so the
    // layout and the bound fields must stay in step.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMoneyTypeBottom = Utils.findRequiredViewAsType(source, R.id.tvMoneyTypeBottom, "field 'tvMoneyTypeBottom'", TextView.class);
    target.tvMoneyBottom = Utils.findRequiredViewAsType(source, R.id.tvMoneyBottom, "field 'tvMoneyBottom'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.moneyLayout, "field 'moneyLayout'", FrameLayout.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tvRemainingTime, "field 'tvRemainingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmPayment, "field 'confirmPayment' and method 'onViewClicked'");
    target.confirmPayment = Utils.castView(view, R.id.confirmPayment, "field 'confirmPayment'", TextView.class);
    confirmPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPurchaseActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.recyclerView = null;
    target.tvMoneyTypeBottom = null;
    target.tvMoneyBottom = null;
    target.moneyLayout = null;
    target.tvRemainingTime = null;
    target.confirmPayment = null;

    // The listeners are removed so these views no longer call back into the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    confirmPaymentView.setOnClickListener(null);
    confirmPaymentView = null;
  }
}
