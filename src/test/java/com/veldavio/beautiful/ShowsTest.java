/*
 * Covers the stage screens reached from the video browser: program guides and their membership
 * question, my shows, buying a stage place, and a video's related commodities. openGuides opens
 * the browser through StageTest helpers and waits for the membership question. openMyShows
 * dismisses the question and opens my shows, and orderOne ticks one video and brings up the pay
 * popup. Results are checked against backend rows read with StageTest.row: the balance of account
 * 1 and the onShow flag of video 204.
 */
package com.veldavio.beautiful;

import static com.veldavio.beautiful.StageTest.controller;
import static com.veldavio.beautiful.StageTest.enterMain;
import static com.veldavio.beautiful.StageTest.openBrowser;
import static com.veldavio.beautiful.StageTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldavio.beautiful.module.video.view.VideoBrowserActivity;
import com.veldavio.beautiful.ui.cover.CoverActivity;
import com.veldavio.beautiful.ui.my.WalletActivity;
import com.veldavio.beautiful.ui.my.cart.PayResultActivity;
import com.veldavio.beautiful.ui.stage.ProgramGuidesActivity;
import com.veldavio.beautiful.ui.stage.RelatedCommoditiesActivity;
import com.veldavio.beautiful.ui.stage.ShowVideoActivity;
import com.veldavio.beautiful.ui.stage.WordSelectPayActivity;
import com.veldavio.beautiful.widget.dialog.ChoiceDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Program guides, my shows, buying a place on the stage, and a video's related commodities. */
public class ShowsTest extends AppTest {

    /** The program button of the browser's first page. */
    private static ProgramGuidesActivity openGuides() {
        // The guides screen shows its membership question once it loads, and the wait makes every
        // caller start with that dialog present.
        VideoBrowserActivity browser = openBrowser(enterMain(BUYER));
        controller(browser.findViewById(R.id.rvVideo), 0).findViewById(R.id.ivVideoProgram).performClick();
        ProgramGuidesActivity guides = next(browser, ProgramGuidesActivity.class);
        waitFor("the membership question", () -> question() != null);
        return guides;
    }

    /** The membership question, among the dialogs shown (the other tab's loading shows too). */
    private static ChoiceDialog question() {
        // Returns the first ChoiceDialog that is still showing, or null. The shown-dialogs list
        // also holds other dialog kinds and dialogs already dismissed, hence both filters.
        return (ChoiceDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ChoiceDialog && d.isShowing()).findFirst().orElse(null);
    }

    private static RecyclerView tab(ProgramGuidesActivity guides, int index) {
        ViewPager pager = guides.findViewById(R.id.viewPager);
        // Clicks the tab title first so the fragment at that index is shown and has a view, then
        // reads its recyclerView.
        guides.<SlidingTabLayout>findViewById(R.id.slidingTabLayout).getTitleView(index).performClick();
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
    }

    private static long balance() {
        // Balance of the user with accountId 1, read from the backend's users table.
        return row("users", "accountId", 1).get("balance").getAsLong();
    }

    private static boolean onShow(long videoId) {
        return row("videos", "videoId", videoId).get("onShow").getAsBoolean();
    }

    @Test
    public void aRecommendedShowOpensInTheBrowserAndHeritageAsksANonMemberToJoin() {
        ProgramGuidesActivity guides = openGuides();
        ChoiceDialog ask = question();
        // Cancelling closes the question and leaves the guides screen open for the recommended
        // tab.
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_choice_cancel).performClick();
        assertFalse(ask.isShowing());

