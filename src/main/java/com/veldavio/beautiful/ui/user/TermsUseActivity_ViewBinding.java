/*
 * Binds the agreement screen's back icon, title and WebView into a TermsUseActivity and sends
 * back-icon clicks to its no-argument onViewClicked(). unbind() clears those fields and the click
 * listener and throws if it is called again.
 */
package com.veldavio.beautiful.ui.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class TermsUseActivity_ViewBinding implements Unbinder {
  private TermsUseActivity target;

  private View mBackView;

  public TermsUseActivity_ViewBinding(TermsUseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermsUseActivity_ViewBinding(final TermsUseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view because only one clickable view is bound.
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TermsUseActivity target = this.target;
    // A second unbind() ends here, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mWebView = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
