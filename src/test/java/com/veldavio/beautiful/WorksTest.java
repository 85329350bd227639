/*
 * Drives the "my works" screen from the main screen's my tab. It opens the list and checks that
 * the first tile starts recording and the second starts playback with its video URL. It then
 * enters choose mode, picks two videos and confirms their deletion in the dialog. Last, it checks
 * that both the works list and the my page's own video list shrink to match.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.beautiful.module.shooting.module.record.view.RecordVideoActivity;
import com.veldavio.beautiful.ui.cover.SingleVideoActivity;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.WordSelectDeleteActivity;
import com.veldavio.beautiful.widget.dialog.ChoiceDialog;

import org.junit.Test;

import backend.Backend;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My works: my videos from my page; the first tile records, a video plays, chosen ones are deleted. */
public class WorksTest extends AppTest {

    /**
     * Rows are laid out asynchronously, and findViewHolderForAdapterPosition gives null for a
     * position not yet laid out, so the helper waits for the holder before taking its view.
     */
    private static View row(RecyclerView list, int i) {
        waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(WordSelectDeleteActivity works, int id) {
        return ((TextView) works.findViewById(id)).getText().toString();
    }

    @Test
    public void myWorksPlayRecordAndDeleteTheChosen() {
        signIn(BUYER);
        ActivityController<MainActivity> mainScreen = build(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        main.findViewById(R.id.tab_my).performClick();
        waitFor("my page", () -> main.findViewById(R.id.tv_works) != null);
        main.findViewById(R.id.tv_works).performClick();
        WordSelectDeleteActivity works = next(main, WordSelectDeleteActivity.class);
        RecyclerView list = works.findViewById(R.id.recyclerView);
        // The five items are the record tile at position 0 plus four videos, as the count of 4 in
        // choose mode shows.
        waitFor("my videos", () -> list.getAdapter().getItemCount() == 5);

        row(list, 0).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // intent the play click starts.
        assertEquals(RecordVideoActivity.class.getName(), shadowOf(works).getNextStartedActivity().getComponent().getClassName());
        row(list, 1).performClick();
        Intent play = shadowOf(works).getNextStartedActivity();
        assertEquals(SingleVideoActivity.class.getName(), play.getComponent().getClassName());
        // Backend.start returns the running server's port on a second call, so the expected URL
        // uses the same base the seed's {base} was filled with.
        assertEquals("http://127.0.0.1:" + Backend.start() + "/media/v204.mp4", play.getStringExtra("videoUrl"));

        works.findViewById(R.id.m_right_text).performClick();
        assertEquals("选择作品", text(works, R.id.m_title));
        // Choose mode drops the record tile and leaves the four videos.
        assertEquals(4, list.getAdapter().getItemCount());
        works.findViewById(R.id.m_right_text).performClick();
        // With nothing chosen, pressing delete must not open the confirmation dialog.
        assertFalse("nothing chosen, nothing to confirm", ShadowDialog.getLatestDialog() instanceof ChoiceDialog);
        row(list, 0).findViewById(R.id.choose).performClick();
        row(list, 1).findViewById(R.id.choose).performClick();
        assertEquals("删除(2)", text(works, R.id.m_right_text));
        works.findViewById(R.id.m_right_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choice_define).performClick();
        // Four videos less the two chosen leaves two, and the record tile comes back with normal
        // mode, giving 3.
        waitFor("the chosen to go", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("我的作品", text(works, R.id.m_title));

        RecyclerView mine = main.findViewById(R.id.rv_video);
        // The my page is expected to refresh its list on resume and then hold only the two videos
        // that are left.
        mainScreen.pause().resume();
        waitFor("my page's videos", () -> mine.getAdapter().getItemCount() == 2);
    }
}
