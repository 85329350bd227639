/*
 * Binds WordSelectDeleteActivity's header, refresh layout and grid by id from a root view, and
 * sends clicks on the back icon, left text and right text to the activity's onViewClicked. Both
 * constructors lead to the two-argument one, where each required lookup throws if the id is
 * missing or the type does not match. The three clickable views are kept here so that unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.veldavio.beautiful.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.beautiful.R;

public class WordSelectDeleteActivity_ViewBinding implements Unbinder {
  private WordSelectDeleteActivity target;

  private View mBackView;

  private View mLeftTextView;

  private View mRightTextView;

  public WordSelectDeleteActivity_ViewBinding(WordSelectDeleteActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public WordSelectDeleteActivity_ViewBinding(final WordSelectDeleteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    // Kept because unbind clears target.mBack before removing its listener; the same holds for the
    // two text views below.
    mBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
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
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WordSelectDeleteActivity target = this.target;
    // A second unbind throws; target is cleared first so that any later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mLeftText = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed through the saved views, since the activity fields were already set to
    // null above.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mLeftTextView.setOnClickListener(null);
    mLeftTextView = null;
    mRightTextView.setOnClickListener(null);
    mRightTextView = null;
  }
}
