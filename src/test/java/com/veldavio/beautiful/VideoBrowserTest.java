/*
 * Checks the video browser opened from the stage and the single-video browser opened from my
 * page's collected videos, using StageTest's helpers to get there. Assertions read both the
 * on-screen page controls and the backend rows: a video row's clicks for play reports, and the
 * user row's collects list for favourites. The tests require that each arrival at a page reports
 * exactly one click, that a favourite flips both the counter and the backend entry in both
 * directions, and that comments load five at a time with a posted one shown on top.
 */
package com.veldavio.beautiful;

import static com.veldavio.beautiful.StageTest.controller;
import static com.veldavio.beautiful.StageTest.enterMain;
import static com.veldavio.beautiful.StageTest.openBrowser;
import static com.veldavio.beautiful.StageTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.veldavio.beautiful.module.video.adapter.VideoCommentAdapter;
import com.veldavio.beautiful.module.video.view.SingleVideoBrowserActivity;
import com.veldavio.beautiful.module.video.view.VideoBrowserActivity;
import com.veldavio.beautiful.module.video.widget.VideoOperatorView;
import com.veldavio.beautiful.ui.main.MainActivity;

import org.junit.Test;

import java.time.Duration;

import backend.Backend;

/** The video browser: pages of shows, the one on screen plays and reports a click; favourites; comments. */
public class VideoBrowserTest extends AppTest {

    private static String favCount(VideoOperatorView page) {
        // The counter is read as shown text, so comparisons are made with strings.
        return ((TextView) page.findViewById(R.id.tvVideoFavCount)).getText().toString();
    }

    private static boolean collected(long videoId) {
        // Looks at the user row with accountId 1 and tests for an entry made of "VIDEO:" plus the
        // id.
        return row("users", "accountId", 1).getAsJsonArray("collects").contains(new JsonPrimitive("VIDEO:" + videoId));
    }

    private static long clicks(long videoId) {
        // Reads the clicks column of the video's backend row; row throws if the id is absent.
        return row("videos", "videoId", videoId).get("clicks").getAsLong();
    }

    @Test
    public void theShownPagePlaysReportsAClickAndFavouritesOnce() {
        VideoBrowserActivity browser = openBrowser(enterMain(BUYER));
        RecyclerView videos = browser.findViewById(R.id.rvVideo);
        // Opening the browser plays video 210 on page 0, and its single report brings the count to
        // 181.
        waitFor("the click report of 210", () -> clicks(210) == 181);

        VideoOperatorView page = controller(videos, 0);
        assertEquals("0", favCount(page));
        page.findViewById(R.id.ivVideoFav).performClick();
        // The page is looked up again on each check instead of reusing page.
        waitFor("the favourite", () -> favCount(controller(videos, 0)).equals("1"));
        // The favourite must reach the backend as well as the on-screen counter.
        assertTrue(collected(210));
        controller(videos, 0).findViewById(R.id.ivVideoFav).performClick();
        // A second click on the same icon undoes it, dropping the counter to 0 and removing the
        // collects entry.
        waitFor("the favourite undone", () -> favCount(controller(videos, 0)).equals("0"));
        assertFalse(collected(210));
    }

