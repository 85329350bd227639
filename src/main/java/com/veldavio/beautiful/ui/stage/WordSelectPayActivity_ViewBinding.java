/*
 * Wires a WordSelectPayActivity to its layout as a ButterKnife Unbinder. The constructor looks up
 * each required view by id and stores it in the activity's fields. It attaches click listeners to
 * the back icon and to the left and right title texts, and all three call the activity's single
 * onViewClicked(View). It keeps its own references to those three clickable views so that unbind()
 * can detach their listeners later. unbind() may run only once after binding; it nulls the
 * activity's fields and the listener references so the views no longer point back at the activity.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.beautiful.R;

public class WordSelectPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here is how a second unbind() call is detected.
   */
  private WordSelectPayActivity target;

  /**
   * Kept only so unbind() can remove the click listener; the views without listeners need no such
   * field.
   */
  private View mBackView;

  private View mLeftTextView;

  private View mRightTextView;

  @UiThread
  public WordSelectPayActivity_ViewBinding(WordSelectPayActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordSelectPayActivity_ViewBinding(final WordSelectPayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.m_back is absent, and the description string names the field and method in
    // that error. The view is fetched untyped first because it is needed both as a click source
    // and as an ImageView.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The anonymous listener captures target, which is why unbind() must remove it to release the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_left_text, "field 'mLeftText' and method 'onViewClicked'");
    target.mLeftText = Utils.castView(view, R.id.m_left_text, "field 'mLeftText'", TextView.class);
    mLeftTextView = view;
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
    target.mRightImg1 = Utils.findRequiredViewAsType(source, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
    target.mRightImg2 = Utils.findRequiredViewAsType(source, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordSelectPayActivity target = this.target;
    // Because target is cleared before the fields are reset, any repeat call fails here instead of
    // writing the nulls twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mLeftText = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRightImg1 = null;
    target.mRightImg2 = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mLeftTextView.setOnClickListener(null);
    mLeftTextView = null;
    mRightTextView.setOnClickListener(null);
    mRightTextView = null;
  }
}
