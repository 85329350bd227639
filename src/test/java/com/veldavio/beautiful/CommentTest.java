/*
 * Drives the app's comment screens against the backend. received builds an order up to the point
 * where it waits for the buyer's comment, and leaves the buyer signed in. The first test publishes
 * a rated comment with one picture through the publish screen, then reads it back on the goods
 * detail's comments page. The second test seeds eleven comments straight through the repository,
 * checks paging and refresh on a commodity's list, and checks that an order's list refuses both
 * refresh and load more.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.veldavio.beautiful.net.bean.request.OrderCommentRequest;
import com.veldavio.beautiful.net.bean.response.CommentResponse;
import com.veldavio.beautiful.ui.cover.CoverActivity;
import com.veldavio.beautiful.ui.cover.fragment.CoverFragment5;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.OrderActivity;
import com.veldavio.beautiful.ui.my.order.PublishCommentsActivity;
import com.veldavio.beautiful.ui.my.order.ViewCommentsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Comments: the buyer publishes them on a received order; they are read by order and by commodity. */
public class CommentTest extends AppTest {

    /** A received order of the commodity waiting for the buyer's comment (set-up through the app's calls). */
    static int received(long commodityId) {
        // The order is made and delivered before the buyer signs in, so the confirm-take call
        // below runs as the buyer, and callers are left signed in as the buyer.
        int id = OrderTest.order("COMMON", true, commodityId).getOrderId();
        OrderTest.deliver(id);
        signIn(BUYER);
        // blockingFirst waits for the call's first result, so the order has already moved to its
        // received state when this returns.
        assertTrue(OrderTest.repo().mineOrdersOrderIdConfirmTake(id).blockingFirst().getResultStatus());
        return id;
    }

    /**
     * The adapter's element type is erased at runtime, hence the unchecked cast. getData is the
     * adapter's backing list, so it counts loaded comments and not header rows.
     */
    @SuppressWarnings("unchecked")
    static List<CommentResponse> comments(RecyclerView list) {
        return ((BaseQuickAdapter<CommentResponse, ?>) list.getAdapter()).getData();
    }

