/*
 * Connects SetNewPasswordActivity's fields to views found under a root view and routes clicks on
 * the back and next views to onViewClicked. It passes the clicked view so the activity can switch
 * on its id. Both click views are kept in fields because unbind must detach their listeners after
 * nulling the activity's references, and unbind throws if called again.
 */
package com.veldavio.beautiful.ui.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.widget.state.StateButton;

public class SetNewPasswordActivity_ViewBinding implements Unbinder {
  private SetNewPasswordActivity target;

  /**
   * Back view, kept so unbind can clear its listener.
   */
  private View view2131297014;

  /**
   * Next view, kept for the same reason as the back view.
   */
  private View view2131297109;

  public SetNewPasswordActivity_ViewBinding(SetNewPasswordActivity target) {
    // findRequiredView throws for a missing id, so every bound view must already exist under the
    // decor view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetNewPasswordActivity_ViewBinding(final SetNewPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.m_right_text, "field 'mRightText'", TextView.class);
    target.mRightImg1 = Utils.findRequiredViewAsType(source, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
    target.mRightImg2 = Utils.findRequiredViewAsType(source, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    // R.id.next is stored in the field named complete, so the lookup's error text names 'complete'
    // rather than the id.
    view = Utils.findRequiredView(source, R.id.next, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.next, "field 'complete'", StateButton.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNewPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRightImg1 = null;
    target.mRightImg2 = null;
    target.etPassword = null;
    target.complete = null;

    // Each anonymous listener holds target, so leaving it attached would keep the activity
    // reachable from its views.
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
  }
}
