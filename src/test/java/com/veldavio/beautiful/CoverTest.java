/*
 * Drives the goods detail screen and its side screens, checking the backend's state over HTTP
 * where the screens alone cannot show it. openCover launches the mall home, waits for its goods,
 * taps the named one and waits for the last tab's view. tab then finds any page's view by fragment
 * type. api reads the backend's resultData as a given phone's account, independently of who is
 * signed in in the app. The tests cover the tab contents, the process video, adding to the cart,
 * asking to make with a changed address under two payment ways, and the refusal when there is no
 * address.
 */
package com.veldavio.beautiful;

import static com.veldavio.beautiful.GoodsTest.row;
import static com.veldavio.beautiful.GoodsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.net.bean.response.MineOrderResponse;
import com.veldavio.beautiful.ui.cover.CoverActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.veldavio.beautiful.ui.cover.ShopInfoActivity;
import com.veldavio.beautiful.ui.cover.SingleVideoActivity;
import com.veldavio.beautiful.ui.cover.fragment.CoverFragment1;
import com.veldavio.beautiful.ui.cover.fragment.CoverFragment2;
import com.veldavio.beautiful.ui.cover.fragment.CoverFragment3;
import com.veldavio.beautiful.ui.cover.fragment.CoverFragment4;
import com.veldavio.beautiful.ui.cover.fragment.CoverFragment5;
import com.veldavio.beautiful.ui.cover.fragment.CoverFragment6;
import com.veldavio.beautiful.ui.good.AskMakeActivity;
import com.veldavio.beautiful.ui.good.BigPhotoActivity;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.widget.dialog.DefineDialog;
import com.veldavio.beautiful.ui.my.info.MyAddressActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/** The goods detail: its six tabs, the cart, asking to make and paying, the shop and big photos. */
public class CoverTest extends AppTest {

    /** Opens the detail of the named goods from the mall home. */
    private static CoverActivity openCover(String name) {
        MainActivity main = launch(MainActivity.class);
        RecyclerView goods = main.findViewById(R.id.goods_recycler);
        // The home must hold at least ten goods before a row is searched for by name.
        waitFor("mall/home", () -> goods.getAdapter() != null && GoodsTest.count(goods) >= 10);
        // find already adds the header count, so the position can go straight to row.
        row(goods, GoodsTest.find(goods, name)).performClick();
        CoverActivity cover = next(main, CoverActivity.class);
        // The detail counts as loaded once the sixth, buy tab has its view.
        waitFor("mall/commodities/{id}", () -> tab(cover, CoverFragment6.class) != null);
        return cover;
    }

