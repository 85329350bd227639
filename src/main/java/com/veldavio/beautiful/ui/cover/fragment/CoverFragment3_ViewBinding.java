/*
 * Connects CoverFragment3's list and video fields to views under a root view. The constructor
 * requires both ids to exist with matching types, and unbind sets both fields to null and throws
 * if it is called a second time.
 */
package com.veldavio.beautiful.ui.cover.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.widget.video.SampleCoverVideo;

public class CoverFragment3_ViewBinding implements Unbinder {
    private CoverFragment3 target;

    public CoverFragment3_ViewBinding(CoverFragment3 target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mVideo = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideo'", SampleCoverVideo.class);
    }

    @Override
    public void unbind() {
        CoverFragment3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mVideo = null;
    }
}
