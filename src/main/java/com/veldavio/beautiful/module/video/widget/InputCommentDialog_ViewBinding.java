/*
 * Fills InputCommentDialog's two view fields by id from a source view and clears them on unbind.
 */
package com.veldavio.beautiful.module.video.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class InputCommentDialog_ViewBinding implements Unbinder {
  private InputCommentDialog target;

  public InputCommentDialog_ViewBinding(InputCommentDialog target) {
    // With no separate source, the popup itself is searched; InputCommentDialog binds through the
    // two-argument form, passing its content view.
    this(target, target);
  }

  public InputCommentDialog_ViewBinding(InputCommentDialog target, View source) {
    this.target = target;

    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", Button.class);
  }

  @Override
  public void unbind() {
    InputCommentDialog target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    target.btnComment = null;
  }
}
