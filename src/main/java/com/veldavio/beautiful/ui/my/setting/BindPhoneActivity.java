/*
 * Drives a screen where the user enters a phone number and an SMS verification code, in one of
 * three modes picked by the int "type" extra. In mode 2 it rebinds the account's phone in two
 * rounds: the stored number is checked first, then a new number is bound using the old code. In
 * modes 1 and 3 the number and code are put into the ThirdBean from the "data" extra and sent as a
 * third-party login. Clicks go to BindPhonePresenter, whose success callbacks come back to
 * showCode, showCheck, showSuccess or showLogin. A java.util.Timer counts down the resend label,
 * and its state is shared by countDown, stopTime and showCheck.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.bean.ThirdBean;
import com.veldavio.beautiful.net.bean.response.LoginThirdResponse;
import com.veldavio.beautiful.net.bean.response.ProfileResponse;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.user.LoginAccountActivity;
import com.veldavio.beautiful.ui.user.LoginPhoneActivity;
import com.veldavio.beautiful.widget.state.StateButton;

import java.util.Timer;
import java.util.TimerTask;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> {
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
    @BindView(R.id.etCode)
    AppCompatEditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.next)
    StateButton next;
    @BindView(R.id.tv_bind_title)
    TextView mTvBindTitle;
    //第一次 验证原来的号码
    //第二次 验证新的号码
    private boolean isOne = true;
    /**
     * Code accepted for the old number in round one of mode 2; showCheck sets it, and it is sent
     * as the first argument of the rebind call in round two.
     */
    private String mOldCode = "";

    /**
     * Opens the screen with just a mode in the "type" extra; the three-argument overload is the
     * one that also supplies the ThirdBean that modes 1 and 3 read.
     */
    public static void newInstance(Context context, int type) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Also stores thirdBean as the "data" extra, which modes 1 and 3 read back, fill in with phone
     * and code, and send to the third-party login.
     */
    public static void newInstance(Context context, int type, ThirdBean thirdBean) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", thirdBean);
        context.startActivity(intent);
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }



    @Override
    public void initView() {
        // A missing extra gives -1, which matches no mode, so the phone field stays editable and
        // Next does nothing past its input checks.
        mType = getIntent().getIntExtra("type", -1);
        ProfileResponse user = DataManager.Companion.getInstance().getUser();
        String phoneNumber = "";
        // Falls back to an empty phone when no user is stored or the user has no number, so the
        // setText calls below never get null.
        if (user != null && user.getPhoneNumber() != null) {
            phoneNumber = user.getPhoneNumber();
        }
        // Mode 2 starts with the stored number locked in, because round one verifies the number
        // already bound; showCheck unlocks the field for round two.
        if (mType == 2) {
            mTvBindTitle.setText("换绑手机号");
            mTvBindDes.setText("请输入您绑定手机号码与验证码");
            etPhone.setText(phoneNumber);
            etPhone.setEnabled(false);
        }
        // Mode 3 keeps the default title and description but also locks the field to the stored
        // number.
        if (mType == 3) {
            etPhone.setText(phoneNumber);
            etPhone.setEnabled(false);
        }

        // Next starts disabled; the watchers in initListener turn it on only when both fields
        // reach their minimum lengths.
        next.setEnabled(false);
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

                // Both watchers apply the same rule from either side: at least 11 phone characters
                // and 4 code characters, so 11 digits with a 3-digit code keeps Next off.
                if (s.length() >= 11 && etCode.getText().toString().length() >= 4) {
                    next.setEnabled(true);
                } else {
                    next.setEnabled(false);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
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

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown first so the timer thread stops posting label updates for this
        // screen.
        stopTime();
        super.onDestroy();
    }

    private boolean isAgain = false;

    /**
     * Fields are nulled after cancelling, so calling this again, or when no countdown was started,
     * does nothing.
     */
    private void stopTime() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    @OnClick({R.id.m_back, R.id.next, R.id.tvCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.next:
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                // Checked again here even though Next is gated by length, since 11 characters need
                // not form a valid mobile number.
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("请正确输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    break;
                }
                // In mode 2, round one sends the number and code for checking; once showCheck
                // flips isOne, the same button sends the old code, the new number and the new
                // code.
                if (mType == 2) {
                    if (isOne) {
                        presenter.sendCheck(phone, code);
                    } else {
                        presenter.sendBindPhone(mOldCode,phone, code);//验证新号码
                    }
                }
                //第三方登录传入手机号与验证码
                if (mType == 1 || mType == 3) {
                    // The ThirdBean from the launching intent is updated in place and handed to
                    // the presenter, which passes it back to showLogin on success.
                    ThirdBean data = (ThirdBean) getIntent().getSerializableExtra("data");
                    data.phoneNumber = phone;
                    data.validateCode = code;
                    presenter.sendThirdLogin(data);
                }
                break;
            case R.id.tvCode:
                String phoneNumber = etPhone.getText().toString();
                if (!RegexUtils.isMobileSimple(phoneNumber)) {
                    showToast("请正确输入手机号");
                    break;
                }
                // Only asks for a code; the label is disabled and the countdown started in
                // showCode, once the request succeeds.
                presenter.sendCode(phoneNumber);
                break;
        }
    }

    private Timer mTimer;
    private TimerTask mTask;
    /**
     * Seconds left in the current countdown; the timer thread reads and decrements it, and it goes
     * back to 60 when it reaches 0 or when showCheck runs.
     */
    private int codeTimes = 60;

    /**
     * The task runs at once and then every 1000 ms, so the label shows 60 s, 59 s ... 1 s, and on
     * the 61st run, about 60 seconds in, the label is re-enabled and the timer stops.
     */
    private void countDown() {
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                //更新界面
                if (codeTimes > 0) {
                    // Copied into a final local because codeTimes is decremented on the timer
                    // thread before the posted Runnable may run, which would otherwise show a
                    // later value.
                    final int shown = codeTimes;
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvCode.setText(shown + " s");
                        }
                    });
                } else {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvCode.setEnabled(true);
                            tvCode.setText("重新获取验证码");
                        }
                    });
                    // Cancels both the task and its timer so no further runs happen, then resets
                    // the counter so the next countDown starts at 60 again.
                    this.cancel();
                    mTimer.cancel();
                    codeTimes = 60;
                    return;
                }
                codeTimes--;
            }
        };
        mTimer.schedule(mTask, 0, 1000);
    }


    @BindView(R.id.tv_bind_des)
    TextView mTvBindDes;
    private int mType;

    /**
     * 发送验证码 获取验证码 成功
     */
    public void showCode() {
        // The label stays disabled until the countdown reaches zero or showCheck re-enables it.
        tvCode.setEnabled(false);
        countDown();
    }

    /**
     * 第二次验证重新绑定的手机号
     */
    public void showSuccess(String phone) {
        // Round two succeeded: the stored profile gets the new number and is saved, so later reads
        // through DataManager see it, then the screen closes.
        showToast("绑定成功");
        ProfileResponse user = DataManager.Companion.getInstance().getUser();
        user.setPhoneNumber(phone);
        DataManager.Companion.getInstance().saveUser(user);
        finish();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void initData() {
    }

    /**
     * 调用第三方登录
     */
    public void showLogin(LoginThirdResponse data, ThirdBean bean) {
        // Saves the token and membership status from the response, then closes whichever login
        // screens are still in the back stack.
        DataManager.Companion.getInstance().saveToken(data.getAccessToken());
        DataManager.Companion.getInstance().saveIsVip(data.getMembershipStatus());
        if (ActivityUtils.isActivityExistsInStack(LoginPhoneActivity.class)) {
            ActivityUtils.finishActivity(LoginPhoneActivity.class);
        }
        if (ActivityUtils.isActivityExistsInStack(LoginAccountActivity.class)) {
            ActivityUtils.finishActivity(LoginAccountActivity.class);
        }
        // Mode 1 continues to the main screen; mode 3 instead marks the stored user with
        // setWxBindStatus and the ThirdBean's nickname.
        if (mType == 1) {
            MainActivity.start(BindPhoneActivity.this);
        }
        if (mType == 3) {
            ProfileResponse user = DataManager.Companion.getInstance().getUser();
            user.setWxBindStatus(true);
            user.setWxNickname(bean.nickname);
            DataManager.Companion.getInstance().saveUser(user);
        }
        // Closing is posted to the UI thread 500 ms later rather than done at once.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);

    }

    /**
     * 原手机号验证通过，切换为输入新手机号
     */
    public void showCheck(String phone, String code) {
        // Keeps the code that proved the old number, then clears and unlocks the fields for the
        // new number; the running countdown is stopped and reset so a code for the new number can
        // be requested at once.
        mOldCode = code;
        etCode.setText("");
        etPhone.setText("");
        etPhone.setEnabled(true);
        isOne = false;
        tvCode.setText("获取验证码");
        mTvBindDes.setText("请输入新的手机号与验证码");
        tvCode.setEnabled(true);
        stopTime();
        codeTimes = 60;

    }

}
