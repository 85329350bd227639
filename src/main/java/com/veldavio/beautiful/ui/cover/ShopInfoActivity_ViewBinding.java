/*
 * Connects ShopInfoActivity's three @BindView fields and its back-button click handler to the
 * layout, and undoes both. The constructor looks up each view by id in the given root and fails if
 * one is missing or of the wrong type. It keeps the back view so that unbind can detach the
 * listener. unbind may run only once and nulls every reference it set.
 */
package com.veldavio.beautiful.ui.cover;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View mBackView;

  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mMTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mMTitle'", TextView.class);
    target.mClTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'mClTitle'", ConstraintLayout.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_back, "method 'onViewClicked'");
    mBackView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked, which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMTitle = null;
    target.mClTitle = null;
    target.mRvInfo = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
