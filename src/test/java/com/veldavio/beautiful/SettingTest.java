/*
 * Exercises the settings screens for a signed-in buyer and checks their effect both in the app and
 * in the backend's stored user. settings and security walk from the My tab to the settings and
 * account-security screens. define confirms whichever choice dialog is newest, so it must follow
 * the click that shows that dialog. code triggers an SMS code and reads it back from
 * Backend.lastCode, and submit presses next. The password and phone tests chain these to pass each
 * verification step in order.
 */
package com.veldavio.beautiful;

import static com.veldavio.beautiful.MyPageTest.open;
import static com.veldavio.beautiful.PersonalInfoTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.SettingActivity;
import com.veldavio.beautiful.ui.my.setting.AboutUsActivity;
import com.veldavio.beautiful.ui.my.setting.AccountSecurityActivity;
import com.veldavio.beautiful.ui.my.setting.BindPhoneActivity;
import com.veldavio.beautiful.ui.my.setting.ChangePasswordActivity;
import com.veldavio.beautiful.ui.my.setting.SetNewPasswordActivity;
import com.veldavio.beautiful.ui.my.setting.UserAgreementActivity;
import com.veldavio.beautiful.ui.user.LoginPhoneActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HexFormat;

import backend.Backend;

/** Settings: cache, log out, account security (password and phone), about us and the agreement. */
public class SettingTest extends AppTest {

    private static SettingActivity settings() {
        MainActivity main = MyPageTest.myTab(BUYER, "小美");
        return open(main, main.findViewById(R.id.my_setting), SettingActivity.class);
    }

    private static AccountSecurityActivity security() {
        SettingActivity settings = settings();
        AccountSecurityActivity security = open(settings, settings.findViewById(R.id.rlAccountSecurity), AccountSecurityActivity.class);
        // The account screen shows the phone number with its middle four digits masked.
        assertEquals("138****0001", ((TextView) security.findViewById(R.id.tvPhone)).getText().toString());
        return security;
    }

    private static void define() {
        // Confirms on the most recent dialog, so it has to be called right after the click that
        // shows the choice dialog, before any other dialog appears.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choice_define).performClick();
    }

    /** Asks for a code for the phone in the screen and returns the one the backend sent. */
    private static String code(Activity screen, String phone) {
        // Passes zero time before tapping the code button, then polls the backend until a code for
        // this phone number exists, and returns that code.
        pass(Duration.ZERO);
        screen.findViewById(R.id.tvCode).performClick();
        waitFor("the code for " + phone, () -> Backend.lastCode(phone) != null);
        return Backend.lastCode(phone);
    }

    private static void submit(Activity screen) {
        pass(Duration.ZERO);
        screen.findViewById(R.id.next).performClick();
    }

    @Test
    public void cacheIsMeasuredAndCleared() throws Exception {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        File junk = new File(cacheDir, "junk.bin");
        // 2 << 20 is 2,097,152 bytes (2 MiB), so the size shown, with its MB suffix stripped, must
        // parse to at least 2.
        Files.write(junk.toPath(), new byte[2 << 20]);
        SettingActivity settings = settings();
        TextView size = settings.findViewById(R.id.tvCache);
        assertTrue(size.getText().toString(), Float.parseFloat(size.getText().toString().replace("MB", "")) >= 2f);

        settings.findViewById(R.id.rlCleanCache).performClick();
        define();
        // Clearing leaves the cache dir with no entries at all and sets the label to 0.00MB. The
        // confirmation tip closes itself within 3 s.
        assertEquals(0, cacheDir.list().length);
        assertEquals("0.00MB", size.getText().toString());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("缓存已清空", ((TextView) tip.findViewById(R.id.tv_define_tip)).getText().toString());
        pass(Duration.ofSeconds(3));
        assertFalse(tip.isShowing());
    }

    @Test
    public void logOutGoesOfflineAndBackToPhoneLogin() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.rlLogout).performClick();
        define();
        // Logging out clears the stored access token, opens phone login and marks the user offline
        // on the backend. The settings screen is finishing within 1 s.
        waitFor("the token cleared", () -> DataManager.Companion.getInstance().getAccessToken().isEmpty());
        next(settings, LoginPhoneActivity.class);
        assertFalse(user(BUYER).get("online").getAsBoolean());
        pass(Duration.ofSeconds(1));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changePasswordWithTheSmsCode() throws Exception {
        AccountSecurityActivity security = security();
        ChangePasswordActivity check = open(security, security.findViewById(R.id.rlChangePassword), ChangePasswordActivity.class);
        assertEquals(BUYER, ((EditText) check.findViewById(R.id.etPhone)).getText().toString());
        String code = code(check, BUYER);
        EditText codeField = check.findViewById(R.id.etPassword);
        // The wrong code is chosen so it always differs from the real one: 111111 when the real
        // code is 000000, otherwise 000000.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        submit(check);
        waitFor("the wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code shows the error toast and starts no screen.
        assertNull(shadowOf(check).peekNextStartedActivity());

        codeField.setText(code);
        submit(check);
        waitFor("the code checked", () -> shadowOf(check).peekNextStartedActivity() != null);
        SetNewPasswordActivity password = next(check, SetNewPasswordActivity.class);
        ((EditText) password.findViewById(R.id.etPassword)).setText("abc12345");
        submit(password);
        // The expected stored password is the uppercase hex MD5 of the new password's UTF-8 bytes,
        // which is what the backend row must match.
        String md5 = HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest("abc12345".getBytes(StandardCharsets.UTF_8)));
        waitFor("the new password saved", () -> user(BUYER).get("password").getAsString().equals(md5));
        // Saving closes the code screen, and the new-password screen is finishing within 3 s.
        waitFor("the code screen closed", check::isFinishing);
        pass(Duration.ofSeconds(3));
        assertTrue(password.isFinishing());
    }

    @Test
    public void changePhoneWithCodesForBothNumbers() {
        AccountSecurityActivity security = security();
        BindPhoneActivity bind = open(security, security.findViewById(R.id.rlChangePhone), BindPhoneActivity.class);
        EditText phone = bind.findViewById(R.id.etPhone);
        EditText code = bind.findViewById(R.id.etCode);
        assertEquals(BUYER, phone.getText().toString());
        // The number field starts locked on the current number; it unlocks only after that
        // number's code is accepted.
        assertFalse(phone.isEnabled());
        code.setText(code(bind, BUYER));
        submit(bind);
        waitFor("the old number checked", phone::isEnabled);

        // The new number needs its own code. After the change, the backend user under the new
        // number keeps the nickname, and the app's stored user shows the new number.
        String newPhone = "13900000009";
        phone.setText(newPhone);
        code.setText(code(bind, newPhone));
        submit(bind);
        waitFor("the number changed", bind::isFinishing);
        assertEquals("小美", user(newPhone).get("nickname").getAsString());
        assertEquals(newPhone, DataManager.Companion.getInstance().getUser().getPhoneNumber());
    }

    @Test
    public void aboutUsAndUserAgreementOpen() {
        SettingActivity settings = settings();
        AboutUsActivity about = open(settings, settings.findViewById(R.id.rlAboutUs), AboutUsActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.m_title)).getText().toString());
        UserAgreementActivity agreement = open(settings, settings.findViewById(R.id.rlUserAgreement), UserAgreementActivity.class);
        // The agreement page is checked only by the fragment at the end of the URL the WebView
        // loaded.
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("#/userAgreement"));
    }
}
