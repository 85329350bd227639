/*
 * Robolectric tests for the video record screen and the way from it to the editor and release
 * screens. The recorder is a process-wide VideoRecordSDK instance, released before each test, and
 * the tests read recorded time from it. The helpers give views a real size so lists and pagers
 * create their items, then click and let the main looper run. One test records segments with
 * ratio, speed, sound, beauty and filter choices, and another covers the countdown, the minimum
 * length and the automatic end. The last one serves a single video through a fake MediaStore
 * provider and follows it through cut and edit to release.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;

import com.tencent.qcloud.ugckit.module.record.VideoRecordSDK;
import com.veldavio.beautiful.module.shooting.module.edit.TCVideoCutActivity;
import com.veldavio.beautiful.module.shooting.module.edit.TCVideoEditerActivity;
import com.veldavio.beautiful.module.shooting.module.record.adapter.VideoEffectAdapter;
import com.veldavio.beautiful.module.shooting.module.record.view.ChooseVideoActivity;
import com.veldavio.beautiful.module.shooting.module.record.view.RecordVideoActivity;
import com.veldavio.beautiful.module.shooting.module.record.view.SoundEffectDialog;
import com.veldavio.beautiful.module.shooting.module.record.view.VideoEffectDialog;
import com.veldavio.beautiful.ui.video.ReleaseVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The record screen: segments on the recorder, its choices and panels, and the way to the editor. */
public class RecordTest extends AppTest {

    /** The recorder is one for the process; a screen left open by an earlier test still holds it. */
    @Before
    public void freeRecorder() {
        // Releases the shared recorder so the new screen can take it.
        VideoRecordSDK.getInstance().releaseRecord();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets the work queued by the click run, passing no time on the clock.
        pass(Duration.ZERO);
    }

    /** A tap on the record button, then the given recording time, then a tap to pause. */
    private static void recordFor(Activity record, Duration duration) {
        click(record, R.id.spbRecord);
        pass(duration);
        click(record, R.id.spbRecord);
    }

