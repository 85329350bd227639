/*
 * Binds TransactionRecordsActivity's title, back button and four value text views by id under a
 * root view. It gives the back button a debouncing click listener that calls onViewClicked. unbind
 * nulls every bound field, detaches the listener and refuses a second call.
 */
package com.veldavio.beautiful.ui.my.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class TransactionRecordsActivity_ViewBinding implements Unbinder {
  private TransactionRecordsActivity target;

  /**
   * This holds the back button so unbind can clear its listener.
   */
  private View view7f0902f6;

  public TransactionRecordsActivity_ViewBinding(TransactionRecordsActivity target) {
    // The decor view is used as the root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionRecordsActivity_ViewBinding(final TransactionRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view with this id raises an error naming both the field and the click method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    // The four value views are filled in by initView, so they must be bound before it runs.
    target.mTvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'mTvPriceValue'", TextView.class);
    target.mTvTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'mTvTypeValue'", TextView.class);
    target.mTvTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'mTvTimeValue'", TextView.class);
    target.mTvPayValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'mTvPayValue'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionRecordsActivity target = this.target;
    // target doubles as the "still bound" flag, and a null value means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mTvPriceValue = null;
    target.mTvTypeValue = null;
    target.mTvTimeValue = null;
    target.mTvPayValue = null;

    // The listener is removed before the reference is dropped, so later taps cannot call into the
    // cleared activity.
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
  }
}
