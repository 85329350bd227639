/*
 * Runs the splash screen through its whole countdown and checks where it leads. Without a sign-in
 * it goes to the login screen; after signIn it goes to the main screen with a filled goods list.
 * runSplash is shared by both tests, and each reached screen is saved as a screenshot.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.beautiful.ui.SplashActivity;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.user.LoginPhoneActivity;

import org.junit.Test;

import java.time.Duration;

/** The start: the splash ad counts down, then leads to login or, with a token, the main screen. */
public class StartTest extends AppTest {

    private SplashActivity runSplash() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        TextView down = splash.findViewById(R.id.down_tv);
        waitFor("the splash countdown", () -> down.getVisibility() == View.VISIBLE);
        // The label's text is checked only for its ending, since the count in front changes as
        // time passes.
        assertTrue(down.getText().toString().endsWith("跳过"));
        screenshot(splash, "splash");
        // Ten seconds is well past a countdown starting at 3, so the splash must have moved on by
        // itself.
        pass(Duration.ofSeconds(10));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void withoutTokenReachesLogin() throws Exception {
        LoginPhoneActivity login = next(runSplash(), LoginPhoneActivity.class);
        screenshot(login, "login");
    }

    @Test
    public void withTokenReachesMainWithGoods() throws Exception {
        signIn(BUYER);
        MainActivity main = next(runSplash(), MainActivity.class);
        RecyclerView goods = main.findViewById(R.id.goods_recycler);
        // The list counts as loaded once its adapter exists and holds at least one item.
        waitFor("goods from mall/home", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        screenshot(main, "main");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_goods).getVisibility());
    }
}
