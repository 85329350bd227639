/*
 * Binds FeedbackActivity's six view fields from its layout and routes clicks on the back icon and
 * the next button to its onViewClicked. The constructor finds each view by id under a root view
 * and keeps the two clickable views, so that unbind can remove their listeners. unbind nulls every
 * field once and throws on a second call.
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
import com.veldavio.beautiful.widget.image.SelectImageView;
import com.veldavio.beautiful.widget.state.StateButton;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private FeedbackActivity target;

  private View mBackView;

  private View mNextView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searching from the decor view requires the activity's content layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    // The image selector is bound by type only. Its add and delete listeners are set by the
    // activity, not here.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", SelectImageView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", StateButton.class);
    mNextView = view;
    // Debounced, so taps that arrive before the first click is handled do not submit the feedback
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", AppCompatEditText.class);
    target.mEtWay = Utils.findRequiredViewAsType(source, R.id.et_way, "field 'mEtWay'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mImageView = null;
    target.next = null;
    target.mEtContent = null;
    target.mEtWay = null;

    // Removing the listeners drops the reference that each anonymous listener holds to the
    // activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
  }
}
