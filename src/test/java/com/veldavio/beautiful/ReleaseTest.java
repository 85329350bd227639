/*
 * Drives the video release flow through the app's screens, then checks over HTTP what the backend
 * stored. Each test signs in, reaches my works through the My tab with myWorks, and reads the
 * works list's item count first, so the reload after publishing can be matched against it. The
 * merchant test records, edits, attaches commodities and publishes. The buyer test starts the
 * release screen directly with files it writes itself. get fetches the backend's copy of a cover,
 * a video or a commodity list with the signed-in user's access token.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.tencent.qcloud.ugckit.module.record.VideoRecordSDK;
import com.veldavio.beautiful.adapter.WordAdapter;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.module.shooting.module.edit.TCVideoEditerActivity;
import com.veldavio.beautiful.module.shooting.module.record.view.RecordVideoActivity;
import com.veldavio.beautiful.net.bean.response.MineVideoResponse;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.WordSelectDeleteActivity;
import com.veldavio.beautiful.ui.video.AddItemActivity;
import com.veldavio.beautiful.ui.video.ReleaseVideoActivity;
import com.veldavio.beautiful.widget.adapter.ReleaseVideoAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Releasing a recorded video from my works: cover, description, commodities, publish. */
public class ReleaseTest extends AppTest {

    /** The recorder is one for the process; a screen left open by an earlier test still holds it. */
    @Before
    public void freeRecorder() {
        VideoRecordSDK.getInstance().releaseRecord();
    }

