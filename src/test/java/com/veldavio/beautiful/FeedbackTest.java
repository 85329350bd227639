/*
 * Drives the help and feedback screens reached from the settings. help walks from the buyer's My
 * tab through the settings to the help screen. feedback opens the form from there and fills in its
 * content and contact way. One test opens the first question's answer. The other two check that
 * feedback with a picture reaches the backend with its picture, and that feedback without one is
 * refused and never stored.
 */
package com.veldavio.beautiful;

import static com.veldavio.beautiful.MyPageTest.firstRow;
import static com.veldavio.beautiful.MyPageTest.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.SettingActivity;
import com.veldavio.beautiful.ui.my.setting.FeedbackActivity;
import com.veldavio.beautiful.ui.my.setting.FeedbackHelpActivity;
import com.veldavio.beautiful.ui.my.setting.RetrieveAccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import backend.Backend;

/** Help (questions and one answer) and feedback with pictures, reached from the settings. */
public class FeedbackTest extends AppTest {

    private static FeedbackHelpActivity help() {
        MainActivity main = MyPageTest.myTab(BUYER, "小美");
        SettingActivity settings = open(main, main.findViewById(R.id.my_setting), SettingActivity.class);
        // The feedback-and-help row of the settings opens the help screen.
        return open(settings, settings.findViewById(R.id.rlFeedbackHelp), FeedbackHelpActivity.class);
    }

    private static FeedbackActivity feedback(String content, String way) {
        FeedbackHelpActivity help = help();
        // The title bar's right-hand text opens the feedback form.
        FeedbackActivity feedback = open(help, help.findViewById(R.id.m_right_text), FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText(content);
        ((EditText) feedback.findViewById(R.id.et_way)).setText(way);
        return feedback;
    }

    @Test
    public void helpListsQuestionsAndOpensOneAnswer() {
        FeedbackHelpActivity help = help();
        RecyclerView questions = help.findViewById(R.id.rv_help);
        // The help screen lists three questions.
        waitFor("the questions", () -> questions.getAdapter().getItemCount() == 3);
        RetrieveAccountActivity answer = open(help, firstRow(questions), RetrieveAccountActivity.class);
        // The first question opens its answer with id 1 as an int extra.
        assertEquals(1, answer.getIntent().getIntExtra("id", 0));
        TextView title = answer.findViewById(R.id.m_title);
        // The answer's title is set once it loads.
        waitFor("the answer", () -> title.getText().toString().equals("忘记密码怎么办？"));
    }

    @Test
    public void feedbackWithAPictureIsSent() throws Exception {
        FeedbackActivity feedback = feedback("闪退了", "13800000001");
        // Row 0 of the picture list is the add tile.
        firstRow(feedback.findViewById(R.id.rv_img)).performClick();
        LocalMedia picture = PersonalInfoTest.picture(feedback, "shot.png");
        // PersonalInfoTest's helpers make a picture file and hand it to the screen as the
        // gallery's pick.
        PersonalInfoTest.picked(feedback, picture);
        assertTrue(feedback.findViewById(R.id.next).isEnabled());
        feedback.findViewById(R.id.next).performClick();
        // Sending is asynchronous, so the backend's feedbacks table is polled until it holds the
        // row.
        waitFor("the feedback sent", () -> Backend.rows("feedbacks").size() == 1);
        JsonObject sent = Backend.rows("feedbacks").get(0);
        assertEquals("闪退了", sent.get("feedbackContent").getAsString());
        assertEquals("13800000001", sent.get("contactWay").getAsString());
        try (InputStream in = new URL(sent.get("pictures").getAsString()).openStream()) {
            // The served picture matches the compressed file, so the upload sends the compressed
            // copy.
            assertArrayEquals(Files.readAllBytes(Path.of(picture.getCompressPath())), in.readAllBytes());
        }
        waitFor("the screen closed", feedback::isFinishing);
        // The success toast is read only after the screen has finished.
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithoutAPictureIsRefused() {
        FeedbackActivity feedback = feedback("闪退了", "13800000001");
        assertFalse(feedback.findViewById(R.id.next).isEnabled());
        // performClick calls the listener even on a disabled view, so the refusal toast still
        // shows.
        feedback.findViewById(R.id.next).performClick();
        assertEquals("请上传问题图片", ShadowToast.getTextOfLatestToast());
        // Two seconds give any send that had started time to reach the backend before the table is
        // counted.
        pass(Duration.ofSeconds(2));
        assertEquals(0, Backend.rows("feedbacks").size());
    }
}
