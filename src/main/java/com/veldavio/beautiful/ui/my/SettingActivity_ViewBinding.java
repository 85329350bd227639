/*
 * Binds the settings screen's views to fields of a SettingActivity and routes clicks on the back
 * button and six option rows to that activity's single onViewClicked method. The constructor looks
 * up every view under the given root and casts it to the field's declared type. It also keeps each
 * clickable view in a private field so that unbind can strip that view's listener later. unbind
 * may be called only once; afterwards the activity's view fields and this object's references are
 * all null.
 */
package com.veldavio.beautiful.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

/**
 * Holds the activity only between construction and unbind, and a null target marks the bindings as
 * released.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each view field below keeps one clickable view found in the constructor (this one the back
   * button) so its listener can be removed in unbind.
   */
  private View view7f0902f6;

  private View view7f090437;

  private View view7f09043f;

  private View view7f090436;

  private View view7f09043e;

  private View view7f090449;

  private View view7f090441;

  /**
   * Uses the window's decor view as the root, so the content view should already be inflated,
   * because each required lookup below throws when its id is not found under that root.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // missing, so a layout without it fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    // castView checks the type: if m_back were a TextView in the layout, this throws instead of
    // assigning.
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    view7f0902f6 = view;
    // The debouncing listener ignores a second tap that arrives before its posted re-enable runs,
    // so a double tap calls onViewClicked once. Every click in this class goes to that one method,
    // which must tell the rows apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener and no view field here, so unbind just clears
    // them on the activity.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.m_right_text, "field 'mRightText'", TextView.class);
    target.mRightImg1 = Utils.findRequiredViewAsType(source, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
    target.mRightImg2 = Utils.findRequiredViewAsType(source, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlAccountSecurity, "field 'rlAccountSecurity' and method 'onViewClicked'");
    target.rlAccountSecurity = Utils.castView(view, R.id.rlAccountSecurity, "field 'rlAccountSecurity'", RelativeLayout.class);
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFeedbackHelp, "field 'rlFeedbackHelp' and method 'onViewClicked'");
    target.rlFeedbackHelp = Utils.castView(view, R.id.rlFeedbackHelp, "field 'rlFeedbackHelp'", RelativeLayout.class);
    view7f09043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUserAgreement, "field 'rlUserAgreement' and method 'onViewClicked'");
    target.rlUserAgreement = Utils.castView(view, R.id.rlUserAgreement, "field 'rlUserAgreement'", RelativeLayout.class);
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutUs, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rlAboutUs, "field 'rlAboutUs'", RelativeLayout.class);
    view7f090436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache icon and text have no click handler; only the surrounding rlCleanCache row reacts
    // to taps.
    target.ivCache = Utils.findRequiredViewAsType(source, R.id.ivCache, "field 'ivCache'", ImageView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCleanCache, "field 'rlCleanCache' and method 'onViewClicked'");
    target.rlCleanCache = Utils.castView(view, R.id.rlCleanCache, "field 'rlCleanCache'", RelativeLayout.class);
    view7f09043e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLogout, "field 'rlLogout' and method 'onViewClicked'");
    target.rlLogout = Utils.castView(view, R.id.rlLogout, "field 'rlLogout'", RelativeLayout.class);
    view7f090441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second call throw instead of
    // clearing twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the layout's views, and any use of
    // them after this is a NullPointerException.
    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRightImg1 = null;
    target.mRightImg2 = null;
    target.rlAccountSecurity = null;
    target.rlFeedbackHelp = null;
    target.rlUserAgreement = null;
    target.rlAboutUs = null;
    target.ivCache = null;
    target.tvCache = null;
    target.rlCleanCache = null;
    target.rlLogout = null;

    // Removing each listener drops that anonymous listener's reference to the activity captured in
    // the constructor.
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
    view7f09043f.setOnClickListener(null);
    view7f09043f = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
    view7f090436.setOnClickListener(null);
    view7f090436 = null;
    view7f09043e.setOnClickListener(null);
    view7f09043e = null;
    view7f090441.setOnClickListener(null);
    view7f090441 = null;
  }
}
