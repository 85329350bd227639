/*
 * Binds ChangeAutographActivity's layout. mBack and mTitle are looked up without listeners. The
 * right and left texts get debounced listeners that forward to onViewClicked, which tells save
 * from cancel by id, and the edit text is a plain field. unbind clears the five fields and both
 * listeners, and only once.
 */
package com.veldavio.beautiful.ui.my.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class ChangeAutographActivity_ViewBinding implements Unbinder {
  private ChangeAutographActivity target;

  /**
   * The listener views are stored under rightTextView and leftTextView, not under the field names,
   * and unbind uses them to detach.
   */
  private View rightTextView;

  private View leftTextView;

  public ChangeAutographActivity_ViewBinding(ChangeAutographActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAutographActivity_ViewBinding(final ChangeAutographActivity target, View source) {
    this.target = target;

    View view;
    // mBack gets no listener; the activity hides it and uses the left text as its cancel button.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.m_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.m_right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_left_text, "field 'mLeftText' and method 'onViewClicked'");
    target.mLeftText = Utils.castView(view, R.id.m_left_text, "field 'mLeftText'", TextView.class);
    leftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity reads the signature from this field when save is pressed and again when the
    // save succeeds.
    target.etAutograph = Utils.findRequiredViewAsType(source, R.id.etAutograph, "field 'etAutograph'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    ChangeAutographActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mLeftText = null;
    target.etAutograph = null;

    // Detaching both listeners releases the anonymous listeners' reference to the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    leftTextView.setOnClickListener(null);
    leftTextView = null;
  }
}
