/*
 * Phone-and-password login screen that also offers WeChat login, with every button routed through
 * one click handler. The login button checks the phone, the password and the consent checkbox
 * before asking the presenter to log in. The WeChat button fetches the user's profile through
 * JShare and passes it to the presenter. The presenter then calls back into showMain after a
 * password login, or into showLogin after a third-party login. The consent flag is screen state
 * that gates both login paths.
 */
package com.veldavio.beautiful.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.bean.ThirdBean;
import com.veldavio.beautiful.net.bean.response.LoginThirdResponse;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.setting.BindPhoneActivity;
import com.veldavio.beautiful.widget.state.StateButton;

/**
 * 账号登录
 */
public class LoginAccountActivity extends BaseActivity<LoginAccountPresenter> {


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
    @BindView(R.id.headImage)
    RoundedImageView headImage;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.stateButton)
    StateButton stateButton;
    @BindView(R.id.forgetPassword)
    TextView forgetPassword;
    @BindView(R.id.loginPhone)
    TextView loginPhone;
    @BindView(R.id.thirdLogin)
    TextView thirdLogin;
    @BindView(R.id.iv_show)
    ImageView mIvShow;
    @BindView(R.id.iv_check)
    ImageView mIvCheck;

    /**
     * Consent checkbox state, toggled by the check icon. While it is false, both the password
     * login and the WeChat login stop with a toast before any request is made.
     */
    private boolean isCheck = false;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, LoginAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public LoginAccountPresenter createPresenter() {
        return new LoginAccountPresenter();
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        // The back button is given the delete icon; clicking it still only finishes the screen.
        mBack.setImageResource(R.mipmap.icon_delete);
    }

    @Override
    public void initListener() {
        // Both watchers apply the same rule: the button is enabled only when the phone field has
        // at least 11 characters and the password is non-empty. Each field needs its own watcher
        // because either one may be edited last. For example, 11 phone digits with an empty
        // password leave the button disabled, and typing one password character enables it.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 11) {
                    if (etPassword.getText().toString().isEmpty()) {
                        stateButton.setEnabled(false);
                    } else {
                        stateButton.setEnabled(true);
                    }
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
                if (etPhone.getText().toString().length() >= 11) {
                    if (s.toString().isEmpty()) {
                        stateButton.setEnabled(false);
                    } else {
                        stateButton.setEnabled(true);
                    }
                } else {
                    stateButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login_account;
    }

    /**
     * Password visibility flag toggled by the eye area; false means the password transformation is
     * applied.
     */
    private boolean isShow = false;

    @OnClick({R.id.m_back, R.id.stateButton, R.id.forgetPassword, R.id.loginPhone, R.id.tv_privacy, R.id.iv_wechat, R.id.rl_show, R.id.iv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.stateButton:
                // Checks run in a fixed order, and each stops at the first failure with its own
                // toast: phone pattern, then non-empty password, then consent. The enabled state
                // only guarantees length, so input of 11 or more characters that fails the simple
                // mobile pattern is still rejected here.
                String phone = etPhone.getText().toString();
                String password = etPassword.getText().toString();
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("请正确输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }

                if (!isCheck) {
                    showToast("请勾选隐私协议");
                    return;
                }
                presenter.sendLogin(phone, password);
                break;
            case R.id.forgetPassword:
                FindPasswordActivity.newInstance(this);
                break;
            case R.id.loginPhone:
                // If the phone-code login screen is already beneath this one, finishing returns to
                // it rather than stacking a second copy; otherwise a new one is opened.
                if (ActivityUtils.isActivityExistsInStack(LoginPhoneActivity.class)) {
                    finish();
                } else {
                    LoginPhoneActivity.newInstance(this);
                }
                break;

            case R.id.iv_check:
                isCheck = !isCheck;
                mIvCheck.setImageResource(isCheck ? R.mipmap.ic_choose : R.mipmap.icon_no_sel);
                break;

            case R.id.rl_show:
                isShow = !isShow;
                if (isShow) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvShow.setImageResource(R.mipmap.login_icon_show);
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvShow.setImageResource(R.mipmap.login_icon_hidden);
                }
                // Changing the transformation method can move the cursor, so it is placed back at
                // the end of the text.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.iv_wechat:
                // The same consent gate as the password login applies before WeChat authorization
                // starts.
                if (!isCheck) {
                    showToast("请勾选隐私协议");
                    return;
                }
                // getUserInfo runs asynchronously and reports through this listener. Only a
                // completed result carrying a UserInfo leads to a login request. The error and
                // cancel callbacks do nothing, so the user gets no message in those cases.
                JShareInterface.getUserInfo(Wechat.Name, new AuthListener() {
                    // 授权操作完成回调
                    // i 等于 8 表示操作成功
                    @Override
                    public void onComplete(Platform platform, int i, BaseResponseInfo baseResponseInfo) {
                        if (i == 8 && baseResponseInfo instanceof UserInfo) {
                            // 获取授权登录用户信息
                            UserInfo userInfo = (UserInfo) baseResponseInfo;
                            String openId = userInfo.getOpenid();
                            String nickName = userInfo.getName();
                            String imagePath = userInfo.getImageUrl();

                            String gender = userInfo.getGender();

                            // 这两个是原始数据， 对于微信授权，就返回的是微信 用户信息相当的 json串，谨慎处理!!
                            String originData = baseResponseInfo.getOriginData();
                            String toStringData = baseResponseInfo.toString();

                            // Only the openid, nickname and avatar URL are forwarded. The bean is
                            // also passed back to showLogin so the phone-binding screen can
                            // receive it.
                            ThirdBean thirdBean = new ThirdBean();
                            thirdBean.thirdId = openId;
                            thirdBean.nickname = nickName;
                            thirdBean.avatar = imagePath;
                            presenter.sendThirdLogin(thirdBean);
                        }
                    }

                    // 授权操作遇到错误时回调
                    @Override
                    public void onError(Platform platform, int action, int errorCode, Throwable error) {

                    }

                    // 授权操作取消回调
                    @Override
                    public void onCancel(Platform platform, int action) {

                    }
                });
                break;
            case R.id.tv_privacy:
                TermsUseActivity.newInstance(this);
                break;
            default:
                break;
        }
    }

    /**
     * Clears any phone-code login screen from the stack before finishing this one and opening the
     * main screen, so neither login screen remains behind it. finish() only marks this activity to
     * close, so it can still serve as the context for the start call.
     */
    public void  showMain(){
        if (ActivityUtils.isActivityExistsInStack(LoginPhoneActivity.class)) {
            ActivityUtils.finishActivity(LoginPhoneActivity.class);
        }
        finish();
        MainActivity.start(this);
    }

    /**
     * Only a new user with no access token goes to phone binding with the WeChat profile. Every
     * other case stores the token and membership status and leaves via showMain. For example,
     * newUser true with an empty token opens binding, while newUser true with a token logs in
     * directly.
     */
    public void showLogin(LoginThirdResponse data, ThirdBean thirdBean) {
        if (data.getNewUser()&&TextUtils.isEmpty(data.getAccessToken())) {//如果为新用户
            BindPhoneActivity.newInstance(this,1,thirdBean);
        } else {
            DataManager.Companion.getInstance().saveToken(data.getAccessToken());
            DataManager.Companion.getInstance().saveIsVip(data.getMembershipStatus());//保留会员状态
            showMain();
        }
    }


}