        // Tab 1 lists two recommended shows; the first opens the browser showing that show's
        // description.
        RecyclerView shows = tab(guides, 1);
        waitFor("the recommended shows", () -> shows.getAdapter().getItemCount() == 2);
        shows.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoBrowserActivity browser = next(guides, VideoBrowserActivity.class);
        RecyclerView videos = browser.findViewById(R.id.rvVideo);
        waitFor("the show", () -> videos.getChildCount() > 0);
        assertEquals("周末剪窗花", ((TextView) controller(videos, 0).findViewById(R.id.tvVideoDesc)).getText().toString());
    }

    @Test
    public void joiningFromTheHeritageQuestionOpensTheWallet() {
        ProgramGuidesActivity guides = openGuides();
        ChoiceDialog ask = question();
        // Confirming the question sends the user to the wallet.
        ask.findViewById(R.id.tv_choice_define).performClick();
        assertFalse(ask.isShowing());
        next(guides, WalletActivity.class);
    }

    private static ShowVideoActivity openMyShows() {
        ProgramGuidesActivity guides = openGuides();
        // The question is dismissed directly, so the right title icon can be tapped.
        question().dismiss();
        guides.findViewById(R.id.m_right_img1).performClick();
        return next(guides, ShowVideoActivity.class);
    }

    @Test
    public void myShowsListTheVideosOnTheStage() {
        ShowVideoActivity mine = openMyShows();
        RecyclerView common = mine.findViewById(R.id.rv_video2);
        waitFor("my common shows", () -> common.getAdapter().getItemCount() == 2);
        // Both common shows land in the second list and none in the first.
        assertEquals(0, mine.<RecyclerView>findViewById(R.id.rv_video1).getAdapter().getItemCount());
    }

    private static View payPopup() {
        // The pay popup is the latest popup window the application recorded; its content view
        // holds the amount and the pay options.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** My shows' "more", one video ticked, then the order's pay popup. */
    private static WordSelectPayActivity orderOne(ShowVideoActivity mine) {
        // The selector offers the 2 videos not yet on show. Confirming with none ticked only
        // raises the pick-a-work toast.
        mine.findViewById(R.id.tv_more2).performClick();
        WordSelectPayActivity select = next(mine, WordSelectPayActivity.class);
        RecyclerView videos = select.findViewById(R.id.recyclerView);
        waitFor("my videos not on show", () -> videos.getAdapter().getItemCount() == 2);
        select.findViewById(R.id.m_right_text).performClick();
        assertEquals("请选择作品", ShadowToast.getTextOfLatestToast());

        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.choose).performClick();
        TextView confirm = select.findViewById(R.id.m_right_text);
        // Ticking the first video sets the confirm label's count to 1.
        assertEquals("确定(1)", confirm.getText().toString());
        pass(Duration.ofMillis(10)); // the title bar takes one click a frame
        confirm.performClick();
        waitFor("the pay popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The popup's amount for one video is 9.9.
        assertEquals("9.9", ((TextView) payPopup().findViewById(R.id.tvMoneyBottom)).getText().toString());
        return select;
    }

    @Test
    public void buyingAShowWithTheBalancePutsTheVideoOnStage() {
        ShowVideoActivity mine = openMyShows();
        WordSelectPayActivity select = orderOne(mine);
        payPopup().findViewById(R.id.confirmPayment).performClick();
        waitFor("the pay result", () -> shadowOf(select).peekNextStartedActivity() != null);
        PayResultActivity result = next(select, PayResultActivity.class);
        assertEquals("支付成功", result.<TextView>findViewById(R.id.pay_status).getText().toString());
        // Paying from the balance puts video 204 on show and lowers the balance from 500000 by
        // 990, which is the popup's 9.9 counted in hundredths.
        assertTrue(onShow(204));
        assertEquals(500000 - 990, balance());
    }

    @Test
    public void aWeChatPaymentWithoutTheWalletAppLeavesTheShowUnpaid() {
        ShowVideoActivity mine = openMyShows();
        WordSelectPayActivity select = orderOne(mine);
        View pay = payPopup();
        // Choosing WeChat and confirming starts nothing within 2 s, and leaves both the show flag
        // and the balance untouched.
        pay.findViewById(R.id.cWeixin).performClick();
        pay.findViewById(R.id.confirmPayment).performClick();
        pass(Duration.ofSeconds(2));
        assertNull(shadowOf(select).peekNextStartedActivity());
        assertFalse(onShow(204));
        assertEquals(500000, balance());
    }

    @Test
    public void aVideosRelatedCommodityOpensItsDetail() {
        VideoBrowserActivity browser = openBrowser(enterMain(BUYER));
        controller(browser.findViewById(R.id.rvVideo), 0).findViewById(R.id.ivCommodity).performClick();
        RelatedCommoditiesActivity related = next(browser, RelatedCommoditiesActivity.class);
        RecyclerView list = related.findViewById(R.id.recyclerView);
        // The first video's commodity icon lists 2 commodities; opening the first passes
        // commodityId 107 to the detail screen.
        waitFor("the commodities of 210", () -> list.getAdapter().getItemCount() == 2);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CoverActivity detail = next(related, CoverActivity.class);
        assertEquals(107L, detail.getIntent().getLongExtra("commodityId", 0));
    }
}
