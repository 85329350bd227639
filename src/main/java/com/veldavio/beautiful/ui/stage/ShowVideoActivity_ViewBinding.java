/*
 * Connects ShowVideoActivity's annotated fields and its click handler to views in the layout, and
 * later detaches them. The constructor looks up each id under the root view and assigns the back
 * image, the title, and the two recycler views. It gives five views a debouncing listener that
 * forwards to onViewClicked and keeps those five so unbind can remove their listeners. unbind
 * clears the activity's fields and the listeners, and it works only once.
 */
package com.veldavio.beautiful.ui.stage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class ShowVideoActivity_ViewBinding implements Unbinder {
  private ShowVideoActivity target;

  /**
   * Only the views that carry click listeners are kept here, because unbind must set their
   * listener to null. The other views are cleared through the target's fields.
   */
  private View mBackView;

  private View mTvMore1View;

  private View mIvMore1View;

  private View mTvMore2View;

  private View mIvMore2View;

  @UiThread
  public ShowVideoActivity_ViewBinding(ShowVideoActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowVideoActivity_ViewBinding(final ShowVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset it posts to the main
    // thread runs, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mMTitle'", TextView.class);
    target.mRvVideo1 = Utils.findRequiredViewAsType(source, R.id.rv_video1, "field 'mRvVideo1'", RecyclerView.class);
    target.mRvVideo2 = Utils.findRequiredViewAsType(source, R.id.rv_video2, "field 'mRvVideo2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more1, "method 'onViewClicked'");
    mTvMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more1, "method 'onViewClicked'");
    mIvMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more2, "method 'onViewClicked'");
    mTvMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more2, "method 'onViewClicked'");
    mIvMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowVideoActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // dereferencing views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMTitle = null;
    target.mRvVideo1 = null;
    target.mRvVideo2 = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mTvMore1View.setOnClickListener(null);
    mTvMore1View = null;
    mIvMore1View.setOnClickListener(null);
    mIvMore1View = null;
    mTvMore2View.setOnClickListener(null);
    mTvMore2View = null;
    mIvMore2View.setOnClickListener(null);
    mIvMore2View = null;
  }
}