    /**
     * Clicks the view with the given id, then runs pass with a zero duration, so every click made
     * through this helper is followed by that step before the caller goes on.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        pass(Duration.ZERO);
    }

    /**
     * Measures and lays out the view at a fixed 720 by 1280 px with exact specs. A RecyclerView
     * binds view holders only during layout, so without this findViewHolderForAdapterPosition
     * would return null for the rows clicked below.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /**
     * Requests url plus path with the session's access token in the accessToken header and returns
     * the body bytes. Any status other than 200 fails the test, with the full URL as the message,
     * and try-with-resources closes the response. Callers pass an empty path for cover and video
     * URLs, and the API base plus a relative path for the commodities query.
     */
    private static byte[] get(String url, String path) throws Exception {
        Request.Builder request = new Request.Builder().url(url + path);
        request.header("accessToken", DataManager.Companion.getInstance().getAccessToken());
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertEquals(url + path, 200, response.code());
            return response.body().bytes();
        }
    }

    /** My works, reached from the My tab, which also keeps the profile; its list loaded. */
    private static ActivityController<WordSelectDeleteActivity> myWorks(String phone) {
        signIn(phone);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_my);
        waitFor("the profile", () -> DataManager.Companion.getInstance().getUser() != null);
        click(main, R.id.tv_works);
        // The main screen's start of the works screen is captured as an intent and checked for its
        // target class. The works screen is then built from that same intent, so it receives
        // whatever extras the main screen set.
        Intent toWorks = shadowOf(main).getNextStartedActivity();
        assertEquals(WordSelectDeleteActivity.class.getName(), toWorks.getComponent().getClassName());
        ActivityController<WordSelectDeleteActivity> works = build(WordSelectDeleteActivity.class, toWorks).setup();
        RecyclerView list = works.get().findViewById(R.id.recyclerView);
        // Returns only once the list has at least one cell, because the tests click cell 0 to
        // record and read the new work at position 1.
        waitFor("my works", () -> list.getAdapter().getItemCount() > 0);
        return works;
    }

    @Test
    public void recordedVideoIsPublishedWithCommoditiesIntoMyWorks() throws Exception {
        ActivityController<WordSelectDeleteActivity> worksController = myWorks(MERCHANT);
        WordSelectDeleteActivity works = worksController.get();
        RecyclerView worksList = works.findViewById(R.id.recyclerView);
        // Count taken before publishing; after the reload the list must hold exactly one more
        // item.
        int before = worksList.getAdapter().getItemCount();

        // The first cell opens the recorder; 6 s recorded, then finish opens the editor
        layOut(worksList);
        worksList.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecordVideoActivity record = next(works, RecordVideoActivity.class);
        // The two clicks on the record button around a 6 s pass start and stop one take. That is
        // why the stored placeholder later reports a duration in the 6000s of milliseconds.
        click(record, R.id.spbRecord);
        pass(Duration.ofSeconds(6));
        click(record, R.id.spbRecord);
        click(record, R.id.ivFinish);
        Intent toEditor = shadowOf(record).getNextStartedActivity();
        // The recorder's intent is reused for the editor with its component set to the editor
        // class, which keeps the recorder's extras for the editor to read.
        toEditor.setClassName(record, TCVideoEditerActivity.class.getName());
        TCVideoEditerActivity edit = build(TCVideoEditerActivity.class, toEditor).setup().get();
        click(edit, R.id.m_right_text);
        // The release screen appears only after the editor's work completes, so the test waits for
        // a started activity before calling next.
        waitFor("the edited video", () -> shadowOf(edit).peekNextStartedActivity() != null);
        ReleaseVideoActivity release = next(edit, ReleaseVideoActivity.class);
        // The cover bytes the editor produced, read from the coverpath extra, are compared byte
        // for byte with the backend's copy at the end.
        byte[] cover = Files.readAllBytes(new File(release.getIntent().getStringExtra("coverpath")).toPath());

        // Publishing waits for a description
        TextView publish = release.findViewById(R.id.m_right_text);
        assertFalse(publish.isEnabled());
        ((TextView) release.findViewById(R.id.et_des)).setText("镇湖刺绣，一针一线");
        assertTrue(publish.isEnabled());

        // Attach two commodities of the shop, then take the first off again
        click(release, R.id.addItem);
        // The picker is started for a result. The same request intent is used below to deliver the
        // picker's result back to the release screen.
        ShadowActivity.IntentForResult toAdd = shadowOf(release).getNextStartedActivityForResult();
        AddItemActivity add = build(AddItemActivity.class, toAdd.intent).setup().get();
        RecyclerView goods = add.findViewById(R.id.recyclerView);
        // Exactly six commodities are expected for this merchant's shop. Rows 0 and 2 are then
        // ticked, and the confirm label counts them as 2.
        waitFor("the shop's commodities", () -> goods.getAdapter().getItemCount() == 6);
        layOut(goods);
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.choose).performClick();
        goods.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.choose).performClick();
        assertEquals("确定（2）", ((TextView) add.findViewById(R.id.m_right_text)).getText().toString());
        click(add, R.id.m_right_text);
        // The picker's result code and intent are handed to the release screen through
        // receiveResult, matched by the request intent captured above.
        shadowOf(release).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView attached = release.findViewById(R.id.recyclerView);
        assertEquals(2, attached.getAdapter().getItemCount());
        layOut(attached);
        // The icon in the first attached row removes that commodity, taking the list from 2 to 1.
        // The remaining commodity's id is kept to compare with what the backend linked to the
        // video.
        attached.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView8).performClick();
        assertEquals(1, attached.getAdapter().getItemCount());
        long kept = ((ReleaseVideoAdapter) attached.getAdapter()).getItem(0).getCommodityId();

        click(release, R.id.m_right_text);
        // Publishing closes the release screen and also the recorder and editor behind it.
        waitFor("the release", release::isFinishing);
        assertTrue(record.isFinishing());
        assertTrue(edit.isFinishing());

        // Back in my works the new video is first, its cover and video stored by the backend
        worksController.pause().resume();
        waitFor("the new work", () -> worksList.getAdapter().getItemCount() == before + 1);
        // Position 1 holds the newest work, because position 0 is the recorder cell.
        MineVideoResponse work = ((WordAdapter) worksList.getAdapter()).getItem(1);
        assertArrayEquals(cover, get(work.getCoverUrl(), ""));
        // The stored video is placeholder text whose duration, matched by the pattern, must be
        // 6000 to 6099 ms, which fits the 6 s take.
        assertTrue(new String(get(work.getVideoUrl(), "")).matches("placeholder video, 60\\d\\d ms\\s*"));
        // The commodities linked to the new video are read from the backend API, whose base comes
        // from the beautiful.api.base system property. Only the one commodity kept after the
        // removal may be there.
        JsonArray commodities = JsonParser.parseString(new String(get(System.getProperty("beautiful.api.base"),
                "beautiful/app/v1/stage/videos/" + work.getVideoId() + "/commodities"))).getAsJsonObject().getAsJsonArray("resultData");
        assertEquals(1, commodities.size());
        assertEquals(kept, commodities.get(0).getAsJsonObject().get("commodityId").getAsLong());
    }

    @Test
    public void buyerReleasesWithoutCommoditiesAsCommonVideo() throws Exception {
        ActivityController<WordSelectDeleteActivity> works = myWorks(BUYER);
        RecyclerView worksList = works.get().findViewById(R.id.recyclerView);
        int before = worksList.getAdapter().getItemCount();
        // Started as the editor starts it
        File video = new File(works.get().getCacheDir(), "clip.mp4");
        File cover = new File(works.get().getCacheDir(), "clip.jpg");
        Files.writeString(video.toPath(), "a clip");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        ReleaseVideoActivity.start(works.get(), video.getPath(), cover.getPath());
        ReleaseVideoActivity release = next(works.get(), ReleaseVideoActivity.class);
        // A buyer gets no add-commodity button, so this release carries no commodities.
        assertEquals(View.GONE, release.findViewById(R.id.addItem).getVisibility());

        ((TextView) release.findViewById(R.id.et_des)).setText("第一次剪纸");
        click(release, R.id.m_right_text);
        waitFor("the release", release::isFinishing);
        works.pause().resume();
        waitFor("the new work", () -> worksList.getAdapter().getItemCount() == before + 1);
        MineVideoResponse work = ((WordAdapter) worksList.getAdapter()).getItem(1);
        // With no commodities the backend records the video as COMMON, and the stored file holds
        // exactly the text written above.
        assertEquals("COMMON", work.getVideoType());
        assertEquals("a clip", new String(get(work.getVideoUrl(), "")));
    }
}
