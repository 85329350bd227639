/*
 * Connects BindPhoneActivity's fields to the views in its layout and routes clicks on the back
 * icon, the code label and Next to onViewClicked. The constructor looks up every view by id, casts
 * each to its field's type, and keeps the three clickable views so unbind can detach their
 * listeners. unbind clears the activity's view fields and these listeners; a second call throws.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View mBackView;
    private View mTvCodeView;
    private View mNextView;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // With only the activity given, lookups start from its window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the text passed names the field
        // and method that needed it, for that error.
        view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
        mBackView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before passing the view on;
        // onViewClicked then tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in a single call.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        target.mRightText = Utils.findRequiredViewAsType(source, R.id.m_right_text, "field 'mRightText'", TextView.class);
        target.mRightImg1 = Utils.findRequiredViewAsType(source, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
        target.mRightImg2 = Utils.findRequiredViewAsType(source, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", AppCompatEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
        mTvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", StateButton.class);
        mNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvBindTitle = Utils.findRequiredViewAsType(source, R.id.tv_bind_title, "field 'mTvBindTitle'", TextView.class);
        target.mTvBindDes = Utils.findRequiredViewAsType(source, R.id.tv_bind_des, "field 'mTvBindDes'", TextView.class);
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // target doubles as the bound flag: it is nulled straight away, so a second unbind throws
        // here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mRightText = null;
        target.mRightImg1 = null;
        target.mRightImg2 = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.next = null;
        target.mTvBindTitle = null;
        target.mTvBindDes = null;

        // Removing the listeners drops the clickable views' references to the activity, which each
        // listener holds through target.
        mBackView.setOnClickListener(null);
        mBackView = null;
        mTvCodeView.setOnClickListener(null);
        mTvCodeView = null;
        mNextView.setOnClickListener(null);
        mNextView = null;
    }
}
