/*
 * Connects HomeStageFragment's three bound view fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.veldavio.beautiful.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.widget.video.OpenCoverVideo;

public class HomeStageFragment_ViewBinding implements Unbinder {
  private HomeStageFragment target;

  public HomeStageFragment_ViewBinding(HomeStageFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.stage_recyc, "field 'recyclerView'", RecyclerView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.sp_video, "field 'mVideoPlayer'", OpenCoverVideo.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeStageFragment target = this.target;
    // A second unbind throws, since the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mVideoPlayer = null;
    target.mTvNum = null;
  }
}