    private static void swipeTo(RecyclerView videos, int position) {
        videos.smoothScrollToPosition(position);
        // The smooth scroll is animated, so time is passed before waiting for the target page to
        // play.
        pass(Duration.ofSeconds(2));
        waitFor("page " + position + " playing", () -> controller(videos, position).getCoverVideo().getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
    }

    @Test
    public void aSwipedToPagePlaysAndTakesTheClicks() throws Exception {
        VideoBrowserActivity browser = openBrowser(enterMain(BUYER));
        RecyclerView videos = browser.findViewById(R.id.rvVideo);
        // Each arrival plays its page and reports one view: 207 twice, 210 once more.
        swipeTo(videos, 1);
        waitFor("the click report of 207", () -> clicks(207) == 91);
        swipeTo(videos, 0);
        waitFor("the click report of 210", () -> clicks(210) == 182);
        swipeTo(videos, 1);
        waitFor("the second click report of 207", () -> clicks(207) == 92);
        // After the last wait, both a real-time sleep and passed test time leave room for any late
        // or duplicate report, which the two asserts below would catch.
        Thread.sleep(500);
        pass(Duration.ofSeconds(1));
        assertEquals(92, clicks(207));
        assertEquals(182, clicks(210));

        // Page 1 shows 207 now, and favouriting it must add only 207 to the collects list.
        controller(videos, 1).findViewById(R.id.ivVideoFav).performClick();
        waitFor("the favourite of 207", () -> favCount(controller(videos, 1)).equals("1"));
        assertTrue(collected(207));
        assertFalse(collected(210));
    }

    /** From the my page's collected videos: 205 plays alone; its comments page by five. */
    private static SingleVideoBrowserActivity openCollected() {
        MainActivity main = enterMain(BUYER);
        main.findViewById(R.id.tab_my).performClick();
        RecyclerView collects = main.findViewById(R.id.rv_collect_video);
        waitFor("the collected videos", () -> collects.getChildCount() > 0);
        // The first collected entry opens the single-video browser on video 205.
        collects.findViewHolderForAdapterPosition(0).itemView.performClick();
        SingleVideoBrowserActivity single = next(main, SingleVideoBrowserActivity.class);
        VideoOperatorView video = single.findViewById(R.id.operator_view);
        waitFor("205 playing", () -> video.getCoverVideo().getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        return single;
    }

    @Test
    public void aCollectedVideoPlaysAloneAndItsFavouriteFlipsOnce() {
        SingleVideoBrowserActivity single = openCollected();
        VideoOperatorView video = single.findViewById(R.id.operator_view);
        assertEquals("双面绣是怎样绣成的", ((TextView) video.findViewById(R.id.tvVideoDesc)).getText().toString());
        // 205 starts as a favourite, so the counter begins at 1 and one click takes it to 0.
        assertEquals("1", favCount(video));
        video.findViewById(R.id.ivVideoFav).performClick();
        waitFor("the favourite undone", () -> favCount(video).equals("0"));
        assertFalse(collected(205));
    }

    @Test
    public void commentsPageByFiveAndAPostedOneShowsFirst() {
        Activity single = openCollected();
        single.findViewById(R.id.ivVideoComment).performClick();
        RecyclerView comments = single.findViewById(R.id.rvComment);
        TextView total = single.findViewById(R.id.tvTotalCommentCount);
        VideoCommentAdapter adapter = (VideoCommentAdapter) comments.getAdapter();
        // The total reads 7 while a page holds five; accepting at least five also covers a second
        // page that has already arrived.
        waitFor("the first page", () -> total.getText().toString().equals("7条评论") && adapter.getData().size() >= 5);
        // Scrolling just past the last loaded row makes the list load the next page, which brings
        // in the remaining two.
        comments.scrollToPosition(adapter.getData().size());
        waitFor("the second page", () -> adapter.getData().size() == 7);

        single.findViewById(R.id.flComment).performClick();
        EditText input = single.findViewById(R.id.etComment);
        input.setText("针脚真细");
        single.findViewById(R.id.btnComment).performClick();
        // The total rises at once on the click, checked without waiting for any backend answer.
        assertEquals("8条评论", total.getText().toString());
        pass(Duration.ofSeconds(1));
        // After a second, the new comment is expected in the list's first row.
        assertEquals("针脚真细", ((TextView) comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvComment)).getText().toString());
        // The comment must also be stored against video 205 on the backend.
        waitFor("the comment on the backend", () -> Backend.rows("videoComments").stream()
                .anyMatch(c -> c.get("videoId").getAsLong() == 205 && c.get("commentContent").getAsString().equals("针脚真细")));
    }
}
