/*
 * Links CoverFragment5's recycler and refresh-layout fields to views in the inflated layout, and
 * clears them on unbind. The constructor throws if either id is missing or has the wrong type. A
 * second unbind throws IllegalStateException.
 */
package com.veldavio.beautiful.ui.cover.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.beautiful.R;

public class CoverFragment5_ViewBinding implements Unbinder {
  private CoverFragment5 target;

  public CoverFragment5_ViewBinding(CoverFragment5 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CoverFragment5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
