/*
 * Starts a password change by proving ownership of the stored phone number with an SMS code. The
 * number comes from the saved user and is locked. The user requests a code through
 * ChangePasswordPresenter, which on success calls showCode to run an RxJava countdown on the code
 * label. Next sends the number and the code typed into etPassword for checking, and showSuccess
 * opens SetNewPasswordActivity with them.
 */
package com.veldavio.beautiful.ui.my.setting;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.ProfileResponse;
import com.veldavio.beautiful.widget.state.StateButton;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.m_right_img1)
    ImageView mRightImg1;
    @BindView(R.id.m_right_img2)
    ImageView mRightImg2;
    @BindView(R.id.etPhone)
    AppCompatEditText etPhone;
    @BindView(R.id.etPassword)
    AppCompatEditText etPassword;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.next)
    StateButton next;
    /**
     * Length of the countdown in seconds; countDown only reads it, so every countdown starts from
     * the same value.
     */
    private long codeTimes = 60;

    /**
     * 修改密码
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        // The phone field is filled from the saved user and locked, so of the watchers' two
        // minimums (11 phone characters, 4 code characters), in practice only the code length
        // decides.
        next.setEnabled(false);
        ProfileResponse user = DataManager.Companion.getInstance().getUser();
        String phoneNumber = user.getPhoneNumber();
        etPhone.setText(phoneNumber);
        etPhone.setEnabled(false);


    }

    @Override
    public void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same rule from both sides; etPassword holds the verification code, as the click
                // handler reads it.
                if (s.length() >= 11 && etPassword.getText().toString().length() >= 4) {
                    next.setEnabled(true);
                } else {
                    next.setEnabled(false);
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

                if (s.length() >= 4 && etPhone.getText().toString().length() >= 11) {
                    next.setEnabled(true);
                } else {
                    next.setEnabled(false);
                }
            }
        });
    }


    @OnClick({R.id.m_back, R.id.next, R.id.tvCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.next:
                String phone = etPhone.getText().toString();
                String code = etPassword.getText().toString();
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("请输入正确的手机号");
                    break;
                }
                // Only emptiness is checked here; the 4-character minimum comes from keeping Next
                // disabled.
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    break;
                }
                // Sends the number and code for checking; on this screen showSuccess is what then
                // moves on to setting the new password.
                presenter.sendCheckCode(phone,code);
                break;
            case R.id.tvCode:
                String phoneNumber = etPhone.getText().toString();
                if (!RegexUtils.isMobileSimple(phoneNumber)) {
                    showToast("请正确输入手机号");
                    break;
                }
                // The label stays enabled until showCode starts the countdown after a successful
                // request.
                presenter.sendCode(phoneNumber);
                break;
        }
    }

    public void showCode() {
        countDown();
    }

    /**
     * rxjava定时器
     */
    private void countDown() {
        // interval fires at 0 s and then every second; take(59) keeps ticks 0 to 58 and map turns
        // tick i into 60 - i - 1, so the label reads 59 s down to 1 s before onComplete re-enables
        // it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(codeTimes - 1)
                .map(i -> codeTimes - i - 1)
                .doOnSubscribe(disposable -> tvCode.setEnabled(false))
                .observeOn(AndroidSchedulers.mainThread())
                //设置观察者，等待上游发送数据
                .subscribe(new Observer<Long>() {
                    //观察者订阅上游这一消息
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the presenter rather than kept here, so
                        // the presenter holds what is needed to dispose of it.
                        presenter.addDisposable(d);
                    }

                    //观察者接收事件
                    @Override
                    public void onNext(Long value) {
                        // Runs on the main thread because of observeOn, since interval emits on a
                        // background scheduler.
                        tvCode.setText(value + " s");
                    }


                    //都发送完成，事件处理完成
                    @Override
                    public void onComplete() {
                        tvCode.setEnabled(true);
                        tvCode.setText("重新获取");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void showSuccess(String phone,String code) {
        // Passes the checked number and code on, with mode 2, to the screen that sets the new
        // password; this screen is not finished here.
        SetNewPasswordActivity.newInstance(this, phone, code, 2);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void initData() {
    }
}
