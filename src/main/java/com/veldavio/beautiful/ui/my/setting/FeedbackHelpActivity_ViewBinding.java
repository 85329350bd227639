/*
 * Binds FeedbackHelpActivity's back icon, title, right-hand text and list view, and forwards
 * clicks on the back icon and the right-hand text to its onViewClicked. The two clickable views
 * are kept so that unbind can remove their listeners after nulling the activity's fields. unbind
 * may run only once.
 */
package com.veldavio.beautiful.ui.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class FeedbackHelpActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private FeedbackHelpActivity target;

  private View mBackView;

  private View mRightTextView;

  public FeedbackHelpActivity_ViewBinding(FeedbackHelpActivity target) {
    // The decor view is the search root, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackHelpActivity_ViewBinding(final FeedbackHelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    // The right-hand text is both a field and a click source, so it is found untyped first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.m_right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.m_right_text, "field 'mRightText'", TextView.class);
    mRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvHelp = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'mRvHelp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedbackHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a second unbind throw at the check above.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRvHelp = null;

    // Detaching the listeners releases the captured reference to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mRightTextView.setOnClickListener(null);
    mRightTextView = null;
  }
}
