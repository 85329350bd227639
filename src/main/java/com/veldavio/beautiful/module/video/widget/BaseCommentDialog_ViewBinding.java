/*
 * Fills BaseCommentDialog's three view fields by id from a source view and clears them again on
 * unbind.
 */
package com.veldavio.beautiful.module.video.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class BaseCommentDialog_ViewBinding implements Unbinder {
  private BaseCommentDialog target;

  public BaseCommentDialog_ViewBinding(BaseCommentDialog target) {
    // The dialog is itself a View, so it serves as the root that is searched for the ids.
    this(target, target);
  }

  public BaseCommentDialog_ViewBinding(BaseCommentDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or if the view found has another type.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.tvTotalCommentCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCommentCount, "field 'tvTotalCommentCount'", TextView.class);
    target.flComment = Utils.findRequiredViewAsType(source, R.id.flComment, "field 'flComment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseCommentDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComment = null;
    target.tvTotalCommentCount = null;
    target.flComment = null;
  }
}
