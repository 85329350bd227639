/*
 * Binds QiYuActivity to its layout. The constructor stores the title text and title bar views in
 * the activity and sets a debounced click listener on the back view that calls onViewClicked.
 * unbind clears those fields and the listener, and it fails if called twice.
 */
package com.veldavio.beautiful.ui.my.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class QiYuActivity_ViewBinding implements Unbinder {
  private QiYuActivity target;

  /**
   * The back view has no field in the activity, so this is the only reference used to detach its
   * listener.
   */
  private View mBackView;

  @UiThread
  public QiYuActivity_ViewBinding(QiYuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiYuActivity_ViewBinding(final QiYuActivity target, View source) {
    this.target = target;

    View view;
    target.mMTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mMTitle'", TextView.class);
    target.mClTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'mClTitle'", ConstraintLayout.class);
    // Only the click method is bound to m_back; the view itself is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.m_back, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QiYuActivity target = this.target;
    // Fails on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMTitle = null;
    target.mClTitle = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
