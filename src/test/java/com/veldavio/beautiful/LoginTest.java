/*
 * Drives the login screens under Robolectric as a user would: it launches LoginPhoneActivity,
 * types into fields, taps only enabled views and idles the main looper after each tap, then
 * follows the started intents into the next screens. Verification codes and stored user fields are
 * read from Backend. A login counts as successful when DataManager holds a non-empty access token.
 * The await helpers poll until a started activity is queued and then take it through next, so each
 * tap that opens a screen must be followed by await before the test touches that screen.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The login screens: SMS code, password, WeChat, forgotten password and the terms of use. */
public class LoginTest extends AppTest {

    /**
     * A phone number other than BUYER's; the WeChat test binds it and then reads its wxThirdId and
     * nickname back from Backend.
     */
    private static final String NEW_PHONE = "13900000009";

    @Test
    public void smsCodeLoginReachesMain() {
        LoginPhoneActivity login = launch(LoginPhoneActivity.class);
        type(login, R.id.etPhone, BUYER);
        click(login, R.id.stateButton);
        // With the privacy box unticked, the tap only raises this toast and opens no screen;
        // ticking iv_check is what lets the second tap through.
        assertEquals("请勾选隐私协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.iv_check);
        click(login, R.id.stateButton);

        CodeActivity code = await(login, CodeActivity.class);
        TextView resend = code.findViewById(R.id.tvCode);
        // The resend button shows "59 s" only after the countdown, started by the code request,
        // has ticked once, so reaching it proves the code was requested before Backend.lastCode is
        // read.
        waitFor("the resend countdown", () -> resend.getText().toString().equals("59 s"));
        assertFalse(resend.isEnabled());
        type(code, R.id.verificationCodeEditText, Backend.lastCode(BUYER));
        click(code, R.id.stateButton);
        await(code, MainActivity.class);
        assertFalse(DataManager.Companion.getInstance().getAccessToken().isEmpty());
    }

    @Test
    public void passwordLoginShowsPasswordAndReachesMain() {
        // The three-argument await taps loginAccount on the phone screen and returns the password
        // screen that the tap starts.
        LoginAccountActivity account = await(launch(LoginPhoneActivity.class), R.id.loginAccount, LoginAccountActivity.class);
        type(account, R.id.etPhone, BUYER);
        type(account, R.id.etPassword, "123456");
        EditText password = account.findViewById(R.id.etPassword);
        // rl_show toggles between hidden and shown, so the test checks three states: hidden at
        // first, shown after one tap and hidden again after the second.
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
    public void wechatNewUserBindsPhoneThenLogsInStraightToMain() {
        // The device's stand-in WeChat account is new to the backend: it binds a phone first.
        LoginPhoneActivity login = launch(LoginPhoneActivity.class);
        click(login, R.id.iv_wechat);
        assertEquals("请勾选隐私协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.iv_check);
        // The same WeChat tap, now with the box ticked, opens the phone-binding screen, because
        // this account has no user record in the backend yet.
        BindPhoneActivity bind = await(login, R.id.iv_wechat, BindPhoneActivity.class);
        type(bind, R.id.etPhone, NEW_PHONE);
        click(bind, R.id.tvCode);
        // The code is sent asynchronously, so the test polls Backend until one is recorded for
        // NEW_PHONE before typing it.
        waitFor("the code", () -> Backend.lastCode(NEW_PHONE) != null);
        type(bind, R.id.etCode, Backend.lastCode(NEW_PHONE));
        click(bind, R.id.next);
        await(bind, MainActivity.class);
        assertFalse(DataManager.Companion.getInstance().getAccessToken().isEmpty());
        String openid = Backend.user(NEW_PHONE, "wxThirdId");
        // The binding stored a WeChat openid with the wx_ prefix and gave the new user a default
        // nickname.
        assertTrue(openid.startsWith("wx_"));
        assertEquals("微信用户", Backend.user(NEW_PHONE, "nickname"));

        // The same device's next WeChat login, from the password screen, goes straight to main.
        DataManager.Companion.getInstance().closeToken();
        // The closeToken call above ends the session, so this second login starts from the phone
        // screen again and moves to the password screen.
        LoginAccountActivity account = await(launch(LoginPhoneActivity.class), R.id.loginAccount, LoginAccountActivity.class);
        click(account, R.id.iv_check);
        await(account, R.id.iv_wechat, MainActivity.class);
        assertFalse(DataManager.Companion.getInstance().getAccessToken().isEmpty());
        // An unchanged openid shows that the second login matched the existing binding instead of
        // creating a new one.
        assertEquals(openid, Backend.user(NEW_PHONE, "wxThirdId"));
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        LoginAccountActivity account = await(launch(LoginPhoneActivity.class), R.id.loginAccount, LoginAccountActivity.class);
        FindPasswordActivity find = await(account, R.id.forgetPassword, FindPasswordActivity.class);
        type(find, R.id.etPhone, BUYER);
        click(find, R.id.tvCode);
        TextView resend = find.findViewById(R.id.tvCode);
        waitFor("the resend countdown", () -> resend.getText().toString().equals("59 s"));
        // On this screen the field for the SMS code has the id etPassword, so the code is typed
        // there.
        type(find, R.id.etPassword, Backend.lastCode(BUYER));
        click(find, R.id.stateButton);

        SetNewPasswordActivity set = await(find, SetNewPasswordActivity.class);
        type(set, R.id.etPassword, "654321");
        click(set, R.id.next);
        // The toast says a password may not be digits only; "654321" is refused without leaving
        // the screen, and the letters in "abc654321" let the next attempt pass.
        assertEquals("密码不能为纯数字", ShadowToast.getTextOfLatestToast());
        type(set, R.id.etPassword, "abc654321");
        click(set, R.id.next);
        // Two conditions must both hold: the stored password differs from the value it held
        // before, and the reset screen is finishing, which means control has returned to the
        // password screen.
        waitFor("the new password", () -> !Backend.user(BUYER, "password").equals("E1DB6F0379E148A24BE84916D1457BD0")
                && find.isFinishing());

        // The password screen from the start of the test is still live, so the login continues on
        // it with the new password.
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
        // The terms page loads the user agreement URL into its WebView, and the shadow records the
        // last URL loaded.
        assertEquals("https://h5.app.example/#/userAgreement", shadowOf((android.webkit.WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps an enabled view, as a user can. */
    private static void click(Activity activity, int id) {
        // The check fails the test instead of clicking a disabled view, which a real user could
        // not tap.
        assertTrue("enabled", activity.findViewById(id).isEnabled());
        activity.findViewById(id).performClick();
        // Idling runs the tasks the click posted, such as toasts and activity starts, before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Taps the view, then waits for the screen it opens. */
    private static <T extends Activity> T await(Activity from, int button, Class<T> type) {
        click(from, button);
        return await(from, type);
    }

    private static <T extends Activity> T await(Activity from, Class<T> type) {
        // peekNextStartedActivity leaves the intent queued, so next can still take it; the wait is
        // labelled with the screen's class name.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }
}
