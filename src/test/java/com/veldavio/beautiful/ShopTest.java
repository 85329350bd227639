/*
 * Tests the My shop screen for buyers and merchants, the shelf listing a merchant's commodities,
 * and the assistant chat. openShop signs in and goes from the My tab to ShopActivity. page takes a
 * fragment from a ViewPager's FragmentPagerAdapter so its view can be read; the shop's page 0
 * holds an inner pager whose second tab is the shelf. ids turns a list's adapter data into
 * commodity ids, so the shelf and the picker can be compared after Backend.saleStatus changes one
 * commodity.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.veldavio.beautiful.model.Information;
import com.veldavio.beautiful.net.bean.response.CommodityResponse;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.ShopActivity;
import com.veldavio.beautiful.ui.my.shop.AssistantActivity;
import com.veldavio.beautiful.ui.my.shop.QiYuActivity;
import com.veldavio.beautiful.ui.video.AddItemActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Objects;

import backend.Backend;

/** My shop: the become-merchant view, a merchant's commodities and information, customer service. */
public class ShopTest extends AppTest {

    private static ShopActivity openShop(String phone) {
        signIn(phone);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tab_my).performClick();
        // The shop entry is found only once the My page has been built, so the test waits for it
        // instead of clicking right after switching tabs.
        waitFor("my page", () -> main.findViewById(R.id.my_shop) != null);
        main.findViewById(R.id.my_shop).performClick();
        return next(main, ShopActivity.class);
    }

    /**
     * Returns fragment i from the pager's adapter. Callers read its view, which stays null until
     * the fragment has been created and shown.
     */
    private static Fragment page(View root, int i) {
        ViewPager pager = root.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void nonMerchantIsOfferedToBecomeOneThroughCustomerService() {
        ShopActivity shop = openShop(BUYER);
        // A buyer sees the no-merchant view and not the merchant one. Its button opens the
        // customer-service chat, which then loads a fragment into fl_chat.
        waitFor("the merchant profile", () -> shop.findViewById(R.id.no_merchants).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shop.findViewById(R.id.yes_merchants).getVisibility());
        shop.findViewById(R.id.become_merchant).performClick();
        QiYuActivity chat = next(shop, QiYuActivity.class);
        assertEquals("美呆了小助手", text(chat.getWindow().getDecorView(), R.id.m_title));
        waitFor("the chat page", () -> chat.getSupportFragmentManager().findFragmentById(R.id.fl_chat) != null);
    }

    @Test
    public void merchantCommoditiesLoadAndRefresh() {
        ShopActivity shop = openShop(MERCHANT);
        waitFor("the merchant profile", () -> shop.findViewById(R.id.yes_merchants).getVisibility() == View.VISIBLE);
        View commodities = page(shop.getWindow().getDecorView(), 0).getView();
        ((SlidingTabLayout) commodities.findViewById(R.id.slidingTabLayout)).getTitleView(1).performClick();
        View shelf = page(commodities, 1).getView();
        RecyclerView list = shelf.findViewById(R.id.recyclerView);
        waitFor("the shop's commodities", () -> list.getAdapter().getItemCount() == 7);

        SmartRefreshLayout refresh = shelf.findViewById(R.id.refresh);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The current data list is kept by reference. The reload counts as done only when the
        // adapter holds a different list object and the refresh layout is back to
        // RefreshState.None. Each poll passes 100 ms.
        Object loaded = adapter.getData();
        refresh.autoRefresh();
        waitFor("the reload and the refresh's end", () -> {
            pass(Duration.ofMillis(100));
            return adapter.getData() != loaded && refresh.getState() == RefreshState.None;
        });
        assertEquals(7, adapter.getItemCount());
    }

    /** The ids of the commodities a list shows (the shelf wraps them, after its title row). */
    private static List<Integer> ids(RecyclerView list) {
        // Maps each item to its commodity: Information rows give their mResponse, and other items
        // are cast to CommodityResponse. Null responses, such as the shelf's title row, are
        // dropped, and any other item type fails the cast.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(o -> o instanceof Information ? ((Information) o).mResponse : (CommodityResponse) o)
                .filter(Objects::nonNull).map(CommodityResponse::getCommodityId).toList();
    }

    @Test
    public void shelfAndPickerLeaveOutCommoditiesOffSale() {
        // The second merchant's shop holds 107-112; 112 is off sale.
        ShopActivity shop = openShop("13800000003");
        waitFor("the merchant profile", () -> shop.findViewById(R.id.yes_merchants).getVisibility() == View.VISIBLE);
        View commodities = page(shop.getWindow().getDecorView(), 0).getView();
        ((SlidingTabLayout) commodities.findViewById(R.id.slidingTabLayout)).getTitleView(1).performClick();
        View shelf = page(commodities, 1).getView();
        RecyclerView list = shelf.findViewById(R.id.recyclerView);
        // At first 107 through 111 are listed; 112 is absent because it is off sale.
        waitFor("the shelf", () -> ids(list).equals(List.of(107, 108, 109, 110, 111)));

        // Backend.saleStatus takes 108 off sale. After a refresh the shelf drops it, and a freshly
        // launched picker offers the same four ids.
        Backend.saleStatus(108, false);
        SmartRefreshLayout refresh = shelf.findViewById(R.id.refresh);
        refresh.autoRefresh();
        waitFor("the shelf without 108", () -> {
            pass(Duration.ofMillis(100));
            return ids(list).equals(List.of(107, 109, 110, 111));
        });

        AddItemActivity picker = launch(AddItemActivity.class);
        RecyclerView offered = picker.findViewById(R.id.recyclerView);
        waitFor("the picker", () -> ids(offered).equals(List.of(107, 109, 110, 111)));
    }

    @Test
    public void merchantInformationIsSaved() {
        ShopActivity shop = openShop(MERCHANT);
        ((ViewPager) shop.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_edit).getVisibility());
        // The page's view can still be null right after the switch, so the wait checks for null
        // before reading the shop name.
        waitFor("the information", () -> page(shop.getWindow().getDecorView(), 1).getView() != null
                && text(page(shop.getWindow().getDecorView(), 1).getView(), R.id.tv_shop_name).equals("苏绣坊"));
        View info = page(shop.getWindow().getDecorView(), 1).getView();
        assertEquals("13800000002", text(info, R.id.tv_phone));
        ((TextView) info.findViewById(R.id.tv_shop_name)).setText("苏绣坊镇湖店");
        // The edited name is saved, confirmed by the toast, and then read back in a new
        // ShopActivity.
        info.findViewById(R.id.btn_save).performClick();
        waitFor("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        ShopActivity again = openShop(MERCHANT);
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor("the saved information", () -> {
            View saved = page(again.getWindow().getDecorView(), 1).getView();
            return saved != null && text(saved, R.id.tv_shop_name).equals("苏绣坊镇湖店");
        });
    }

    @Test
    public void assistantShowsItsMessagesAndQuickReplies() {
        AssistantActivity assistant = launch(AssistantActivity.class);
        RecyclerView messages = assistant.findViewById(R.id.recycler_view);
        RecyclerView quick = assistant.findViewById(R.id.recycler_view_quick);
        // The assistant starts with 4 messages and 3 quick replies. Tapping a quick reply removes
        // it from the quick list, and sending typed text adds one message.
        assertEquals(4, messages.getAdapter().getItemCount());
        assertEquals(3, quick.getAdapter().getItemCount());
        // Rows are bound only after layout, so the wait lets the quick list produce its first view
        // holder before it is clicked.
        waitFor("the quick replies", () -> quick.findViewHolderForAdapterPosition(0) != null);
        quick.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, quick.getAdapter().getItemCount());
        ((TextView) assistant.findViewById(R.id.chat_input_edit)).setText("你好");
        assistant.findViewById(R.id.chat_input_send).performClick();
        assertEquals(5, messages.getAdapter().getItemCount());
    }
}
