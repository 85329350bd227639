/*
 * Binds the RecyclerView and SmartRefreshLayout of a CollectionShopFragment from a given root
 * view; each lookup fails if its id is missing or the view has the wrong type. unbind nulls both
 * fields and throws if called a second time.
 */
package com.veldavio.beautiful.ui.my.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.beautiful.R;

public class CollectionShopFragment_ViewBinding implements Unbinder {
  private CollectionShopFragment target;

  public CollectionShopFragment_ViewBinding(CollectionShopFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