    /** The comments page of the goods detail, once it has its list. */
    static List<CommentResponse> shown(CoverActivity cover) {
        // A pager page may not have its view or its adapter yet. Such a page is skipped rather
        // than throwing, so callers can poll this inside waitFor.
        for (Fragment f : cover.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoverFragment5 && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                if (list.getAdapter() != null) return comments(list);
            }
        }
        // An empty list makes a size check fail, so waitFor keeps polling until the page is ready.
        return new ArrayList<>();
    }

    @Test
    public void buyerPublishesAScoredCommentWithAPictureThatTheGoodsDetailShows() throws Exception {
        int id = received(101L);
        OrderActivity orders = OrderTest.openOrders();
        // Tab 4 of the buyer's orders is where the received order waits for its comment.
        RecyclerView toComment = OrderTest.list(orders, OrderTest.BUY, 4);
        waitFor("the received order", () -> OrderTest.count(toComment) == 1);
        View go = OrderTest.row(orders, toComment, 0, R.id.deliverConfirm);
        // On a received order, the row's confirm button reads as the entry to commenting.
        assertEquals("去评价", OrderTest.text(go));
        go.performClick();
        // A device parcels the order handed over, with the goods' latest comments in it.
        Parcel parcel = Parcel.obtain();
        // peekNext leaves the intent in place for next() below. Writing it to a parcel fails if
        // any extra cannot be parcelled, which a started activity in the test would not otherwise
        // check.
        shadowOf(orders).peekNextStartedActivity().writeToParcel(parcel, 0);
        parcel.recycle();
        PublishCommentsActivity publish = next(orders, PublishCommentsActivity.class);

        // Row 0 is the order's first commodity, which holds the rating bar, the text and the
        // picture list.
        View item = OrderTest.item(publish, publish.findViewById(R.id.recyclerView), 0);
        ((RatingBar) item.findViewById(R.id.srBar)).setRating(4);
        EditText content = item.findViewById(R.id.et_content);
        content.requestFocus();
        content.setText("针脚细密，很喜欢");
        View submit = publish.findViewById(R.id.m_right_text);
        // Both a rating and text are set, yet submitting still needs a picture.
        assertFalse("no picture yet", submit.isEnabled());

        // The add tile opens the gallery; the test answers for it with one picture.
        OrderTest.item(publish, item.findViewById(R.id.rv_img), 0).performClick();
        // getNextStartedActivity consumes the gallery intent, so it does not count as the next
        // screen later on.
        assertNotNull(shadowOf(publish).getNextStartedActivity());
        // A real file in the app's cache gives the upload actual bytes, which are compared with
        // the served picture at the end.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fan.jpg");
        byte[] bytes = "a picture of the fan".getBytes();
        Files.write(picture.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Both paths point to the same file, so either one the app reads resolves to these bytes.
        media.setAndroidQToPath(picture.getPath());
        media.setMimeType("image/jpeg");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The static result listener is what the gallery would call. Calling it directly delivers
        // the one picture without any gallery screen.
        PictureSelectionConfig.listener.onResult(picked);
        assertTrue(submit.isEnabled());
        // Emptied, the comment has no text to send.
        content.setText("");
        assertFalse(submit.isEnabled());
        content.setText("针脚细密，很喜欢");
        assertTrue(submit.isEnabled());

        submit.performClick();
        // The upload and the comment call are asynchronous, so the success toast is polled for.
        waitFor("the comment", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(publish.isFinishing());
        // Once commented, the order's status moves to FINISHED.
        assertEquals("FINISHED", OrderTest.status(id));

        CoverActivity.start(publish, 101L);
        CoverActivity cover = next(publish, CoverActivity.class);
        ViewPager pages = cover.findViewById(R.id.viewPager);
        waitFor("the goods detail", () -> pages.getAdapter() != null);
        // Page index 4 is the fifth of six tabs, the comments page. Passing false switches pages
        // without a smooth scroll.
        pages.setCurrentItem(4, false);
        // Idling the main looper runs the pending fragment work, so the comments page gets its
        // view and starts loading.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor("the goods' comments", () -> shown(cover).size() == 3);
        // The new comment is read from index 0, so the list is expected to put the newest comment
        // first.
        CommentResponse mine = shown(cover).get(0);
        // The rating of 4 comes back as a float score, so the concatenated text ends in "4.0".
        assertEquals("针脚细密，很喜欢 4.0", mine.getCommentContent() + " " + mine.getScore());
        try (var in = new URL(mine.getCommentPictures()).openStream()) {
            // Byte-for-byte equality shows the picture was uploaded as written, with nothing
            // changed on the way.
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void commodityCommentsArePagedAndRefreshedWhileAnOrdersAreNot() {
        // Eleven comments, one over the first page of 10, so a second page holds exactly one. Each
        // comment needs its own received order.
        for (int i = 0; i < 11; i++) {
            List<OrderCommentRequest> one = new ArrayList<>();
            // Sending through the repository skips the publish screen, including its need for a
            // picture.
            one.add(new OrderCommentRequest(103L, 5f, "第" + i + "枚书签", ""));
            assertTrue(OrderTest.repo().mineOrdersOrderIdComment(received(103L), one).blockingFirst().getResultStatus());
        }
        MainActivity main = launch(MainActivity.class);
        ViewCommentsActivity.start(main, 103L);
        ViewCommentsActivity byCommodity = next(main, ViewCommentsActivity.class);
        RecyclerView list = byCommodity.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = byCommodity.findViewById(R.id.refresh);
        waitFor("the first page", () -> OrderTest.count(list) == 10);
        // autoLoadMore returns true only when it actually starts loading.
        assertTrue(refresh.autoLoadMore());
        pass(Duration.ofSeconds(2));
        // Each poll advances the clock by 100 ms, so the layout's closing animation can reach
        // RefreshState.None.
        waitFor("the second page and the end of loading", () -> {
            pass(Duration.ofMillis(100));
            return OrderTest.count(list) == 11 && refresh.getState() == RefreshState.None;
        });
        assertTrue(refresh.autoRefresh());
        pass(Duration.ofSeconds(2));
        // A refresh replaces the list with page 1 instead of appending to it, so the count drops
        // back from 11 to 10.
        waitFor("the first page again", () -> OrderTest.count(list) == 10);

        // A fresh received order of commodity 101, not yet commented, seen from the merchant's
        // side below.
        int id = received(101L);
        signIn(MERCHANT);
        OrderActivity orders = OrderTest.openOrders();
        RecyclerView toComment = OrderTest.list(orders, OrderTest.SOLD, 4);
        waitFor("the sold order", () -> OrderTest.count(toComment) == 1);
        // On a sold order, the waybill button reads as the entry to viewing its comments.
        View view = OrderTest.row(orders, toComment, 0, R.id.deliverWaybill);
        assertEquals("查看评价", OrderTest.text(view));
        view.performClick();
        ViewCommentsActivity byOrder = next(orders, ViewCommentsActivity.class);
        // The order's id travels as the int extra "orderId". 0 is only the default when the extra
        // is absent.
        assertEquals(id, byOrder.getIntent().getIntExtra("orderId", 0));
        RecyclerView none = byOrder.findViewById(R.id.recyclerView);
        // Nobody has commented on this order yet, so its list loads empty.
        waitFor("the order's comments", () -> OrderTest.count(none) == 0);
        SmartRefreshLayout fixed = byOrder.findViewById(R.id.refresh);
        // Both calls return false, so this screen starts neither a refresh nor a load more.
        assertFalse(fixed.autoRefresh());
        assertFalse(fixed.autoLoadMore());
    }
}