    /**
     * Returns null while the page has no view, so callers can poll it inside waitFor.
     */
    private static View tab(CoverActivity cover, Class<? extends Fragment> type) {
        for (Fragment f : cover.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    private static int items(View page) {
        // getItemCount includes header rows, so two introductions under a header count as 3.
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** What the backend holds now, read as the given account. */
    private static JsonElement api(String phone, String path) throws Exception {
        // The base is joined without a separator, so the system property is expected to end with a
        // slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("beautiful.api.base") + "beautiful/app/v1/" + path).openConnection();
        // The backend's token for the phone makes the read run as that account.
        c.setRequestProperty("accessToken", Backend.token(phone));
        try (InputStream in = c.getInputStream()) {
            // getInputStream throws on an error status, which fails the test rather than returning
            // null.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("resultData");
        }
    }

    @Test
    public void detailShowsItsSixTabsShopAndPhotos() {
        signIn(BUYER);
        CoverActivity cover = openCover("双面绣猫团扇");
        // The title tab shows the name one character per line.
        assertEquals("双\n面\n绣\n猫\n团\n扇", ((TextView) tab(cover, CoverFragment1.class).findViewById(R.id.vTitle)).getText().toString());
        // Producer 1: three process steps, two introductions under a header, one culture page
        // under a header, and the commodity's two comments under a header.
        View process = tab(cover, CoverFragment2.class);
        assertEquals(3, items(process));
        assertEquals(3, items(tab(cover, CoverFragment3.class)));
        assertEquals(2, items(tab(cover, CoverFragment4.class)));
        // The comments load when their tab is reached.
        ((ViewPager) cover.findViewById(R.id.viewPager)).setCurrentItem(4);
        // The page indicator is one-based: index 4 shows as 5 of 6.
        assertEquals("5 / 6", text(cover.getWindow().getDecorView(), R.id.tvCurrentPage));
        View comments = tab(cover, CoverFragment5.class);
        waitFor("mall/commodities/101/comments", () -> items(comments) == 3);
        // Row 0 is the header, so row 1 is the first comment.
        assertEquals("包装用心，送人很合适。", text(row(comments.findViewById(R.id.recyclerView), 1), R.id.tvContent));
        View buy = tab(cover, CoverFragment6.class);
        assertEquals("20件可购买", text(buy, R.id.tvNumber1));
        assertEquals("苏绣坊", text(buy, R.id.shopName));

        // A process step's second picture opens the big photo at 2 of 2.
        View step = row(process.findViewById(R.id.recyclerView), 0);
        assertEquals("勾稿", text(step, R.id.vSubtitle));
        step.findViewById(R.id.image1).performClick();
        BigPhotoActivity photo = next(cover, BigPhotoActivity.class);
        assertEquals("2/2", text(photo.getWindow().getDecorView(), R.id.tv_index));
        // The black back button closes the big photo.
        photo.findViewById(R.id.iv_black).performClick();
        assertTrue(photo.isFinishing());

        // The shop name opens the shop: its producer and its six goods on sale.
        buy.findViewById(R.id.shopName).performClick();
        ShopInfoActivity shop = next(cover, ShopInfoActivity.class);
        RecyclerView info = shop.findViewById(R.id.rv_info);
        // The shop's rows load after the screen opens, so they are polled for.
        waitFor("mall/commodities/101/shop/1", () -> info.getAdapter().getItemCount() > 0);
        assertEquals("苏绣坊", text(shop.getWindow().getDecorView(), R.id.m_title));
        assertEquals("王巧云", text(row(info, 0), R.id.tv_name));
        // logo, introduction, two shop introductions, the goods title and six goods
        assertEquals(11, info.getAdapter().getItemCount());
        // Rows 0 to 4 are the logo, the introduction, the two shop introductions and the goods
        // title, so the first goods row is 5.
        assertEquals("双面绣猫团扇", text(row(info, 5), R.id.tv_goods_name));
    }

    @Test
    public void processVideoPlaysOnItsOwnScreen() {
        signIn(BUYER);
        CoverActivity cover = openCover("青花缠枝莲茶杯");
        View step = row(tab(cover, CoverFragment2.class).findViewById(R.id.recyclerView), 0);
        // The process step shows its video's length before it plays.
        assertEquals("01:05", text(step, R.id.tv_time));
        step.findViewById(R.id.videoView).performClick();
        SingleVideoActivity video = next(cover, SingleVideoActivity.class);
        StandardGSYVideoPlayer player = video.findViewById(R.id.video_pay);
        // Playback starts asynchronously, so the test waits for the player to reach its playing
        // state.
        waitFor("the player", () -> player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        assertEquals("拉坯", player.getTitleTextView().getText().toString());
        video.findViewById(R.id.iv_back).performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void buyTabAddsToCart() throws Exception {
        signIn(BUYER);
        View buy = tab(openCover("荷花绣片摆件"), CoverFragment6.class);
        buy.findViewById(R.id.addCart).performClick();
        // Each successful add shows a DefineDialog.
        waitFor("the first add", () -> ShadowDialog.getLatestDialog() instanceof DefineDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("商品已加入购物车", text(first.getWindow().getDecorView(), R.id.tv_define_tip));
        buy.findViewById(R.id.addCart).performClick();
        // The second dialog must be a new one, which shows the second add also went through.
        waitFor("the second add", () -> ShadowDialog.getLatestDialog() instanceof DefineDialog && ShadowDialog.getLatestDialog() != first);
        JsonObject line = api(BUYER, "mine/carts").getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("commodities").get(0).getAsJsonObject();
        assertEquals(102, line.get("commodityId").getAsInt());
        // Two adds merge into one cart line of commodity 102 with quantity 2.
        assertEquals(2, line.get("commodityQty").getAsInt());
    }

    @Test
    public void askToMakeWithAnotherAddressThenPay() throws Exception {
        signIn(BUYER);
        CoverActivity cover = openCover("双面绣猫团扇");
        tab(cover, CoverFragment6.class).findViewById(R.id.applicationProduction).performClick();
        AskMakeActivity ask = next(cover, AskMakeActivity.class);
        TextView place = ask.findViewById(R.id.tvPlace);
        // The default address arrives asynchronously.
        waitFor("the default address", () -> place.getText().toString().contains("平江路88号"));
        assertEquals(View.VISIBLE, place.getVisibility());
        assertEquals(View.VISIBLE, ask.findViewById(R.id.tvName).getVisibility());
        // The tip only shows when there is no address. askToMakeWantsAnAddress checks the opposite
        // case.
        assertEquals(View.GONE, ask.findViewById(R.id.tv_tip).getVisibility());

        // The address row opens the address list to pick from; the pick comes back as the result.
        ask.findViewById(R.id.ic_address).performClick();
        // The for-result intent is kept, so the picked address can be delivered back to this exact
        // request.
        ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
        // Robolectric does not start the address list itself, so it is built from the intent the
        // app sent.
        MyAddressActivity addresses = build(MyAddressActivity.class, pick.intent).setup().get();
        RecyclerView list = addresses.findViewById(R.id.swipeRecyclerView);
        waitFor("mine/addresses", () -> list.getAdapter().getItemCount() == 2);
        // The list wraps each row in its swipe menu; the row itself takes the tap.
        View picked = row(list, 1).findViewById(R.id.address);
        while (!picked.hasOnClickListeners()) picked = (View) picked.getParent();
        picked.performClick();
        assertTrue(addresses.isFinishing());
        Intent chosen = shadowOf(addresses).getResultIntent();
        // The result is handed back against the same intent that asked for it.
        shadowOf(ask).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        assertTrue(place.getText().toString().contains("南京东路100号"));

        // The order is made, and WeChat Pay without the WeChat app leaves it unpaid.
        ask.findViewById(R.id.confirmPayment).performClick();
        // The popup is only checked once it exists, since popup() is null before any popup has
        // been shown.
        waitFor("mall/apply", () -> popup() != null && popup().isShowing());
        assertEquals("688", text(popup().getContentView(), R.id.tvMoneyBottom));
        popup().getContentView().findViewById(R.id.cWeixin).performClick();
        popup().getContentView().findViewById(R.id.confirmPayment).performClick();
        // The pay type reads 1 once the WeChat prepay has been requested.
        waitFor("the WeChat prepay", () -> DataManager.Companion.getInstance().getPayType() == 1);
        // Without the WeChat app nothing completes the payment, so the screen stays open.
        assertFalse(ask.isFinishing());
        JsonObject order = api(BUYER, "mine/orders?pageNo=1&dataType=BUY").getAsJsonArray().get(0).getAsJsonObject();
        // The buyer's newest order is index 0, and it is still unpaid.
        assertEquals("UNPAID", order.get("orderStatus").getAsString());

        // A thank amount set once the order is made is not in it, so the popup keeps the order's sum.
        shadowOf(Looper.getMainLooper()).idle();
        ask.findViewById(R.id.setMoney).performClick();
        Dialog thanks = ShadowDialog.getLatestDialog();
        ((EditText) thanks.findViewById(R.id.et_content)).setText(".");
        thanks.findViewById(R.id.tv_define).performClick();
        assertEquals("感谢金格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) thanks.findViewById(R.id.et_content)).setText("5");
        thanks.findViewById(R.id.tv_define).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The same order pays from the balance; the shop has to agree to make it.
        ask.findViewById(R.id.confirmPayment).performClick();
        waitFor("the pay popup again", () -> popup().isShowing());
        assertEquals("688", text(popup().getContentView(), R.id.tvMoneyBottom));
        popup().getContentView().findViewById(R.id.cBalance).performClick();
        popup().getContentView().findViewById(R.id.confirmPayment).performClick();
        // A balance payment completes within the app, so the screen finishes.
        waitFor("the balance payment", ask::isFinishing);
        assertEquals("com.veldavio.beautiful.ui.my.cart.PayResultActivity", shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
        order = api(BUYER, "mine/orders?pageNo=1&dataType=BUY").getAsJsonArray().get(0).getAsJsonObject();
        // Paid, the order now waits for the shop to agree.
        assertEquals("WAIT_CONFIRM", order.get("orderStatus").getAsString());
        assertEquals("南京东路100号", order.getAsJsonObject("orderAddress").get("detailAddress").getAsString());
        // The wallet counts in hundredths of the shown sum: 688 shown is 68800 taken from the
        // starting 500000.
        assertEquals(500000 - 68800, api(BUYER, "mine/wallet").getAsJsonObject().get("balance").getAsInt());

        // Opened on that order, the screen asks again for its commodities.
        AskMakeActivity.start(cover, new Gson().fromJson(order, MineOrderResponse.class));
        AskMakeActivity again = next(cover, AskMakeActivity.class);
        again.findViewById(R.id.ic_address).performClick();
        // The same picked address is delivered to the new screen, since it has to be chosen again
        // there.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK, chosen);
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.confirmPayment).performClick();
        waitFor("mall/apply again", () -> popup().isShowing());
        assertEquals("688", text(popup().getContentView(), R.id.tvMoneyBottom));
        // Index 0 is now a newer unpaid order carrying the paid order's commodity with quantity 1.
        JsonObject asked = api(BUYER, "mine/orders?pageNo=1&dataType=BUY").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("UNPAID", asked.get("orderStatus").getAsString());
        JsonObject line = asked.getAsJsonArray("commodities").get(0).getAsJsonObject();
        assertEquals(order.getAsJsonArray("commodities").get(0).getAsJsonObject().get("commodityId"), line.get("commodityId"));
        assertEquals(1, line.get("commodityQty").getAsInt());
    }

    @Test
    public void askToMakeWantsAnAddress() throws Exception {
        // The second merchant has no address.
        signIn("13800000003");
        CoverActivity cover = openCover("双面绣猫团扇");
        tab(cover, CoverFragment6.class).findViewById(R.id.applicationProduction).performClick();
        AskMakeActivity ask = next(cover, AskMakeActivity.class);
        // The tip showing means the address list loaded and came back empty.
        waitFor("mine/addresses", () -> ask.findViewById(R.id.tv_tip).getVisibility() == View.VISIBLE);
        ask.findViewById(R.id.confirmPayment).performClick();
        // Waiting also lets butterknife take clicks again (its debounce is shared by all tests).
        waitFor("the toast", () -> "请选择地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ask.isFinishing());
        // No order was made for this account.
        assertEquals(0, api("13800000003", "mine/orders?pageNo=1&dataType=BUY").getAsJsonArray().size());
    }

    private static PopupWindow popup() {
        // The application shadow keeps the most recent popup window, whichever screen showed it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
