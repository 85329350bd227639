/*
 * Handles the first step of password recovery: the user enters a phone number, requests a code,
 * and submits both. Two text watchers enable the submit button only while the phone field holds at
 * least 11 characters and the second field is non-empty. Clicks go to FindPasswordPresenter
 * through sendCode and sendCheckCode. The public callbacks showCode and showSuccess start the
 * resend countdown and open SetNewPasswordActivity. Unlike the login code screen, no countdown
 * starts when this screen opens.
 */
package com.veldavio.beautiful.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.ui.my.setting.SetNewPasswordActivity;
import com.veldavio.beautiful.widget.state.StateButton;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class FindPasswordActivity extends BaseActivity<FindPasswordPresenter> {

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, FindPasswordActivity.class));
    }


    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_left_text)
    TextView mLeftText;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.m_right_img1)
    ImageView mRightImg1;
    @BindView(R.id.m_right_img2)
    ImageView mRightImg2;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.stateButton)
    StateButton stateButton;
    /**
     * Countdown length in seconds; as in CodeActivity, it yields labels from 59 s down to 1 s.
     */
    private long codeTimes = 60;

    @NonNull
    @Override
    public FindPasswordPresenter createPresenter() {
        return new FindPasswordPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Each watcher checks both fields, because the button state depends on both and only the
        // field being edited fires its watcher.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here, not the format: "1381234567a" still enables the
                // button, and the format check happens on submit.
                if (s.length() >= 11 && etPassword.getText().length() > 0) {
                    stateButton.setEnabled(true);
                } else {
                    stateButton.setEnabled(false);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The second field's text is sent as the verification code, so any non-empty value
                // counts here.
                if (s.length() > 0 && etPhone.getText().length() >= 11) {
                    stateButton.setEnabled(true);
                } else {
                    stateButton.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.m_back, R.id.stateButton, R.id.tvCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stateButton:
                String phone = etPhone.getText().toString();
                String code = etPassword.getText().toString();
                // Re-validates on submit with RegexUtils.isMobileSimple, since the watchers only
                // count characters.
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("请正确输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                presenter.sendCheckCode(phone, code);
                break;
            case R.id.m_back:
                finish();
                break;
            case R.id.tvCode:
                // The phone is validated before a code is requested, but the code field plays no
                // part in this path.
                String phoneStr = etPhone.getText().toString();
                if (!RegexUtils.isMobileSimple(phoneStr)) {
                    showToast("请正确输入手机号");
                    return;
                }
                // The countdown is not started here; it begins in showCode.
                presenter.sendCode(phoneStr);
                break;
        }
    }

    @Override
    protected void processLogic() {

    }

    public void showCode() {
        // Can be called again after a countdown ends to start a new one. tvCode stays disabled
        // while a countdown runs, so a second one cannot be started through the resend text.
        countDown();
    }

    // Disables the resend button and shows the remaining seconds until it can be used again.
    private void countDown() {
        // interval starts at 0 immediately; take(59) and map(60 - l - 1) give 59, 58 ... 1, after
        // which onComplete re-enables tvCode with the resend text.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(codeTimes - 1)
                .map(l -> codeTimes - l - 1)
                .doOnSubscribe(disposable -> {
                    tvCode.setEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the presenter; this activity keeps no
                        // Disposable of its own.
                        presenter.addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvCode.setText(aLong + " s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        tvCode.setEnabled(true);
                        tvCode.setText("重新获取");
                    }
                });
    }

    public void showSuccess(String phone, String code) {
        // Forwards the phone and code unchanged, plus the literal 1 as the last argument.
        SetNewPasswordActivity.newInstance(this, phone, code, 1);
    }
}
