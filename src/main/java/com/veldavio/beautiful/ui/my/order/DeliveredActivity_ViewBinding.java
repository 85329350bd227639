/*
 * Binds the delivered-order screen's views into DeliveredActivity fields, and sends taps on the
 * back button, the return-goods view and the confirm-receipt view to its onViewClicked. The
 * constructor finds each view under a root view and casts it to the field's declared type. It also
 * keeps the three clickable views in private fields. Unbind later nulls every activity field and
 * detaches those three listeners. The constructor must run before unbind, and unbind may run only
 * once.
 */
package com.veldavio.beautiful.ui.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class DeliveredActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here means the bindings were
   * already released.
   */
  private DeliveredActivity target;

  /**
   * Back button view, kept only so unbind can remove its click listener.
   */
  private View view7f0902f6;

  private View view7f090423;

  private View view7f090147;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public DeliveredActivity_ViewBinding(DeliveredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveredActivity_ViewBinding(final DeliveredActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description text, if the id is
    // absent from the layout. A missing view therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    view7f0902f6 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are found and cast in one call; a view of the wrong type fails with the
    // description in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mIvPlaceMore = Utils.findRequiredViewAsType(source, R.id.ivPlaceMore, "field 'mIvPlaceMore'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.returnGoods, "field 'mReturnGoods' and method 'onViewClicked'");
    target.mReturnGoods = Utils.castView(view, R.id.returnGoods, "field 'mReturnGoods'", TextView.class);
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmReceipt, "field 'confirmReceipt' and method 'onViewClicked'");
    target.confirmReceipt = Utils.castView(view, R.id.confirmReceipt, "field 'confirmReceipt'", TextView.class);
    view7f090147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", ConstraintLayout.class);
    target.mTvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'mTvDownTime'", TextView.class);
    target.mRvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'mRvLogistics'", RecyclerView.class);
    target.mTvCodeValue = Utils.findRequiredViewAsType(source, R.id.tv_code_value, "field 'mTvCodeValue'", TextView.class);
    target.mTvTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'mTvTimeValue'", TextView.class);
    target.mTvPricdeValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'mTvPricdeValue'", TextView.class);
    target.mTvThankValue = Utils.findRequiredViewAsType(source, R.id.tv_thank_value, "field 'mTvThankValue'", TextView.class);
    target.mTvTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'mTvTotalValue'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveredActivity target = this.target;
    // A second unbind throws here instead of nulling an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mIvPlaceMore = null;
    target.tvName = null;
    target.tvPlace = null;
    target.mReturnGoods = null;
    target.confirmReceipt = null;
    target.mTvStatus = null;
    target.mRvGoods = null;
    target.mRlBottom = null;
    target.mTvDownTime = null;
    target.mRvLogistics = null;
    target.mTvCodeValue = null;
    target.mTvTimeValue = null;
    target.mTvPricdeValue = null;
    target.mTvThankValue = null;
    target.mTvTotalValue = null;

    // Removing the listeners means the retained views no longer hold the anonymous listeners,
    // which reference the activity.
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
  }
}
