/*
 * Binds CodeActivity's layout views into its fields as a ButterKnife Unbinder, throwing a
 * descriptive exception when a required id or view type does not match. The back icon, the resend
 * text tvCode and the submit stateButton get click listeners, all routed to
 * CodeActivity.onViewClicked(View), and this class keeps its own references to those three views.
 * unbind() may run only once: it nulls every bound field in the activity, then detaches and drops
 * the three listeners.
 */
package com.veldavio.beautiful.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.widget.code.VerificationCodeEditText;
import com.veldavio.beautiful.widget.state.StateButton;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View mBackView;

  /**
   * Held so unbind() can detach the resend listener after the activity's tvCode field has already
   * been nulled.
   */
  private View tvCodeView;

  private View stateButtonView;

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used for views that need both a typed field and a
    // listener; plain fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled in the same main-thread pass, so a double tap does not call onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed to the custom VerificationCodeEditText; a different widget under that id makes the
    // cast throw here.
    target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verificationCodeEditText, "field 'verificationCodeEditText'", VerificationCodeEditText.class);
    view = Utils.findRequiredView(source, R.id.stateButton, "field 'stateButton' and method 'onViewClicked'");
    target.stateButton = Utils.castView(view, R.id.stateButton, "field 'stateButton'", StateButton.class);
    stateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.mTvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'mTvPhoneTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeActivity target = this.target;
    // A second call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mLeftText = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRightImg1 = null;
    target.mRightImg2 = null;
    target.tvCode = null;
    target.verificationCodeEditText = null;
    target.stateButton = null;
    target.tvHint = null;
    target.mTvPhoneTip = null;

    // Listener removal still works after the fields are nulled because it uses this class's own
    // view references, not the activity's.
    mBackView.setOnClickListener(null);
    mBackView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    stateButtonView.setOnClickListener(null);
    stateButtonView = null;
  }
}
