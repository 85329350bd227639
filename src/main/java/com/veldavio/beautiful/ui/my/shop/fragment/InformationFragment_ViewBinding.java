/*
 * Binds InformationFragment's views by id and sends clicks on the licence image and the save
 * button to its onClick. unbind sets the fields back to null and detaches both click listeners.
 */
package com.veldavio.beautiful.ui.my.shop.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  /**
   * Kept so unbind can detach the image's click listener.
   */
  private View ivUrlView;

  /**
   * Kept so unbind can detach the save button's click listener.
   */
  private View btnSaveView;

  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", ConstraintLayout.class);
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", AppCompatEditText.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", AppCompatEditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", AppCompatEditText.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", AppCompatEditText.class);
    // Found as a plain View first because it serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_url, "field 'mIvUrl' and method 'onClick'");
    target.mIvUrl = Utils.castView(view, R.id.iv_url, "field 'mIvUrl'", ImageView.class);
    ivUrlView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmpty = null;
    target.mLlData = null;
    target.mTvShopName = null;
    target.mTvNickName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mIvUrl = null;
    target.mBtnSave = null;

    // Listeners are removed so the views no longer call into the fragment after unbind.
    ivUrlView.setOnClickListener(null);
    ivUrlView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
