/*
 * Connects ChangeNicknameActivity's annotated fields to the views in its layout, sends clicks on
 * the left and right title texts to onViewClicked, and undoes all of it in unbind. The
 * one-argument constructor binds against the activity's decor view. Both click listeners are
 * DebouncingOnClickListener, which ignores repeated clicks in quick succession.
 */
package com.veldavio.beautiful.ui.my.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class ChangeNicknameActivity_ViewBinding implements Unbinder {
  /**
   * Set when binding and nulled by unbind; a null here is how unbind recognises a second call.
   */
  private ChangeNicknameActivity target;

  /**
   * Kept only so unbind can detach the click listener that was set on this view.
   */
  private View rightTextView;

  private View leftTextView;

  @UiThread
  public ChangeNicknameActivity_ViewBinding(ChangeNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNicknameActivity_ViewBinding(final ChangeNicknameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.m_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    View view;
    // This view needs both a field and a click listener, so it is looked up once, cast into the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.m_right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.m_right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightImg1 = Utils.findRequiredViewAsType(source, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
    target.mRightImg2 = Utils.findRequiredViewAsType(source, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.m_left_text, "field 'mLeftText' and method 'onViewClicked'");
    target.mLeftText = Utils.castView(view, R.id.m_left_text, "field 'mLeftText'", TextView.class);
    leftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNicknameActivity target = this.target;
    // A second unbind fails at once instead of nulling an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRightImg1 = null;
    target.mRightImg2 = null;
    target.etNickname = null;
    target.mLeftText = null;

    // Removing the listeners stops these views from calling back into the activity after its
    // fields are cleared.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    leftTextView.setOnClickListener(null);
    leftTextView = null;
  }
}
