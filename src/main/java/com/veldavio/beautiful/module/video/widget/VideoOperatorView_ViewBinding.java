/*
 * Connects a VideoOperatorView to its author, time, count, icon, description, music, animation and
 * cover-video child views, and later cuts those links. The constructor looks up each id under a
 * source view and writes the cast result into the target's fields. unbind nulls the same fifteen
 * fields, so the two lists must stay in step.
 */
package com.veldavio.beautiful.module.video.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.widget.video.ShortCoverVideo;

public class VideoOperatorView_ViewBinding implements Unbinder {
  private VideoOperatorView target;

  /**
   * The view is its own lookup root, so ids are searched within its own hierarchy.
   */
  public VideoOperatorView_ViewBinding(VideoOperatorView target) {
    this(target, target);
  }

  /**
   * Each lookup throws, naming the quoted field, if the id is absent under source or the view
   * found is not of the requested class. A layout missing any of these ids therefore fails here.
   */
  public VideoOperatorView_ViewBinding(VideoOperatorView target, View source) {
    this.target = target;

    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    // Several ids differ from their field names: lottie_anim fills animationView, tvMusic fills
    // tvVideoMusic and video fills mCoverVideo.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'animationView'", LottieAnimationView.class);
    target.ivVideoFav = Utils.findRequiredViewAsType(source, R.id.ivVideoFav, "field 'ivVideoFav'", ImageView.class);
    target.ivVideoComment = Utils.findRequiredViewAsType(source, R.id.ivVideoComment, "field 'ivVideoComment'", ImageView.class);
    target.ivVideoProgram = Utils.findRequiredViewAsType(source, R.id.ivVideoProgram, "field 'ivVideoProgram'", ImageView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.ivCommodity, "field 'ivCommodity'", ImageView.class);
    target.tvVideoDesc = Utils.findRequiredViewAsType(source, R.id.tvVideoDesc, "field 'tvVideoDesc'", TextView.class);
    target.tvVideoMusic = Utils.findRequiredViewAsType(source, R.id.tvMusic, "field 'tvVideoMusic'", TextView.class);
    target.tvVideoWriteComment = Utils.findRequiredViewAsType(source, R.id.tvVideoWriteComment, "field 'tvVideoWriteComment'", TextView.class);
    target.tvVideoFavCount = Utils.findRequiredViewAsType(source, R.id.tvVideoFavCount, "field 'tvVideoFavCount'", TextView.class);
    target.tvVideoProgramCount = Utils.findRequiredViewAsType(source, R.id.tvVideoProgramCount, "field 'tvVideoProgramCount'", TextView.class);
    target.tvVideoCommentCount = Utils.findRequiredViewAsType(source, R.id.tvVideoCommentCount, "field 'tvVideoCommentCount'", TextView.class);
    target.tvCommodityCount = Utils.findRequiredViewAsType(source, R.id.tvCommodityCount, "field 'tvCommodityCount'", TextView.class);
    target.mCoverVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mCoverVideo'", ShortCoverVideo.class);
  }

  @Override
  public void unbind() {
    VideoOperatorView target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthor = null;
    target.tvPublishTime = null;
    target.animationView = null;
    target.ivVideoFav = null;
    target.ivVideoComment = null;
    target.ivVideoProgram = null;
    target.ivCommodity = null;
    target.tvVideoDesc = null;
    target.tvVideoMusic = null;
    target.tvVideoWriteComment = null;
    target.tvVideoFavCount = null;
    target.tvVideoProgramCount = null;
    target.tvVideoCommentCount = null;
    target.tvCommodityCount = null;
    target.mCoverVideo = null;
  }
}
