/*
 * Tests order lists and order detail for buyer and merchant, with orders set up through
 * DataRepository calls instead of the UI. The static helpers are also used by LogisticsTest.
 * Because signIn switches the acting account, the helpers that set up, ship or read back an order
 * leave BUYER or MERCHANT signed in, and a test signs in again before opening screens. Lists are
 * reached by tapping a role tab and then a status tab, then finding the child fragment whose
 * arguments match. Rows exist only after the whole window is laid out at 720 by 1280. One test
 * replaces the computation scheduler with a TestScheduler, and resetRx restores it after every
 * test.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.beautiful.net.DataRepository;
import com.veldavio.beautiful.net.bean.request.MallApplyRequest;
import com.veldavio.beautiful.net.bean.request.OrderDeliverRequest;
import com.veldavio.beautiful.net.bean.request.Shop;
import com.veldavio.beautiful.net.bean.response.MineOrderResponse;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.OrderActivity;
import com.veldavio.beautiful.ui.my.cart.PayResultActivity;
import com.veldavio.beautiful.ui.my.order.DeliveredActivity;
import com.veldavio.beautiful.ui.my.order.fragment.OrderFragment;
import com.veldavio.beautiful.ui.my.order.fragment.OrderListFragment;
import com.veldavio.beautiful.ui.my.shop.QiYuActivity;
import com.veldavio.beautiful.widget.dialog.ChoiceDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Order lists, the order detail and customer service from an order. */
public class OrderTest extends AppTest {

    /**
     * The "type" argument values of the buyer and seller OrderFragment; they select the outer tab
     * and match the fragment found on screen.
     */
    static final int BUY = OrderFragment.BUY_IN_KEY, SOLD = OrderFragment.SELL_KEY;

    static DataRepository repo() {
        return DataRepository.Companion.getINSTANCE();
    }

    /** Set-up through the app's own calls: the buyer orders goods of shop 1, paid by balance unless unpaid. */
    static MineOrderResponse order(String orderType, boolean pay) {
        return order(orderType, pay, 101L);
    }

    /**
     * Places a one-item order as BUYER: one unit of commodityId from shop 1, paid by BALANCE when
     * pay is true. The order is then taken as the first entry on page 1 of the buyer's order list.
     */
    static MineOrderResponse order(String orderType, boolean pay, long commodityId) {
        signIn(BUYER);
        List<com.veldavio.beautiful.net.bean.request.Commodity> goods = new ArrayList<>();
        goods.add(new com.veldavio.beautiful.net.bean.request.Commodity(commodityId, 1));
        List<Shop> shops = new ArrayList<>();
        shops.add(new Shop(1, 0.0, goods));
        String no = repo().mallApply(new MallApplyRequest(shops, orderType, 11, false)).blockingFirst().getResultData().getOrderNo();
        if (pay) {
            repo().mallPrepay(no, "BALANCE").blockingFirst();
        }
        return repo().mineOrders(1, "", "BUY").blockingFirst().getResultData().get(0);
    }

    /** The merchant ships the order with one package (set-up through the app's call). */
    static void deliver(int orderId) {
        signIn(MERCHANT);
        List<OrderDeliverRequest> packages = new ArrayList<>();
        packages.add(new OrderDeliverRequest(1, "顺丰速运", "SF1001"));
        // An empty error message means the backend accepted the shipment. A refusal fails the
        // set-up here instead of later in the test.
        assertEquals("", repo().mineOrdersOrderIdDeliver(orderId, packages).blockingFirst().getErrorMessage());
    }

    /** The order's status as the backend holds it, read as the buyer. */
    static String status(int orderId) {
        // Signs in as BUYER to read the order, so BUYER stays signed in after the call.
        signIn(BUYER);
        return repo().mineOrdersOrderId(orderId).blockingFirst().getResultData().getOrderDetail().getOrderStatus();
    }

