/*
 * Connects ReleaseVideoActivity's annotated fields to views found by id under a source view, and
 * routes clicks on the back button, the publish text and the add-goods row to onViewClicked. Every
 * lookup is required, so a missing or wrongly typed view fails during construction. unbind nulls
 * the fields, detaches the three click listeners and can succeed only once.
 */
package com.veldavio.beautiful.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class ReleaseVideoActivity_ViewBinding implements Unbinder {
  private ReleaseVideoActivity target;

  private View mBackView;

  private View mRightTextView;

  private View mAddItemView;

  /**
   * Uses the window's decor view as the root, so views anywhere in the activity layout can be
   * found.
   */
  public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseVideoActivity_ViewBinding(final ReleaseVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // Each click goes through a debouncing listener, so rapid repeat taps do not reach
    // onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.m_right_text, "field 'mRightText'", TextView.class);
    mRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addItem, "field 'mAddItem' and method 'onViewClicked'");
    target.mAddItem = Utils.castView(view, R.id.addItem, "field 'mAddItem'", RelativeLayout.class);
    mAddItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'mEtDes'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    ReleaseVideoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mIvVideo = null;
    target.recyclerView = null;
    target.mAddItem = null;
    target.mEtDes = null;

    // Listeners are detached from the kept views so they stop calling into the released activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mRightTextView.setOnClickListener(null);
    mRightTextView = null;
    mAddItemView.setOnClickListener(null);
    mAddItemView = null;
  }
}
