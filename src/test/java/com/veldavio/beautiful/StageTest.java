/*
 * Drives the stage tab of the main screen against the test backend. A signed-in buyer enters the
 * main screen, and the test checks the audience list and the online count. Depending on the local
 * hour, it then starts the cover player or finds its start button hidden, and follows the cover's
 * label into the video browser. The static helpers here (setting the hour, entering main, opening
 * the browser, finding a page, searching for text and looking up a backend row) are shared with
 * other test classes. atHour changes the JVM-wide default time zone, so restoreZone puts back the
 * zone captured when the instance was built.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.module.video.view.VideoBrowserActivity;
import com.veldavio.beautiful.module.video.widget.VideoOperatorView;
import com.veldavio.beautiful.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import backend.Backend;

/** The stage tab: audiences, online count, the cover video of the show and "open" to the browser. */
public class StageTest extends AppTest {

    /**
     * Captured when JUnit builds the instance for a test, which is before any atHour call in that
     * test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // Without this, the shifted zone would carry over into later tests run in the same JVM.
        TimeZone.setDefault(zone);
    }

    /** Makes the local clock read the given hour, by moving the time zone. */
    static void atHour(int hour) {
        // Picks the whole-hour offset in -12..11 that maps the current UTC hour onto the wanted
        // one. For example, hour 12 at 03 UTC gives floorMod(21, 24) - 12 = 9, so UTC+9 reads 12;
        // hour 23 at 20 UTC gives floorMod(15, 24) - 12 = 3. Only the hour moves; the minutes stay
        // as they are.
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
    }

    /** Signs in and opens the main screen; its my page loads and keeps the profile, as at start. */
    static MainActivity enterMain(String phone) {
        signIn(phone);
        MainActivity main = launch(MainActivity.class);
        // The profile is read through the DataManager singleton, so tests act on the screen only
        // after it holds user info.
        waitFor("the profile", () -> !DataManager.Companion.getInstance().getUserInfo().isEmpty());
        return main;
    }

    /** The stage tab's "open" on the cover video, which leads to the video browser. */
    static VideoBrowserActivity openBrowser(MainActivity main) {
        // Selecting the stage tab first makes sp_video the cover player whose subtree is searched
        // for the label.
        main.findViewById(R.id.tab_stage).performClick();
        // text returns null when no view under the player shows this label, and the click then
        // fails with a NullPointerException.
        text(main.findViewById(R.id.sp_video), "进入").performClick();
        VideoBrowserActivity browser = next(main, VideoBrowserActivity.class);
        RecyclerView videos = browser.findViewById(R.id.rvVideo);
        // Returns only once the browser has laid out at least one page and that first page's
        // player is playing.
        waitFor("the first page playing", () -> videos.getChildCount() > 0
                && controller(videos, 0).getCoverVideo().getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        return browser;
    }

    static VideoOperatorView controller(RecyclerView videos, int position) {
        // Returns null for a position that is not laid out, which the assertion turns into a "no
        // page N" failure.
        RecyclerView.ViewHolder holder = videos.findViewHolderForAdapterPosition(position);
        assertNotNull("no page " + position, holder);
        return holder.itemView.findViewById(R.id.controller);
    }

    /** The view under root showing exactly this text. */
    static TextView text(View root, String text) {
        // Searches depth-first, checking a view before its children, so the first match in child
        // order wins; returns null if nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JsonObject row(String table, String key, long id) {
        // Every row of the table must carry key as a number; when no row matches, orElseThrow
        // fails with NoSuchElementException.
        return Backend.rows(table).stream().filter(o -> o.get(key).getAsLong() == id).findFirst().orElseThrow();
    }

    @Test
    public void stageShowsAudiencesAndPlaysTheShowThenOpensTheBrowser() {
        // Noon falls inside show hours, so the cover offers its start button.
        atHour(12);
        MainActivity main = enterMain(BUYER);
        main.findViewById(R.id.tab_stage).performClick();
        RecyclerView audiences = main.findViewById(R.id.stage_recyc);
        waitFor("the audiences", () -> audiences.getAdapter().getItemCount() == 1);
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_num)).getText().toString());

        StandardGSYVideoPlayer cover = main.findViewById(R.id.sp_video);
        assertEquals(View.VISIBLE, cover.getStartButton().getVisibility());
        cover.getStartButton().performClick();
        // Gives the player a short stretch to change state after the start click.
        pass(java.time.Duration.ofMillis(100));
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, cover.getCurrentState());

        VideoBrowserActivity browser = openBrowser(main);
        RecyclerView videos = browser.findViewById(R.id.rvVideo);
        // Id 0 pages the whole stage, newest show first.
        assertEquals(6, videos.getAdapter().getItemCount());
        assertEquals("拉坯：泥在指间长高", ((TextView) controller(videos, 0).findViewById(R.id.tvVideoDesc)).getText().toString());
    }

    @Test
    public void outsideShowHoursTheCoverVideoIsNotSetUp() {
        // At 23 the hour is outside show hours, which is why the start button is expected to be
        // gone.
        atHour(23);
        MainActivity main = enterMain(BUYER);
        main.findViewById(R.id.tab_stage).performClick();
        RecyclerView audiences = main.findViewById(R.id.stage_recyc);
        waitFor("the audiences", () -> audiences.getAdapter().getItemCount() == 1);
        StandardGSYVideoPlayer cover = main.findViewById(R.id.sp_video);
        assertEquals(View.GONE, cover.getStartButton().getVisibility());
    }
}
