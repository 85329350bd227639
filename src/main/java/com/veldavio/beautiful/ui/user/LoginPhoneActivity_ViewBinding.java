/*
 * Binds the phone-login screen's views to the fields of a LoginPhoneActivity and routes six
 * clickable views to its single onViewClicked(View) handler. The constructor looks up each
 * required view under the given root, casts it into the activity's field and attaches a debouncing
 * click listener. A reference to each clickable view is kept in this object so that unbind() can
 * detach those listeners later. unbind() clears the activity's fields and listeners and may run
 * only once per binding.
 */
package com.veldavio.beautiful.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.widget.state.StateButton;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value here means the bindings were
   * already cleared.
   */
  private LoginPhoneActivity target;

  /**
   * The clickable views are held here, not read back from the activity, because unbind() nulls the
   * activity's fields before it clears the listeners.
   */
  private View mBackView;

  private View mStateButtonView;

  private View mLoginAccountView;

  private View mTermsUseView;

  private View mIvCheckView;

  private View mIvWechatView;

  /**
   * With no explicit root, the activity's decor view is searched, which covers the whole content
   * layout.
   */
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // Each click reaches the same handler with the clicked view, so onViewClicked must tell the
    // sources apart by view id; the debouncing base class drops a second click that arrives before
    // the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.m_left_text, "field 'mLeftText'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.m_right_text, "field 'mRightText'", TextView.class);
    target.mRightImg1 = Utils.findRequiredViewAsType(source, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
    target.mRightImg2 = Utils.findRequiredViewAsType(source, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stateButton, "field 'stateButton' and method 'onViewClicked'");
    target.stateButton = Utils.castView(view, R.id.stateButton, "field 'stateButton'", StateButton.class);
    mStateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.thirdLogin = Utils.findRequiredViewAsType(source, R.id.thirdLogin, "field 'thirdLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginAccount, "field 'loginAccount' and method 'onViewClicked'");
    target.loginAccount = Utils.castView(view, R.id.loginAccount, "field 'loginAccount'", TextView.class);
    mLoginAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.termsUse, "field 'termsUse' and method 'onViewClicked'");
    target.termsUse = Utils.castView(view, R.id.termsUse, "field 'termsUse'", TextView.class);
    mTermsUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'mIvCheck' and method 'onViewClicked'");
    target.mIvCheck = Utils.castView(view, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    mIvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat icon has no matching field in the activity; it is looked up only to attach the
    // click handler, which is why unbind() has no field to null for it.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    mIvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // Calling unbind() a second time fails here instead of dereferencing the views, which have
    // already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mLeftText = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRightImg1 = null;
    target.mRightImg2 = null;
    target.etPhone = null;
    target.stateButton = null;
    target.thirdLogin = null;
    target.loginAccount = null;
    target.termsUse = null;
    target.mIvCheck = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer keep it reachable.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mStateButtonView.setOnClickListener(null);
    mStateButtonView = null;
    mLoginAccountView.setOnClickListener(null);
    mLoginAccountView = null;
    mTermsUseView.setOnClickListener(null);
    mTermsUseView = null;
    mIvCheckView.setOnClickListener(null);
    mIvCheckView = null;
    mIvWechatView.setOnClickListener(null);
    mIvWechatView = null;
  }
}
