/*
 * Binds DetailedActivity's views by looking up each id under a root view and assigning the result
 * to the activity's fields. The back button also gets a debouncing click listener that calls
 * onViewClicked. unbind clears those fields and the listener, and it may be called only once.
 */
package com.veldavio.beautiful.ui.my.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.beautiful.R;

public class DetailedActivity_ViewBinding implements Unbinder {
  private DetailedActivity target;

  /**
   * The back button is kept here so unbind can detach its click listener.
   */
  private View view7f0902f6;

  public DetailedActivity_ViewBinding(DetailedActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DetailedActivity_ViewBinding(final DetailedActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used to name the field and method in the error raised when the
    // view is missing.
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
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailedActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mSmartRefreshLayout = null;
    target.recyclerView = null;

    // Detaching the listener stops clicks after unbind from reaching the cleared activity.
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
  }
}
