/*
 * Runs the SMS-code step of phone login. newInstance passes the phone number as the "phone" extra;
 * initView reads it back and shows its last four digits, and initData starts a resend countdown
 * straight away. The code field's listener gates the submit button, and submit hands the phone and
 * code to CodePresenter.sendLogin, whose success calls back showMain. Tapping the resend text
 * calls sendCode, whose success calls showPhoneCode to restart the countdown. The countdown
 * subscription is registered with the presenter through addDisposable.
 */
package com.veldavio.beautiful.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.widget.code.VerificationAction;
import com.veldavio.beautiful.widget.code.VerificationCodeEditText;
import com.veldavio.beautiful.widget.state.StateButton;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CodeActivity extends BaseActivity<CodePresenter> {

    /**
     * The extra key "phone" must match the one read in initView.
     */
    public static void newInstance(Context context, String phone) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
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
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.verificationCodeEditText)
    VerificationCodeEditText verificationCodeEditText;
    @BindView(R.id.stateButton)
    StateButton stateButton;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tv_phone_tip)
    TextView mTvPhoneTip;
    /**
     * Filled in initView and reused for both the login request and the resend request.
     */
    private String mPhone="";

    @NonNull
    @Override
    public CodePresenter createPresenter() {
        return new CodePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_code;
    }

    @Override
    public void initView() {
        mPhone = getIntent().getStringExtra("phone");
        // Expects a phone string of at least 11 characters; substring(7, 11) takes indices 7 to
        // 10, so "13812345678" shows "5678".
        mTvPhoneTip.setText(String.format("我们已经为您的尾号为 %s 的手机发送验证码",mPhone.substring(7,11)));
        verificationCodeEditText.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // Any typed character hides the hint; clearing the field brings it back.
                if (s.length() > 0) {
                    tvHint.setVisibility(View.GONE);
                } else {
                    tvHint.setVisibility(View.VISIBLE);
                }
                // The submit button is enabled from four characters on: "123" leaves it disabled
                // and "1234" enables it.
                if (s.length() >= 4) {
                    stateButton.setEnabled(true);
                } else {
                    stateButton.setEnabled(false);
                }
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                Log.e("onVerCodeChanged", "s : " + s);
            }
        });
    }

    /**
     * Starting value of the countdown in seconds; countDown() derives both the number of ticks and
     * the displayed values from it.
     */
    private long codeTimes = 60;

    @Override
    public void initData() {
        countDown();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.m_back, R.id.stateButton, R.id.tvCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stateButton:
                String code = verificationCodeEditText.getText().toString();
                // Still checked even though the button is enabled only from four characters.
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                presenter.sendLogin(mPhone,code);
                break;
            case R.id.m_back:
                finish();
                break;
            case R.id.tvCode:
                // Reachable only while tvCode is enabled, that is, after a countdown has
                // completed, since disabled views receive no clicks.
                presenter.sendCode(mPhone    );
                break;
        }
    }

    @Override
    protected void processLogic() {

    }

    // Disables the resend button and shows the remaining seconds until it can be used again.
    private void countDown() {
        // interval emits 0, 1, 2 and so on once a second, starting immediately. take(59) keeps 0
        // to 58, and map turns each into 60 - l - 1, so the label reads 59 s down to 1 s before
        // onComplete restores the resend text.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(codeTimes - 1)
                .map(l -> codeTimes - l - 1)
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe runs at subscription on the calling thread, so the resend text
                    // is disabled before the first tick arrives.
                    tvCode.setEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the presenter; this activity keeps no
                        // reference of its own to stop the countdown.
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

    public void showMain() {
        // Closes the earlier phone-entry screen if it is still in the back stack, so going back
        // from the main screen does not return to the login flow.
        if (ActivityUtils.isActivityExistsInStack(LoginPhoneActivity.class)) {
            ActivityUtils.finishActivity(LoginPhoneActivity.class);
        }
        finish();
        MainActivity.start(this);
    }

    public void showPhoneCode() {
        // Called after a successful resend; starts a fresh countdown, which also disables tvCode
        // again.
        countDown();
    }
}
