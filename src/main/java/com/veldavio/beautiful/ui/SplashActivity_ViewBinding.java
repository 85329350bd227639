/*
 * Binds SplashActivity's splash image and skip label from its window's decor view and routes
 * clicks on the label to click(). unbind clears both fields and removes the listener.
 */
package com.veldavio.beautiful.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View downTvView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mIvSplash'", ImageView.class);
    // One lookup serves both the downTv field and the click handler, and the view is kept so that
    // unbind can detach the listener.
    View viewRequired = Utils.findRequiredView(source, R.id.down_tv, "field 'downTv' and method 'click'");
    target.downTv = Utils.castView(viewRequired, R.id.down_tv, "field 'downTv'", TextView.class);
    downTvView = viewRequired;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not run
    // click() twice.
    viewRequired.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSplash = null;
    target.downTv = null;

    downTvView.setOnClickListener(null);
    downTvView = null;
  }
}
