/*
 * Connects CentrePopView's annotated view fields and click handler to the views in its layout;
 * ButterKnife.bind(this) in CentrePopView.onCreate finds this class by its name. The constructor
 * looks up each id in the source view, casts it into the target's field and attaches a click
 * listener that forwards to onViewClicked. unbind reverses all of this.
 */
package com.veldavio.beautiful.widget.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class CentrePopView_ViewBinding implements Unbinder {
  private CentrePopView target;

  private View viewCancel;

  private View viewSucces;

  /**
   * Uses the popup itself as the root in which to search for the views.
   */
  public CentrePopView_ViewBinding(CentrePopView target) {
    this(target, target);
  }

  public CentrePopView_ViewBinding(final CentrePopView target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws, and the quoted description names the
    // affected field or method in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    // The debouncing listener drops rapid repeated clicks, so one tap is handled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_succes, "field 'mTvSucces' and method 'onViewClicked'");
    target.mTvSucces = Utils.castView(view, R.id.tv_succes, "field 'mTvSucces'", TextView.class);
    viewSucces = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CentrePopView target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCancel = null;
    target.mTvSucces = null;

    // The listeners are detached so the views no longer call back into the released popup.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSucces.setOnClickListener(null);
    viewSucces = null;
  }
}
