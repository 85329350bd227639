/*
 * Connects HomeGoodsFragment's two RecyclerView fields to views in the inflated layout and sets
 * them to null on unbind.
 */
package com.veldavio.beautiful.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class HomeGoodsFragment_ViewBinding implements Unbinder {
  private HomeGoodsFragment target;

  public HomeGoodsFragment_ViewBinding(HomeGoodsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a RecyclerView.
    target.typeRv = Utils.findRequiredViewAsType(source, R.id.type_recycler, "field 'typeRv'", RecyclerView.class);
    target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsFragment target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRv = null;
    target.goodsRv = null;
  }
}
