/*
 * Binds AccountSecurityActivity's five view fields and sends clicks on the back arrow and the two
 * rows to its single onViewClicked, which switches on the view id. Each clickable view is also
 * kept in its own field so unbind can detach its listener, while mTitle and tvPhone are only
 * looked up. The content view must be set before construction, and unbind may run only once.
 */
package com.veldavio.beautiful.ui.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View mBackView;

  private View rlChangePasswordView;

  private View rlChangePhoneView;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the decor view as the search root, so every id must be inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // The same local is reused for each clickable view before being saved in its own field.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the switch in onViewClicked tell the three views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlChangePassword, "field 'rlChangePassword' and method 'onViewClicked'");
    target.rlChangePassword = Utils.castView(view, R.id.rlChangePassword, "field 'rlChangePassword'", RelativeLayout.class);
    rlChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChangePhone, "field 'rlChangePhone' and method 'onViewClicked'");
    target.rlChangePhone = Utils.castView(view, R.id.rlChangePhone, "field 'rlChangePhone'", RelativeLayout.class);
    rlChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast, so a wrong view type in the layout throws
    // here rather than later at use.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // Guards against a repeated unbind, which fails loudly instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.rlChangePassword = null;
    target.rlChangePhone = null;
    target.tvPhone = null;

    // Removing the three listeners drops their references to the activity before the views are
    // released.
    mBackView.setOnClickListener(null);
    mBackView = null;
    rlChangePasswordView.setOnClickListener(null);
    rlChangePasswordView = null;
    rlChangePhoneView.setOnClickListener(null);
    rlChangePhoneView = null;
  }
}
