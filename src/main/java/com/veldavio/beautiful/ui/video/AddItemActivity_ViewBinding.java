/*
 * Binds the add-item screen's title bar, refresh layout and RecyclerView into an AddItemActivity.
 * The left and right title texts get debounced click listeners that both call onViewClicked(View).
 * The two clickable views are kept here so unbind() can detach their listeners after nulling the
 * activity's fields.
 */
package com.veldavio.beautiful.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.beautiful.R;

public class AddItemActivity_ViewBinding implements Unbinder {
  private AddItemActivity target;

  private View mLeftTextView;

  private View mRightTextView;

  public AddItemActivity_ViewBinding(AddItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddItemActivity_ViewBinding(final AddItemActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is bound only as a field with no listener, since the activity hides it and
    // uses the left text to close.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.m_back, "field 'mBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_left_text, "field 'mLeftText' and method 'onViewClicked'");
    target.mLeftText = Utils.castView(view, R.id.m_left_text, "field 'mLeftText'", TextView.class);
    mLeftTextView = view;
    // Both text views share one handler, which tells them apart by the clicked view's id to choose
    // between cancelling and confirming.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddItemActivity target = this.target;
    // unbind() is allowed once; a repeat call throws here instead of touching the already nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mLeftText = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    // The listeners are cleared so that the anonymous classes no longer hold the activity through
    // the views.
    mLeftTextView.setOnClickListener(null);
    mLeftTextView = null;
    mRightTextView.setOnClickListener(null);
    mRightTextView = null;
  }
}
