/*
 * Opens my collections from the main screen's my tab and checks both pages, goods and videos,
 * against the buyer's seeded collections. Each test taps a row to check what it opens, then
 * uncollects the row through a confirmation dialog and waits for the list to empty. The main
 * screen's controller is kept in a field, so myPageListsNone can pause and resume it; that makes
 * my page reload and shows the backend no longer lists the item.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldavio.beautiful.module.video.view.SingleVideoBrowserActivity;
import com.veldavio.beautiful.ui.cover.CoverActivity;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.MyCollectionActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** My collections: collected goods and videos, opened from my page; a tap opens one, uncollect removes it. */
public class CollectionTest extends AppTest {

    /**
     * Set by openCollections and used after the uncollect to cycle the main screen.
     */
    private ActivityController<MainActivity> mainScreen;

    private MyCollectionActivity openCollections() {
        signIn(BUYER);
        mainScreen = build(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        main.findViewById(R.id.tab_my).performClick();
        // My page's views appear only once the tab's page is shown, so the wait comes before the
        // second tap.
        waitFor("my page", () -> main.findViewById(R.id.tv_collection) != null);
        main.findViewById(R.id.tv_collection).performClick();
        return next(main, MyCollectionActivity.class);
    }

    private static RecyclerView page(MyCollectionActivity screen, int i) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Reads the list from the view of the pager's i-th fragment.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
    }

    private static View row(RecyclerView list, int i) {
        // Rows bind only after the collection request answers, so this waits for a view holder at
        // that position.
        waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** My page reloads its collections on return; the backend no longer lists the uncollected one. */
    private void myPageListsNone(int listId) {
        RecyclerView mine = mainScreen.get().findViewById(listId);
        // Pausing and resuming makes my page reload its collections from the backend.
        mainScreen.pause().resume();
        waitFor("my page's collections", () -> mine.getAdapter().getItemCount() == 0);
    }

    @Test
    public void collectedGoodsOpenTheDetailAndUncollectAfterConfirming() {
        MyCollectionActivity screen = openCollections();
        RecyclerView goods = page(screen, 0);
        View row = row(goods, 0);
        assertEquals("双面绣猫团扇", text(row, R.id.goods_title));
        assertEquals("688", text(row, R.id.tv_price));
        row.performClick();
        // The row opens the goods detail for commodity 101.
        assertEquals(101L, next(screen, CoverActivity.class).getIntent().getLongExtra("commodityId", 0));

        row.findViewById(R.id.iv_like).performClick();
        assertEquals("确定要取消收藏吗？", text(screen.getWindow().getDecorView(), R.id.tv_title));
        screen.findViewById(R.id.tv_cancel).performClick();
        // Runs the tasks already queued, so the cancelled dialog has had its effect before the
        // count is read.
        pass(Duration.ZERO);
        assertEquals(1, goods.getAdapter().getItemCount());
        // A second control on the row starts the same uncollect, and this time it is confirmed.
        row.findViewById(R.id.textView18).performClick();
        screen.findViewById(R.id.tv_succes).performClick();
        waitFor("the row to go", () -> goods.getAdapter().getItemCount() == 0);
        myPageListsNone(R.id.rv_goods);
    }

    @Test
    public void collectedVideosOpenTheBrowserAndUncollectAfterConfirming() {
        MyCollectionActivity screen = openCollections();
        ((SlidingTabLayout) screen.findViewById(R.id.slidingTabLayout)).getTitleView(1).performClick();
        RecyclerView videos = page(screen, 1);
        View row = row(videos, 0);
        assertEquals("双面绣是怎样绣成的", text(row, R.id.tv_desc));
        assertEquals("苏绣坊主", text(row, R.id.tv_name));
        row.performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(SingleVideoBrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The video row opens the single-video browser for video 205.
        assertEquals(205, browser.getIntExtra("videoId", 0));

        row.findViewById(R.id.iv_like).performClick();
        // The confirmation dialog from the like icon is accepted straight away.
        screen.findViewById(R.id.tv_succes).performClick();
        waitFor("the row to go", () -> videos.getAdapter().getItemCount() == 0);
        myPageListsNone(R.id.rv_collect_video);
    }
}
