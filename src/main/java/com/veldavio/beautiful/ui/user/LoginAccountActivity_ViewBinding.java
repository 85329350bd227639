/*
 * Connects LoginAccountActivity's view fields and click handler to the inflated layout. The
 * constructor looks up each required view by id and casts it into the matching field on the
 * activity. It also gives every clickable view a debouncing listener that forwards to
 * onViewClicked, and keeps those views here. unbind reverses this: it clears the activity's
 * fields, detaches each listener and drops the saved views, and it may only succeed once per
 * binding.
 */
package com.veldavio.beautiful.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.widget.state.StateButton;

/**
 * 账号登录
 */
public class LoginAccountActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private LoginAccountActivity target;

  /**
   * Clicked views are held only so unbind can remove their listeners. rl_show, iv_wechat and
   * tv_privacy have no matching field on the activity, so these references are the only handles
   * kept to them.
   */
  private View backClickView;
  private View stateButtonClickView;
  private View forgetPasswordClickView;
  private View loginPhoneClickView;
  private View checkClickView;
  private View rlShowClickView;
  private View wechatClickView;
  private View privacyClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs.
   */
  public LoginAccountActivity_ViewBinding(LoginAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView fails if the view is not the expected type. A layout mismatch therefore shows up at
    // bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap sends one click to onViewClicked.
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
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", RoundedImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stateButton, "field 'stateButton' and method 'onViewClicked'");
    target.stateButton = Utils.castView(view, R.id.stateButton, "field 'stateButton'", StateButton.class);
    stateButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forgetPassword, "field 'forgetPassword'", TextView.class);
    forgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginPhone, "field 'loginPhone' and method 'onViewClicked'");
    target.loginPhone = Utils.castView(view, R.id.loginPhone, "field 'loginPhone'", TextView.class);
    loginPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.thirdLogin = Utils.findRequiredViewAsType(source, R.id.thirdLogin, "field 'thirdLogin'", TextView.class);
    target.mIvShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'mIvCheck' and method 'onViewClicked'");
    target.mIvCheck = Utils.castView(view, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three ids are only click targets, so they are looked up without a cast into any field.
    view = Utils.findRequiredView(source, R.id.rl_show, "method 'onViewClicked'");
    rlShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAccountActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.mBack = null;
    target.mLeftText = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRightImg1 = null;
    target.mRightImg2 = null;
    target.headImage = null;
    target.etPhone = null;
    target.etPassword = null;
    target.stateButton = null;
    target.forgetPassword = null;
    target.loginPhone = null;
    target.thirdLogin = null;
    target.mIvShow = null;
    target.mIvCheck = null;

    // Removing each listener matters because the listeners capture the activity; a view that
    // outlives the binding would otherwise keep it reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    stateButtonClickView.setOnClickListener(null);
    stateButtonClickView = null;
    forgetPasswordClickView.setOnClickListener(null);
    forgetPasswordClickView = null;
    loginPhoneClickView.setOnClickListener(null);
    loginPhoneClickView = null;
    checkClickView.setOnClickListener(null);
    checkClickView = null;
    rlShowClickView.setOnClickListener(null);
    rlShowClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
  }
}
