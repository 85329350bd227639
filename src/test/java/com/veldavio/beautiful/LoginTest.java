package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.setting.BindPhoneActivity;
import com.veldavio.beautiful.ui.my.setting.SetNewPasswordActivity;
import com.veldavio.beautiful.ui.user.CodeActivity;
import com.veldavio.beautiful.ui.user.FindPasswordActivity;
import com.veldavio.beautiful.ui.user.LoginAccountActivity;
import com.veldavio.beautiful.ui.user.LoginPhoneActivity;
import com.veldavio.beautiful.ui.user.TermsUseActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import backend.Backend;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;

/** The login screens: SMS code, password, WeChat, forgotten password and the terms of use. */
public class LoginTest extends AppTest {

    private static final String NEW_PHONE = "13900000009";

    @Test
    public void smsCodeLoginReachesMain() {
        LoginPhoneActivity login = launch(LoginPhoneActivity.class);
        type(login, R.id.etPhone, BUYER);
        click(login, R.id.stateButton);
        assertEquals("请勾选隐私协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.iv_check);
        click(login, R.id.stateButton);

        CodeActivity code = await(login, CodeActivity.class);
        TextView resend = code.findViewById(R.id.tvCode);
        waitFor("the resend countdown", () -> resend.getText().toString().equals("59 s"));
        assertFalse(resend.isEnabled());
        type(code, R.id.verificationCodeEditText, Backend.lastCode(BUYER));
        click(code, R.id.stateButton);
        await(code, MainActivity.class);
        assertFalse(DataManager.Companion.getInstance().getAccessToken().isEmpty());
    }

    @Test
    public void passwordLoginShowsPasswordAndReachesMain() {
        LoginAccountActivity account = await(launch(LoginPhoneActivity.class), R.id.loginAccount, LoginAccountActivity.class);
        type(account, R.id.etPhone, BUYER);
        type(account, R.id.etPassword, "123456");
        EditText password = account.findViewById(R.id.etPassword);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(account, R.id.rl_show);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(account, R.id.rl_show);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(account, R.id.iv_check);
        click(account, R.id.stateButton);
        await(account, MainActivity.class);
        assertFalse(DataManager.Companion.getInstance().getAccessToken().isEmpty());
    }

    @Test
    public void wechatWithNoSignedInAccountStaysOnLogin() {
        LoginPhoneActivity login = launch(LoginPhoneActivity.class);
        click(login, R.id.iv_wechat);
        assertEquals("请勾选隐私协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.iv_check);
        click(login, R.id.iv_wechat);
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /**
     * The device's WeChat sign-in, as the test sets it: with no account the stand-in answers as
     * it does in the app. Registered for every test in robolectric.properties, so that all tests
     * share one sandbox and so one backend replacement.
     */
    @Implements(JShareInterface.class)
    public static class SignedInWechat {
        static UserInfo account;

        @Implementation
        protected static void getUserInfo(String platformName, AuthListener listener) {
            if (account == null) {
                reflector(JShareReflector.class).getUserInfo(platformName, listener);
            } else {
                listener.onComplete(new Wechat(), Platform.ACTION_USER_INFO, account);
            }
        }

        @ForType(JShareInterface.class)
        interface JShareReflector {
            @Static
            @Direct
            void getUserInfo(String platformName, AuthListener listener);
        }
    }

    @After
    public void signOutOfWechat() {
        SignedInWechat.account = null;
    }

    @Test
    public void wechatNewUserBindsPhoneAndReachesMain() {
        // A WeChat account the device is signed in to, never seen by the backend.
        SignedInWechat.account = new UserInfo() {
            @Override
            public String getOpenid() {
                return "wx_openid_new";
            }

            @Override
            public String getName() {
                return "新朋友";
            }

            @Override
            public String getImageUrl() {
                return "";
            }
        };
        LoginAccountActivity account = await(launch(LoginPhoneActivity.class), R.id.loginAccount, LoginAccountActivity.class);
        click(account, R.id.iv_check);
        click(account, R.id.iv_wechat);
        BindPhoneActivity bind = await(account, BindPhoneActivity.class);
        type(bind, R.id.etPhone, NEW_PHONE);
        click(bind, R.id.tvCode);
        waitFor("the code", () -> Backend.lastCode(NEW_PHONE) != null);
        type(bind, R.id.etCode, Backend.lastCode(NEW_PHONE));
        click(bind, R.id.next);
        await(bind, MainActivity.class);
        assertFalse(DataManager.Companion.getInstance().getAccessToken().isEmpty());
        assertEquals("wx_openid_new", Backend.user(NEW_PHONE, "wxThirdId"));
        assertEquals("新朋友", Backend.user(NEW_PHONE, "nickname"));
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        LoginAccountActivity account = await(launch(LoginPhoneActivity.class), R.id.loginAccount, LoginAccountActivity.class);
        FindPasswordActivity find = await(account, R.id.forgetPassword, FindPasswordActivity.class);
        type(find, R.id.etPhone, BUYER);
        click(find, R.id.tvCode);
        TextView resend = find.findViewById(R.id.tvCode);
        waitFor("the resend countdown", () -> resend.getText().toString().equals("59 s"));
        type(find, R.id.etPassword, Backend.lastCode(BUYER));
        click(find, R.id.stateButton);

        SetNewPasswordActivity set = await(find, SetNewPasswordActivity.class);
        type(set, R.id.etPassword, "654321");
        click(set, R.id.next);
        assertEquals("密码不能为纯数字", ShadowToast.getTextOfLatestToast());
        type(set, R.id.etPassword, "abc654321");
        click(set, R.id.next);
        waitFor("the new password", () -> !Backend.user(BUYER, "password").equals("E10ADC3949BA59ABBE56E057F20F883E")
                && find.isFinishing());

        type(account, R.id.etPhone, BUYER);
        type(account, R.id.etPassword, "abc654321");
        click(account, R.id.iv_check);
        click(account, R.id.stateButton);
        await(account, MainActivity.class);
    }

    @Test
    public void termsOfUseOpensItsPage() {
        TermsUseActivity terms = await(launch(LoginPhoneActivity.class), R.id.termsUse, TermsUseActivity.class);
        assertEquals("隐私协议", ((TextView) terms.findViewById(R.id.m_title)).getText().toString());
        assertEquals("https://h5.app.example/#/userAgreement", shadowOf((android.webkit.WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps an enabled view, as a user can. */
    private static void click(Activity activity, int id) {
        assertTrue("enabled", activity.findViewById(id).isEnabled());
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Taps the view, then waits for the screen it opens. */
    private static <T extends Activity> T await(Activity from, int button, Class<T> type) {
        click(from, button);
        return await(from, type);
    }

    private static <T extends Activity> T await(Activity from, Class<T> type) {
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }
}
