/*
 * Connects CoverFragment2's recyclerView field to the view with that id under the given root. It
 * fails at once if the view is missing or has another type, and unbind clears the field.
 */
package com.veldavio.beautiful.ui.cover.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class CoverFragment2_ViewBinding implements Unbinder {
  private CoverFragment2 target;

  public CoverFragment2_ViewBinding(CoverFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoverFragment2 target = this.target;
    // Because target is cleared on the first unbind, a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
