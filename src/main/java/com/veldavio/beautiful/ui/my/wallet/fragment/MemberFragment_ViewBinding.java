/*
 * Binds MemberFragment's recyclerView from the fragment's view. The only constructor takes that
 * root view explicitly. unbind clears the field once and throws on a second call.
 */
package com.veldavio.beautiful.ui.my.wallet.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