    /** The main screen's "my" tab, then "my orders", as the user reaches the order lists. */
    static OrderActivity openOrders() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tab_my).performClick();
        // Idling lets the tab switch finish before my_order on the My tab is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.my_order).performClick();
        return next(main, OrderActivity.class);
    }

    /** Shows one role's status tab (0 all, 1 unpaid or to agree, 2 to deliver, 3 delivered, 4 to comment), as its tabs are clicked, and gives its list. */
    static RecyclerView list(OrderActivity orders, int role, int tab) {
        ((SlidingTabLayout) orders.findViewById(R.id.orderTabLayout)).getTitleView(role == BUY ? 0 : 1).performClick();
        // Idling after the role tab tap lets the chosen OrderFragment create its view before its
        // status tabs are looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Skips fragments that are not order pages and order pages of the other role.
            if (!(f instanceof OrderFragment) || f.getArguments().getInt("type") != role) continue;
            ((SlidingTabLayout) f.getView().findViewById(R.id.slidingTabLayout)).getTitleView(tab).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                // The child list whose order_type argument equals the tapped tab index is
                // returned; its RecyclerView is the list for that status.
                if (child instanceof OrderListFragment && child.getArguments().getInt("order_type") == tab) return child.getView().findViewById(R.id.recyclerView);
            }
        }
        // If no fragment matches the role and tab, the test fails with both values in the message.
        throw new AssertionError("no list " + role + "/" + tab);
    }

    static int count(RecyclerView list) {
        // Returns -1 before an adapter is attached, so a wait for a count of 0 cannot pass before
        // the list has loaded.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Row i of the list, after laying the screen out as the device would. */
    static View item(Activity a, RecyclerView list, int i) {
        View root = a.getWindow().getDecorView();
        // The window is laid out at 720 by 1280 because Robolectric does not do it; only rows the
        // layout manager placed on screen get views, so a row beyond that area fails the assert
        // below.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        View item = list.getLayoutManager().findViewByPosition(i);
        assertNotNull("no row " + i, item);
        return item;
    }

    static View row(Activity a, RecyclerView list, int i, int id) {
        return item(a, list, i).findViewById(id);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static void define() {
        // Takes the latest dialog as a ChoiceDialog and taps its tv_choice_define button to
        // confirm, which the cancel, return and receipt actions wait on.
        ChoiceDialog dialog = (ChoiceDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_choice_define).performClick();
    }

    @After
    public void resetRx() {
        // Undoes the scheduler handler that detailCountsDownToAReloadAndPays installs, so later
        // tests run on the real computation scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void buyerPaysAnUnpaidOrderWithBalanceAndTheTabsFollow() {
        int id = order("COMMON", false).getOrderId();
        OrderActivity orders = openOrders();
        RecyclerView unpaid = list(orders, BUY, 1);
        waitFor("the unpaid order", () -> count(unpaid) == 1);
        View pay = row(orders, unpaid, 0, R.id.deliverConfirm);
        assertEquals("去支付", text(pay));
        pay.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The payment popup is confirmed without changing the channel.
        popup.getContentView().findViewById(R.id.confirmPayment).performClick();
        waitFor("the prepay", () -> shadowOf(orders).peekNextStartedActivity() != null);
        PayResultActivity result = next(orders, PayResultActivity.class);
        assertEquals("支付成功", text(result.findViewById(R.id.pay_status)));
        RecyclerView toDeliver = list(orders, BUY, 2);
        // Paying must refresh both lists: the unpaid tab empties and the to-deliver tab gains the
        // order.
        waitFor("the lists refreshed", () -> count(unpaid) == 0 && count(toDeliver) == 1);
        assertEquals("WAIT_DELIVER", status(id));
    }

    @Test
    public void tabsTappedOneAfterAnotherAtOnceAllShowTheirOrders() {
        order("COMMON", false);
        order("COMMON", true);
        OrderActivity orders = openOrders();
        // The buyer's tabs, tapped before any answer can arrive.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getArguments().getInt("type") == BUY) {
                SlidingTabLayout tabs = f.getView().findViewById(R.id.slidingTabLayout);
                // Tabs 0 to 2 are tapped in a row with no idle in between, so several requests are
                // in flight at once; each list must still end up with its own orders.
                for (int tab = 0; tab < 3; tab++) tabs.getTitleView(tab).performClick();
            }
        }
        RecyclerView all = list(orders, BUY, 0), unpaid = list(orders, BUY, 1), toDeliver = list(orders, BUY, 2);
        // The all tab holds both orders, while the unpaid and to-deliver tabs hold one each.
        waitFor("every tab's orders", () -> count(all) == 2 && count(unpaid) == 1 && count(toDeliver) == 1);
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() {
        int id = order("COMMON", false).getOrderId();
        OrderActivity orders = openOrders();
        RecyclerView unpaid = list(orders, BUY, 1);
        waitFor("the unpaid order", () -> count(unpaid) == 1);
        // The popup is opened and confirmed twice, once with WeChat and once with Alipay; only the
        // last toast is checked.
        for (int channel : new int[]{R.id.cWeixin, R.id.cZhifubao}) {
            row(orders, unpaid, 0, R.id.deliverConfirm).performClick();
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            pop.findViewById(channel).performClick();
            pop.findViewById(R.id.confirmPayment).performClick();
        }
        waitFor("the Alipay answer", () -> "交易失败".equals(ShadowToast.getTextOfLatestToast()));
        // The default of true in getBooleanExtra means only an explicit false isSuccess passes the
        // check.
        assertEquals(false, next(orders, PayResultActivity.class).getIntent().getBooleanExtra("isSuccess", true));
        assertEquals("UNPAID", status(id));
    }

    @Test
    public void buyerCancelsConfirmsReceiptReturnsAndSeesTheWaybill() {
        int unpaidId = order("COMMON", false).getOrderId();
        int shipped = order("COMMON", true).getOrderId();
        deliver(shipped);
        // deliver left MERCHANT signed in, so the buyer signs in again before opening the lists.
        signIn(BUYER);
        OrderActivity orders = openOrders();
        RecyclerView unpaid = list(orders, BUY, 1);
        waitFor("the unpaid order", () -> count(unpaid) == 1);

        // On an unpaid row, the deliverWaybill button carries the cancel action; on a delivered
        // row, the same id opens the waybill.
        View cancel = row(orders, unpaid, 0, R.id.deliverWaybill);
        assertEquals("取消订单", text(cancel));
        cancel.performClick();
        waitFor("the cancel", () -> count(unpaid) == 0);
        assertEquals("CANCELED", status(unpaidId));

        RecyclerView delivered = list(orders, BUY, 3);
        waitFor("the shipped order", () -> count(delivered) == 1);
        row(orders, delivered, 0, R.id.deliverWaybill).performClick();
        // The waybill list shows up in the order screen's own view tree once the delivery info
        // arrives.
        waitFor("the waybill", () -> orders.findViewById(R.id.rv_logistics_info) != null);
        RecyclerView waybill = orders.findViewById(R.id.rv_logistics_info);
        assertEquals("运单号：SF1001", text(row(orders, waybill, 0, R.id.tv_code)));

        row(orders, delivered, 0, R.id.deliverReturn).performClick();
        // Confirming the return request in the dialog opens the customer service screen, whose
        // title is checked below.
        define();
        waitFor("the return", () -> shadowOf(orders).peekNextStartedActivity() != null);
        QiYuActivity service = next(orders, QiYuActivity.class);
        assertEquals("美呆了小助手", text(service.findViewById(R.id.m_title)));

        row(orders, delivered, 0, R.id.deliverConfirm).performClick();
        define();
        // Confirming receipt moves the order out of the delivered tab.
        waitFor("the receipt", () -> count(delivered) == 0);
        // The to-comment tab loaded with the others; a pull reloads it.
        RecyclerView toComment = list(orders, BUY, 4);
        ((SmartRefreshLayout) toComment.getParent()).autoRefresh();
        waitFor("the order to comment", () -> count(toComment) == 1);
        assertEquals("WAIT_COMMENT", status(shipped));
    }

    @Test
    public void merchantAgreesToOneProductionRequestAndRejectsAnother() {
        int first = order("APPLICATION", true).getOrderId();
        int second = order("APPLICATION", true).getOrderId();
        // The balance is read while BUYER is signed in, since order signed BUYER in. The final
        // read also runs as BUYER, since status signs BUYER in.
        double balance = repo().mineWallet().blockingFirst().getResultData().getBalance();
        signIn(MERCHANT);
        OrderActivity orders = openOrders();
        RecyclerView toAgree = list(orders, SOLD, 1);
        waitFor("two requests", () -> count(toAgree) == 2);
        // Row 0 is the request that gets rejected; the status checks below show it was the second
        // order placed.
        View reject = row(orders, toAgree, 0, R.id.deliverReturn);
        assertEquals("拒绝制作", text(reject));
        reject.performClick();
        waitFor("one request left", () -> count(toAgree) == 1);
        row(orders, toAgree, 0, R.id.deliverConfirm).performClick();
        waitFor("none left", () -> count(toAgree) == 0);
        assertEquals("WAIT_DELIVER", status(first));
        assertEquals("CANCELED", status(second));
        // After one request was agreed and the other rejected, the buyer's balance must have grown
        // by 68800.
        assertEquals(balance + 68800, repo().mineWallet().blockingFirst().getResultData().getBalance(), 0.001);
    }

    @Test
    public void detailConfirmsReceipt() {
        int id = order("COMMON", true).getOrderId();
        deliver(id);
        signIn(BUYER);
        OrderActivity orders = openOrders();
        RecyclerView all = list(orders, BUY, 0);
        waitFor("the order", () -> count(all) == 1);
        item(orders, all, 0).performClick();
        DeliveredActivity detail = next(orders, DeliveredActivity.class);
        TextView state = detail.findViewById(R.id.tv_status);
        waitFor("the detail", () -> "待收货".equals(state.getText().toString()));
        // The name and the masked phone are separated by exactly these spaces.
        assertEquals("李小美     138****0001", text(detail.findViewById(R.id.tvName)));
        RecyclerView packages = detail.findViewById(R.id.rv_logistics);
        assertEquals("物流：顺丰速运", text(row(detail, packages, 0, R.id.tv_name)));
        detail.findViewById(R.id.confirmReceipt).performClick();
        define();
        // The status text on the detail screen updates in place after the receipt is confirmed,
        // and the same button turns into the comment action.
        waitFor("the new status", () -> "待评价".equals(state.getText().toString()));
        assertEquals("去评价", text(detail.findViewById(R.id.confirmReceipt)));
        assertEquals("WAIT_COMMENT", status(id));
    }

    @Test
    public void detailCountsDownToAReloadAndPays() {
        TestScheduler clock = new TestScheduler();
        // The handler must be installed before the detail screen starts, so its countdown runs on
        // the TestScheduler and advances only when the test moves the clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        order("COMMON", false);
        OrderActivity orders = openOrders();
        RecyclerView all = list(orders, BUY, 0);
        waitFor("the order", () -> count(all) == 1);
        item(orders, all, 0).performClick();
        DeliveredActivity detail = next(orders, DeliveredActivity.class);
        TextView state = detail.findViewById(R.id.tv_status), left = detail.findViewById(R.id.tv_down_time);
        waitFor("the detail", () -> "待付款".equals(state.getText().toString()));
        // triggerActions runs the tasks due at time zero, so the first countdown text appears
        // before any time passes.
        clock.triggerActions();
        waitFor("the countdown", () -> left.getText().toString().startsWith("剩余14"));
        // The clock moves 900 seconds in one-second steps, and the main looper is idled after each
        // step so every tick's posted UI update runs.
        for (int i = 0; i < 900; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        waitFor("the end of the countdown", () -> "订单超时，已取消订单".equals(ShadowToast.getTextOfLatestToast()));

        // After the timeout toast, the same button still opens the payment popup, and paying moves
        // the status to the to-deliver text.
        detail.findViewById(R.id.confirmReceipt).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirmPayment).performClick();
        waitFor("the paid detail", () -> "待发货".equals(state.getText().toString()));
        // The payment queued a PayResultActivity start; getNextStartedActivity takes that intent
        // from the queue.
        assertEquals(PayResultActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
