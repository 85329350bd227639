/*
 * Phone-number login screen that first requests a verification code and also offers WeChat login.
 * One click handler routes the buttons. The main button checks the phone pattern and the consent
 * checkbox before asking the presenter for a code. The WeChat button fetches the profile through
 * JShare and forwards it to the presenter. Results come back through showPhoneCode, which opens
 * code entry, or through showLogin, which either opens phone binding or stores the session and
 * moves to the main screen.
 */
package com.veldavio.beautiful.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.bean.ThirdBean;
import com.veldavio.beautiful.net.bean.response.LoginThirdResponse;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.setting.BindPhoneActivity;
import com.veldavio.beautiful.widget.state.StateButton;

/**
 * 手机号验证码登录
 */
public class LoginPhoneActivity extends BaseActivity<LoginPhonePresenter> {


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
    @BindView(R.id.stateButton)
    StateButton stateButton;
    @BindView(R.id.termsUse)
    TextView termsUse;
    @BindView(R.id.loginAccount)
    TextView loginAccount;
    @BindView(R.id.thirdLogin)
    TextView thirdLogin;

    @BindView(R.id.iv_check)
    ImageView mIvCheck;

    /**
     * Consent checkbox state; while it is false, requesting a code and WeChat login both stop with
     * a toast.
     */
    private boolean isCheck = false;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public LoginPhonePresenter createPresenter() {
        return new LoginPhonePresenter();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The back button is given the delete icon; clicking it only finishes this screen.
        mBack.setImageResource(R.mipmap.icon_delete);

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
                // Only the length is checked here: at least 11 characters enables the button, so
                // an empty or shorter number keeps it disabled. The full pattern check happens on
                // click.
                if (s.length() >= 11) {
                    stateButton.setEnabled(true);
                } else {
                    stateButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login_phone;
    }

    @OnClick({R.id.m_back, R.id.stateButton, R.id.loginAccount, R.id.termsUse, R.id.iv_wechat, R.id.iv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.stateButton:
                String phone = etPhone.getText().toString();
                // The pattern is checked first, then consent, each returning early with its own
                // toast; a code is requested only when both pass.
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("请正确输入手机号");
                    return;
                }

                if (!isCheck) {
                    showToast("请勾选隐私协议");
                    return;
                }


                presenter.sendPhoneCode(phone);
                break;

            case R.id.loginAccount:
                // Opens the password screen on top of this one. That screen finishes itself
                // instead of opening another copy of this one when it finds this one in the stack,
                // so the two do not pile up.
                LoginAccountActivity.newInstance(this);
                break;

            case R.id.iv_check:
                isCheck = !isCheck;
                mIvCheck.setImageResource(isCheck ? R.mipmap.ic_choose : R.mipmap.icon_no_sel);
                break;

            case R.id.iv_wechat:
                if (!isCheck) {
                    showToast("请勾选隐私协议");
                    return;
                }
                // Asynchronous WeChat profile request. Only a completed result carrying a UserInfo
                // triggers sendThirdLogin, while errors and cancellation are ignored without a
                // message.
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

                            // The openid, nickname and avatar URL are all the login request uses;
                            // the bean travels on to showLogin for binding a phone.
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
            case R.id.termsUse:
                TermsUseActivity.newInstance(this);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the phone field when this callback runs, not when the code was requested, and passes
     * that text to the code entry screen.
     */
    public void showPhoneCode(){
        CodeActivity.newInstance(this,etPhone.getText().toString());
    }

    /**
     * Any new user goes to phone binding here, even with a token. The account screen instead also
     * requires an empty token. Otherwise the token and membership status are stored and the main
     * screen is started before this one closes.
     */
    public void showLogin(LoginThirdResponse data, ThirdBean thirdBean) {
        if (data.getNewUser()) {//如果为新用户
            BindPhoneActivity.newInstance(this,1,thirdBean);
        } else {
            DataManager.Companion.getInstance().saveToken(data.getAccessToken());
            DataManager.Companion.getInstance().saveIsVip(data.getMembershipStatus());//保留会员状态
            // The main screen starts first and this screen finishes 500 ms later on the UI thread.
            // Unlike showMain on the account screen, nothing here closes LoginAccountActivity if
            // it is open beneath.
            MainActivity.start(this);
            // 延迟关闭当前页面
            ThreadUtils.runOnUiThreadDelayed(() -> finish(), 500);
        }
    }


}
