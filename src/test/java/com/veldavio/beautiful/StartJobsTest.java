/*
 * Exercises the jobs around start-up: skipping the splash ad, switching the main screen's three
 * tab fragments, the double back press to leave, the update popup and its download, the online
 * heartbeat, and a session lost on the server. Most steps tap a view and then run the main looper
 * until idle, so the work the tap posted has happened before the asserts. Backend state is read
 * directly to confirm the calls the app made.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.ui.SplashActivity;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.user.LoginPhoneActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import backend.Backend;

/** Splash skip, the main screen's tabs, back, update check and heartbeat, and session expiry. */
public class StartJobsTest extends AppTest {

    @Test
    public void splashShowsTheAdAndSkipLeavesAtOnce() {
        // There is no sign-in here, so skipping leads to the login screen.
        SplashActivity splash = launch(SplashActivity.class);
        TextView down = splash.findViewById(R.id.down_tv);
        ImageView ad = splash.findViewById(R.id.iv_splash);
        waitFor("the ad picture", () -> down.getVisibility() == View.VISIBLE && ad.getDrawable() != null);
        // The countdown label starts at 3, followed by the skip text.
        assertEquals("3 跳过", down.getText().toString());

        tap(down);
        // The splash finishes straight after the tap, without waiting for the countdown to end.
        assertTrue(splash.isFinishing());
        next(splash, LoginPhoneActivity.class);
    }

    @Test
    public void mainTabsSwitchBackTwiceLeavesAndHeartbeatReachesBackend() {
        signIn(BUYER);
        MainActivity main = launch(MainActivity.class);
        // Tabs are checked through their fragment tags: all three must exist, with only the chosen
        // one visible.
        FragmentManager fm = main.getSupportFragmentManager();
        tap(main.findViewById(R.id.tab_stage));
        assertShown(fm, "stageFragment");
        tap(main.findViewById(R.id.tab_my));
        assertShown(fm, "myFragment");
        tap(main.findViewById(R.id.tab_goods));
        assertShown(fm, "goodsFragment");

        // The user row's offLineTime being filled in is taken as proof that the heartbeat arrived.
        waitFor("the online call", () -> !Backend.user(BUYER, "offLineTime").isEmpty());
        assertEquals("true", Backend.user(BUYER, "online"));

        // The update popup is found through the activity window and is cancelled before the back
        // presses.
        waitFor("the update popup", () -> popup(main, R.id.tv_cancel) != null);
        tap(popup(main, R.id.tv_cancel));
        main.onBackPressed();
        // The first back press posts a toast; idling the looper shows it before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("再次点击退出", toast.getText().toString());
        // One press only warns; the second press finishes the activity.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void restoredMainKeepsOneSetOfTabs() {
        signIn(BUYER);
        // The controller is kept so the same activity can be recreated, as on a configuration
        // change.
        ActivityController<MainActivity> controller = build(MainActivity.class).setup();
        tap(controller.get().findViewById(R.id.tab_my));
        MainActivity main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly three tags ending in "Fragment" means the restored fragments and any the
        // activity adds again have not piled up into a second set.
        assertEquals(3, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getTag() != null && f.getTag().endsWith("Fragment")).count());
        tap(main.findViewById(R.id.tab_stage));
        assertShown(main.getSupportFragmentManager(), "stageFragment");
    }

    @Test
    public void updatePopupDownloadsTheNewVersion() {
        signIn(BUYER);
        MainActivity main = launch(MainActivity.class);
        waitFor("the update popup", () -> popup(main, R.id.tv_update) != null);
        TextView desc = popup(main, R.id.tv_desc);
        assertTrue(desc.getText().toString().contains("新增大舞台作品展示"));

        tap(popup(main, R.id.tv_update));
        File apk = new File(main.getCacheDir(), "beautiful.apk");
        // Keeps retrying until the cached file is a complete zip whose version.json holds
        // versionCode 2.0.0.
        waitFor("the downloaded package", () -> {
            try (ZipFile zip = new ZipFile(apk)) {
                return new String(zip.getInputStream(zip.getEntry("version.json")).readAllBytes(), StandardCharsets.UTF_8)
                        .contains("\"versionCode\":\"2.0.0\"");
            } catch (Exception e) {
                // A missing or half-written file, or a missing entry (getEntry returns null, so
                // getInputStream throws), all count as not yet downloaded.
                return false;
            }
        });
    }

    @Test
    public void expiredSessionClearsTokenAndOpensLogin() {
        signIn(BUYER);
        MainActivity main = launch(MainActivity.class);
        // Waiting for the heartbeat ensures a session existed before the backend forgets it.
        waitFor("the online call", () -> !Backend.user(BUYER, "offLineTime").isEmpty());
        Backend.reset(); // the server forgets every session
        tap(main.findViewById(R.id.tab_my));
        // The login screen starts only after a backend answer, so the test waits for any started
        // activity before next checks its type.
        waitFor("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginPhoneActivity.class);
        // The expired token is cleared to an empty string in the DataManager singleton.
        assertEquals("", DataManager.Companion.getInstance().getAccessToken());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }


    private static void tap(View view) {
        view.performClick();
        // Idling runs what the click posted to the main looper, such as fragment transactions and
        // toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShown(FragmentManager fm, String tag) {
        for (String t : new String[]{"goodsFragment", "stageFragment", "myFragment"}) {
            assertNotNull(t, fm.findFragmentByTag(t));
            // The message names the tag; each fragment must be hidden exactly when it is not the
            // one given, so a tab left visible also fails.
            assertEquals(t, !t.equals(tag), fm.findFragmentByTag(t).isHidden());
        }
    }

    private static <V extends View> V popup(Activity activity, int id) {
        // Looks in the activity window's decor view and returns null when the id is not there,
        // which is what the waits poll for.
        return activity.getWindow().getDecorView().findViewById(id);
    }
}
