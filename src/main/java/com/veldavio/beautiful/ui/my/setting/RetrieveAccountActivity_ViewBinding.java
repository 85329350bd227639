/*
 * Wires a RetrieveAccountActivity's views to its fields and its back-button click handler, and
 * later undoes that wiring. The constructor looks up each required view under a root view (the
 * window's decor view by default) and stores it on the activity. It also keeps the back view so
 * unbind can detach its listener. unbind may run only once after construction; a second call
 * throws because target is already null.
 */
package com.veldavio.beautiful.ui.my.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class RetrieveAccountActivity_ViewBinding implements Unbinder {
  private RetrieveAccountActivity target;

  /**
   * Held only so unbind can clear the click listener on the back view after the activity's fields
   * are nulled.
   */
  private View view2131297014;

  public RetrieveAccountActivity_ViewBinding(RetrieveAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrieveAccountActivity_ViewBinding(final RetrieveAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    view2131297014 = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.m_right_text, "field 'mRightText'", TextView.class);
    target.mRightImg1 = Utils.findRequiredViewAsType(source, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
    target.mRightImg2 = Utils.findRequiredViewAsType(source, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    RetrieveAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRightImg1 = null;
    target.mRightImg2 = null;
    target.mWebView = null;

    // The anonymous listener captures target, so detaching it removes the view's last path back to
    // the activity after unbind.
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
  }
}
