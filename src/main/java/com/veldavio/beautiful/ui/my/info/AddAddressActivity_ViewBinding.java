/*
 * Wires AddAddressActivity to its layout. The one-argument constructor passes the window's decor
 * view as the root. The two-argument one looks up eight views into the activity's fields and gives
 * four of them (back, save, area and default toggle) debounced listeners that all call
 * onViewClicked. unbind may run once: it nulls the fields, detaches those four listeners and drops
 * its own references.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * The listener views are kept here so that unbind can detach them after the activity's fields
   * are nulled.
   */
  private View mBackView;

  private View mRightTextView;

  private View tvAreaView;

  private View ivDefaultView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Binding against the decor view requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.m_right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.m_right_text, "field 'mRightText'", TextView.class);
    mRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts get no handlers; the activity reads their text when save is pressed.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", AppCompatEditText.class);
    // tvArea is both a field that shows the chosen region and a click target that opens the
    // picker.
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'etDetail'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ivDefault, "field 'ivDefault' and method 'onViewClicked'");
    target.ivDefault = Utils.castView(view, R.id.ivDefault, "field 'ivDefault'", ImageView.class);
    ivDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // unbind is one-shot; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etDetail = null;
    target.ivDefault = null;

    // Removing each listener drops the anonymous listener's hold on the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mRightTextView.setOnClickListener(null);
    mRightTextView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    ivDefaultView.setOnClickListener(null);
    ivDefaultView = null;
  }
}