    private static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only direct children of the content view are searched and the first match wins. A panel
        // of the same type must therefore be gone before the next is looked up, as with the beauty
        // and filter panels below.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) return type.cast(content.getChildAt(i));
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Clicks an item of a list laid out wide enough to hold it, and lets the list redraw. */
    private static void clickItem(RecyclerView list, int position) {
        // A list that was never laid out has no view holders, and findViewHolderForAdapterPosition
        // returns null for unlaid positions, so the list is measured at exactly 2000×300 first.
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        pass(Duration.ZERO);
        // Laid out again after the click so the rebound items show the new selection.
        layOut(list);
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 2000, 300);
    }

    /** The page at the given position of a pager laid out 720 px wide. */
    private static View page(ViewPager pager, int position) {
        // The jump is immediate, without a smooth scroll.
        pager.setCurrentItem(position, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 400);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side at 720 px each, so the page for position 1 is the child whose
            // left edge is at 720.
            if (pager.getChildAt(i).getLeft() == 720 * position) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + position);
    }

    /** Seconds the recorder holds, to the nearest (the clock moves a little on each click). */
    private static long recorded() {
        // The recorder reports milliseconds; for example 23040 ms rounds to 23 s.
        return Math.round(VideoRecordSDK.getInstance().getRecorder().getDuration() / 1000.0);
    }

    @Test
    public void recordsSegmentsWithChoicesAndEffectsThenOpensEditor() {
        RecordVideoActivity record = launch(RecordVideoActivity.class);

        // Ratio and speed choosers
        click(record, R.id.tvVideoScale);
        ViewGroup scales = record.findViewById(R.id.videoScaleView);
        assertEquals(View.VISIBLE, scales.getVisibility());
        scales.getChildAt(0).performClick();
        // Choosing a ratio hides the chooser again.
        assertEquals(View.INVISIBLE, scales.getVisibility());
        click(record, R.id.tvSpeed);
        ViewGroup speeds = record.findViewById(R.id.videoSpeedView);
        assertEquals(View.VISIBLE, speeds.getVisibility());
        speeds.getChildAt(3).performClick();

        // Sound effects: the bars step aside while the panel shows
        click(record, R.id.tvSoundEffect);
        SoundEffectDialog sound = popup(record, SoundEffectDialog.class);
        // The right-hand bar is hidden while the sound panel shows.
        assertEquals(View.INVISIBLE, record.findViewById(R.id.rightView).getVisibility());
        RecyclerView voices = page(sound.findViewById(R.id.viewPager), 1).findViewById(R.id.recyclerView);
        clickItem(voices, 2);
        // The chosen voice's name turns to the main colour.
        assertEquals(ContextCompat.getColor(record, R.color.main_color),
                ((TextView) voices.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvName)).getCurrentTextColor());
        // A click on the panel itself closes it and brings the bar back.
        sound.performClick();
        pass(Duration.ZERO);
        assertEquals(View.VISIBLE, record.findViewById(R.id.rightView).getVisibility());

        // Beauty, then a filter, whose name shows over the preview
        click(record, R.id.tvBeauty);
        VideoEffectDialog beauty = popup(record, VideoEffectDialog.class);
        clickItem(beauty.findViewById(R.id.recyclerView), 2);
        assertEquals(2, ((VideoEffectAdapter) ((RecyclerView) beauty.findViewById(R.id.recyclerView)).getAdapter()).getSelectPosition());
        beauty.performClick();
        click(record, R.id.tvEffectFilter);
        VideoEffectDialog filter = popup(record, VideoEffectDialog.class);
        clickItem(filter.findViewById(R.id.recyclerView), 2);
        // The filter's name is shown by the first child of the filter overlay.
        TextView filterName = (TextView) ((ViewGroup) record.findViewById(R.id.scrollFilterView)).getChildAt(0);
        assertTrue(filterName.isShown());
        assertEquals("樱红", filterName.getText().toString());
        filter.performClick();

        // 60 s: a tap on the left item of the time picker
        View picker = record.findViewById(R.id.ssTimePicker);
        // Half the picker's width minus 64 dp puts the tap on the item left of centre.
        float x = picker.getWidth() / 2f - ConvertUtils.dp2px(64);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place make a tap.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));

        // Segments: 3 s, then 20 s (past 15 s, no stop), deleted, then 3 s more
        recordFor(record, Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, record.findViewById(R.id.ivDelete).getVisibility());
        assertEquals(View.VISIBLE, record.findViewById(R.id.ivFinish).getVisibility());
        recordFor(record, Duration.ofSeconds(20));
        // With 60 s chosen, recording past 15 s starts no editor.
        assertNull(shadowOf(record).getNextStartedActivity());
        // 3 s + 20 s = 23 s across both segments.
        assertEquals(23, recorded());
        click(record, R.id.ivDelete);
        // Deleting drops the last segment, which leaves the first 3 s.
        assertEquals(3, recorded());
        recordFor(record, Duration.ofSeconds(3));

        // A quick second tap does not finish again
        int toasts = ShadowToast.shownToastCount();
        click(record, R.id.ivFinish);
        click(record, R.id.ivFinish);
        assertEquals(toasts, ShadowToast.shownToastCount());
        Intent editor = shadowOf(record).getNextStartedActivity();
        // The editor is reached by an action, which the manifest resolves to
        // TCVideoEditerActivity.
        assertEquals("com.veldavio.shortvideo.videoediter", editor.getAction());
        assertTrue(new File(editor.getStringExtra("key_video_editer_path")).length() > 0);
        assertTrue(new File(editor.getStringExtra("coverpath")).length() > 0);
        assertEquals(TCVideoEditerActivity.class.getName(),
                record.getPackageManager().resolveActivity(editor, 0).activityInfo.name);
        // Back at the start: no segments, the time picker and album again
        assertEquals(View.GONE, record.findViewById(R.id.ivDelete).getVisibility());
        assertEquals(View.VISIBLE, record.findViewById(R.id.tvAlbum).getVisibility());
    }

    @Test
    public void countdownDelaysStartTooShortIsRefusedAndFifteenSecondsEnds() {
        RecordVideoActivity record = launch(RecordVideoActivity.class);
        click(record, R.id.tvCountdown);
        click(record, R.id.spbRecord);
        pass(Duration.ofSeconds(2));
        // With the countdown on, 2 s after the tap nothing is recorded yet.
        assertEquals(0, recorded());
        pass(Duration.ofSeconds(3));
        click(record, R.id.spbRecord);
        // 5 s in total minus the 3 s countdown leaves 2 s recorded.
        assertEquals(2, recorded());

        // Under the 5 s minimum finishing does nothing
        click(record, R.id.ivFinish);
        // 2 s is under the 5 s minimum, so finishing starts no editor.
        assertNull(shadowOf(record).getNextStartedActivity());

        // At the default 15 s the recording ends by itself (after the countdown again)
        click(record, R.id.spbRecord);
        // After another 3 s countdown, 12 s more brings the total to 2 + 12 = 14 s, still under 15
        // s.
        pass(Duration.ofSeconds(3 + 12));
        assertNull(shadowOf(record).getNextStartedActivity());
        pass(Duration.ofSeconds(2));
        // Two more seconds pass 15 s, so the recording ends by itself and opens the editor.
        Intent editor = shadowOf(record).getNextStartedActivity();
        assertEquals("com.veldavio.shortvideo.videoediter", editor.getAction());
        // The recorded file is text naming a length of 15xx ms.
        assertTrue(new String(readAll(editor.getStringExtra("key_video_editer_path"))).matches("placeholder video, 150\\d\\d ms\\s*"));
    }

    /** The media store's one video, at the path the test wrote. */
    public static class VideoStore extends ContentProvider {
        /**
         * Set by the test before the provider is queried, and read by the provider's query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // One row whose values are an id, the path and a duration in milliseconds, in that
            // order. MatrixCursor accepts it only when the projection has three columns. Id 7 and
            // 8000 match the content URI and the metadata the test registers.
            cursor.addRow(new Object[]{7, path, 8000});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Nothing is stored: the provider only answers queries.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void chosenLocalVideoIsCutEditedAndGoesToRelease() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "holiday.mp4");
        // Text stands in as the file's content, so the release step can show that the bytes came
        // through cut and edit unchanged.
        Files.writeString(video.toPath(), "a local video");
        VideoStore.path = video.getPath();
        // Registered under the MediaStore authority, so the app's media queries reach VideoStore.
        Robolectric.setupContentProvider(VideoStore.class, MediaStore.AUTHORITY);
        Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7");
        // Gives the content URI for id 7 a duration of 8000 ms.
        ShadowMediaMetadataRetriever.addMetadata(uri.toString(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");

        RecordVideoActivity record = launch(RecordVideoActivity.class);
        click(record, R.id.tvAlbum);
        ChooseVideoActivity choose = next(record, ChooseVideoActivity.class);
        RecyclerView videos = choose.findViewById(R.id.rvVideo);
        // The chooser loads the videos asynchronously and must list exactly one.
        waitFor("the local videos", () -> videos.getAdapter().getItemCount() == 1);
        clickItem(videos, 0);
        assertTrue(choose.isFinishing());

        TCVideoCutActivity cut = next(choose, TCVideoCutActivity.class);
        ((SeekBar) cut.findViewById(R.id.sbCutStart)).setProgress(2);
        // A start of 2 with the 8000 ms length gives the range 00:02 to 00:08.
        assertEquals("00:02 - 00:08", ((TextView) cut.findViewById(R.id.tvCutTime)).getText().toString());
        click(cut, R.id.m_right_text);
        // The cut runs asynchronously, so the wait holds until it has started the next screen.
        waitFor("the cut", () -> shadowOf(cut).peekNextStartedActivity() != null);
        TCVideoEditerActivity edit = next(cut, TCVideoEditerActivity.class);
        click(edit, R.id.m_right_text);
        waitFor("the edit", () -> shadowOf(edit).peekNextStartedActivity() != null);

        Intent release = shadowOf(edit).getNextStartedActivity();
        assertEquals(ReleaseVideoActivity.class.getName(), release.getComponent().getClassName());
        // The release screen gets the very text written at the start.
        assertEquals("a local video", new String(readAll(release.getStringExtra("key_video_editer_path"))));
        assertTrue(new File(release.getStringExtra("coverpath")).length() > 0);
    }

    /**
     * Turns an IOException into an AssertionError so callers need no throws clause.
     */
    private static byte[] readAll(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
