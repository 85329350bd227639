/*
 * Binds the comment page's title bar and list into PublishCommentsActivity fields. Taps on the
 * back view and the right-hand submit text go to its onViewClicked through debouncing listeners.
 * The two clickable views are kept so unbind can detach their listeners after nulling every bound
 * field. Unbind throws if it is called twice.
 */
package com.veldavio.beautiful.ui.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class PublishCommentsActivity_ViewBinding implements Unbinder {
  private PublishCommentsActivity target;

  private View view7f0902f6;

  private View view7f0902fb;

  public PublishCommentsActivity_ViewBinding(PublishCommentsActivity target) {
    // Looks views up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public PublishCommentsActivity_ViewBinding(final PublishCommentsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    // This view is both the submit button that the activity enables and disables and a click
    // target. A disabled view does not perform clicks, so the activity's enabled state decides
    // whether taps reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.m_right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.m_right_text, "field 'mRightText'", TextView.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.titleBar = null;
    target.recyclerView = null;

    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
  }
}
