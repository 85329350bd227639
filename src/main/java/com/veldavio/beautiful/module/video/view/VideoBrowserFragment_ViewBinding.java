/*
 * ButterKnife view binding for VideoBrowserFragment. The constructor looks up the recycler, home
 * button and refresh layout in the source view and assigns them to the fragment's fields. unbind
 * clears the fields and may run once only.
 */
package com.veldavio.beautiful.module.video.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.beautiful.R;

public class VideoBrowserFragment_ViewBinding implements Unbinder {
  private VideoBrowserFragment target;

  public VideoBrowserFragment_ViewBinding(VideoBrowserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails here.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoBrowserFragment target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which marks the binding as used.
    this.target = null;

    target.rvVideo = null;
    target.ivHome = null;
    target.mRefreshLayout = null;
  }
}
