/*
 * Walks my page's wallet through its screens against the test backend: the balance with the
 * recharge and membership tabs, paying a recharge by Alipay or WeChat, buying membership, and
 * paging the trade details. A payment goes from a list row to the pay popup and its confirm
 * button, and ends on the pay result screen, whose button returns to a freshly loaded wallet. The
 * main screen's controller is kept in fields so a test can resume it and check my page after
 * paying.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.net.DataRepository;
import com.veldavio.beautiful.net.bean.request.Commodity;
import com.veldavio.beautiful.net.bean.request.MallApplyRequest;
import com.veldavio.beautiful.net.bean.request.Shop;
import com.veldavio.beautiful.net.bean.response.TradeDetailResponse;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.WalletActivity;
import com.veldavio.beautiful.ui.my.cart.PayResultActivity;
import com.veldavio.beautiful.ui.my.wallet.DetailedActivity;
import com.veldavio.beautiful.ui.my.wallet.TransactionRecordsActivity;
import com.veldavio.beautiful.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The wallet: balance, recharge, membership and the trade details, reached from my page. */
public class WalletTest extends AppTest {

    /**
     * Set by openWallet, so the membership test can pause and resume the same main screen it
     * opened.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    @Before
    public void noPaymentUnderway() {
        // The DataManager singleton outlives each test, so a pay type or VIP flag left by an
        // earlier payment would let paidByWeChat's wait for pay type 2 pass too early.
        DataManager.Companion.getInstance().setPayType(-1);
        DataManager.Companion.getInstance().savePayVip(false);
    }

    private WalletActivity openWallet(String phone) {
        signIn(phone);
        mainScreen = build(MainActivity.class).setup();
        main = mainScreen.get();
        main.findViewById(R.id.tab_my).performClick();
        // The wallet entry exists only once my page is in place.
        waitFor("my page", () -> main.findViewById(R.id.my_wallet) != null);
        main.findViewById(R.id.my_wallet).performClick();
        return loaded(next(main, WalletActivity.class));
    }

    private static WalletActivity loaded(WalletActivity wallet) {
        // The wallet counts as loaded once its pager has an adapter; tabs and pages are read only
        // after that.
        waitFor("the wallet", () -> ((ViewPager) wallet.findViewById(R.id.viewPager)).getAdapter() != null);
        return wallet;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the activity's whole window rather than only its content view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView page(WalletActivity wallet, int i) {
        ViewPager pager = wallet.findViewById(R.id.viewPager);
        // Takes the fragment for tab i from the pager's adapter and returns the recyclerView in
        // its view; that fragment must already have a view, or getView returns null.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
    }

    private static View row(RecyclerView list, int i) {
        // Rows bind only after the adapter gets its data, so this waits for the holder at position
        // i before returning its view.
        waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static View payPopup() {
        waitFor("the pay popup", () -> {
            // The popup is whichever PopupWindow the application showed last, and it must still be
            // showing.
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static <T extends Activity> T await(Activity from, Class<T> type) {
        // Used where the next screen starts only after a backend answer, so it waits for any
        // started activity before next checks its type.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** WeChat can't pay here: the provider tells the backend, WeChat hands the app a success. */
    private static PayResultActivity paidByWeChat(String phone) {
        // Waiting for pay type 2 keeps settle from running before the app has asked for the WeChat
        // payment.
        waitFor("the prepay", () -> DataManager.Companion.getInstance().getPayType() == 2);
        // Settles this user's pending payment on the backend, as the payment provider would.
        Backend.settle(phone);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class);
        // The success response goes straight to the entry activity, which leads on to the result
        // screen.
        entry.onResp(resp);
        return next(entry, PayResultActivity.class);
    }

    @Test
    public void walletShowsBalanceAndTheRechargeAndMembershipTabs() {
        WalletActivity wallet = openWallet(BUYER);
        // The buyer starts with a balance of 5000.
        assertEquals("5000", text(wallet, R.id.tv_balance));
        SlidingTabLayout tabs = wallet.findViewById(R.id.slidingTabLayout);
        assertEquals("充值", tabs.getTitleView(0).getText().toString());
        assertEquals("购买会员", tabs.getTitleView(1).getText().toString());
        // There are four recharge rows; row 3 holds the control for another amount, used in a
        // later test.
        assertEquals(4, page(wallet, 0).getAdapter().getItemCount());
        assertEquals("¥500", text(row(page(wallet, 0), 1), R.id.tv_price));
        tabs.getTitleView(1).performClick();
        assertEquals("¥199", text(row(page(wallet, 1), 1), R.id.tv_price));
    }

    @Test
    public void rechargeByAlipayAnswersUnpaid() {
        WalletActivity wallet = openWallet(BUYER);
        row(page(wallet, 0), 1).performClick();
        View pop = payPopup();
        // The popup shows the chosen row's amount without a currency sign.
        assertEquals("500", text(pop, R.id.tvMoneyBottom));
        pop.findViewById(R.id.cZhifubao).performClick();
        pop.findViewById(R.id.confirmPayment).performClick();
        PayResultActivity result = await(wallet, PayResultActivity.class);
        // The Alipay path ends on a failed result, and the balance read below stays at 5000.
        assertEquals("支付失败", text(result, R.id.pay_status));
        result.findViewById(R.id.go_to).performClick();
        assertEquals("5000", text(loaded(next(result, WalletActivity.class)), R.id.tv_balance));
    }

    @Test
    public void rechargeOfAnotherAmountPaidByWeChatRaisesTheBalance() {
        WalletActivity wallet = openWallet(BUYER);
        row(page(wallet, 0), 3).findViewById(R.id.tv_other).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.tv_define).performClick();
        // Confirming with an empty field only shows this toast and leaves the dialog in place for
        // the second try.
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("20");
        dialog.findViewById(R.id.tv_define).performClick();
        View pop = payPopup();
        assertEquals("20", text(pop, R.id.tvMoneyBottom));
        pop.findViewById(R.id.confirmPayment).performClick();
        // No method is picked here, and this payment is completed through the WeChat path that
        // paidByWeChat follows.
        PayResultActivity result = paidByWeChat(BUYER);
        assertEquals("支付成功", text(result, R.id.pay_status));
        result.findViewById(R.id.go_to).performClick();
        // 5000 plus the 20 recharged.
        assertEquals("5020", text(loaded(next(result, WalletActivity.class)), R.id.tv_balance));
    }

    @Test
    public void membershipPaidByWeChatShowsVipOnMyPage() {
        WalletActivity wallet = openWallet(BUYER);
        assertEquals(View.GONE, main.findViewById(R.id.iv_vip).getVisibility());
        ((SlidingTabLayout) wallet.findViewById(R.id.slidingTabLayout)).getTitleView(1).performClick();
        row(page(wallet, 1), 0).performClick();
        View pop = payPopup();
        // The first membership row costs 99.
        assertEquals("99", text(pop, R.id.tvMoneyBottom));
        pop.findViewById(R.id.confirmPayment).performClick();
        assertEquals("支付成功", text(paidByWeChat(BUYER), R.id.pay_status));
        // Pausing and resuming the kept main screen gives my page a resume, after which the badge
        // is awaited.
        mainScreen.pause().resume();
        waitFor("the VIP badge", () -> main.findViewById(R.id.iv_vip).getVisibility() == View.VISIBLE);
        // Membership runs one year from today and is shown as an ISO date.
        assertEquals(LocalDate.now().plusYears(1).toString(), text(main, R.id.tv_vip_time));
    }

    /** Pays a mall order of one paper-cut set from the balance, as the order screens do. */
    private static void payOrderByBalance() {
        // Goes through the app's repository directly, blocking on each call, instead of through
        // the order screens.
        DataRepository repo = BeautifulApplication.getInstance().getRepository();
        Shop shop = new Shop(1, 0.0, new ArrayList<>(List.of(new Commodity(105L, 1))));
        // Places the order and takes its number from the response; the prepay then pays that
        // number from the balance.
        String orderNo = repo.mallApply(new MallApplyRequest(List.of(shop), "COMMON", 11, false)).blockingFirst().getResultData().getOrderNo();
        repo.mallPrepay(orderNo, "BALANCE").blockingFirst();
    }

    @Test
    public void tradeDetailsPageTheBalancePaymentsAndOpenOne() {
        WalletActivity wallet = openWallet(BUYER);
        // Ten orders fill the first page of trade details, so the deposit lands on the second
        // page.
        for (int i = 0; i < 10; i++) {
            payOrderByBalance();
        }
        wallet.findViewById(R.id.m_right_text).performClick();
        DetailedActivity details = next(wallet, DetailedActivity.class);
        RecyclerView list = details.findViewById(R.id.recyclerView);
        View first = row(list, 0);
        // The newest trade comes first, and each of these orders takes 39 from the balance.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("-39", text(first, R.id.tv_money));
        assertEquals("下单", text(first, R.id.textView9));
        ((SmartRefreshLayout) details.findViewById(R.id.refresh)).autoLoadMore();
        waitFor("the next page", () -> {
            // Time is passed on every check so the load can finish between polls.
            pass(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 11;
        });
        // The eleventh item is a deposit, the oldest trade of the list.
        assertEquals("DEPOSIT", ((TradeDetailResponse) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(10)).getTradeType());
        first.performClick();
        TransactionRecordsActivity record = next(details, TransactionRecordsActivity.class);
        // The record screen shows the same first trade: its amount, its type and the balance as
        // payment method.
        assertEquals("39元", text(record, R.id.tv_price_value));
        assertEquals("下单", text(record, R.id.tv_type_value));
        assertEquals("余额支付", text(record, R.id.tv_pay_value));
    }
}
