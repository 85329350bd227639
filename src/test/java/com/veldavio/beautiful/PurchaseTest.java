/*
 * Robolectric tests for the checkout from the cart to the pay result. checkout() fills and selects
 * the cart with CartTest's helpers, opens the confirm screen and waits for the default address.
 * The tests then drive address choice, thank amount, order creation and the pay popup, and read
 * backend state through blocking DataRepository calls. Activity results are forwarded by hand. The
 * @After step idles the main looper so clicks blocked by one test do not carry into the next.
 */
package com.veldavio.beautiful;

import static com.veldavio.beautiful.CartTest.addToCart;
import static com.veldavio.beautiful.CartTest.bar;
import static com.veldavio.beautiful.CartTest.click;
import static com.veldavio.beautiful.CartTest.openCart;
import static com.veldavio.beautiful.CartTest.qty;
import static com.veldavio.beautiful.CartTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.bean.event.AddressEvent;
import com.veldavio.beautiful.net.DataRepository;
import com.veldavio.beautiful.net.bean.response.MineOrderResponse;
import com.veldavio.beautiful.net.bean.response.MallApplyResponse;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.OrderActivity;
import com.veldavio.beautiful.ui.my.ShoppingCartActivity;
import com.veldavio.beautiful.ui.my.WalletActivity;
import com.veldavio.beautiful.ui.my.cart.ConfirmPurchaseActivity;
import com.veldavio.beautiful.ui.my.cart.PayResultActivity;
import com.veldavio.beautiful.ui.my.info.MyAddressActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Checking out the cart: address, thank amount, the order, the pay popup and the pay result. */
public class PurchaseTest extends AppTest {

    /** A click on a ButterKnife view turns clicks off until the main looper runs again. */
    @After
    public void runTheLooper() {
        // Runs every task queued on the main looper now, before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<MineOrderResponse> orders() {
        // First page with both filters empty; blockingFirst waits for the first emission and
        // returns its result list.
        return DataRepository.Companion.getINSTANCE().mineOrders(1, "", "").blockingFirst().getResultData();
    }

    private static double balance() {
        // The balance counts hundredths of the shown amount: a payment shown as 961 lowers it by
        // 96100.
        return DataRepository.Companion.getINSTANCE().mineWallet().blockingFirst().getResultData().getBalance();
    }

    /** The cart with 101 (shop 1) and 107 (shop 2) chosen, checked out to the confirm screen. */
    private static ConfirmPurchaseActivity checkout() {
        addToCart(101, 1, 107, 1);
        ShoppingCartActivity cart = openCart();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // Row 0's select-all box picks the first shop's group and row 3's choose box picks one row
        // further down; the positions follow the cart list's order of headers and items.
        click(row(list, 0, R.id.iv_all));
        click(row(list, 3, R.id.ivChoose));
        click(bar(cart, R.id.confirmPayment));
        ConfirmPurchaseActivity confirm = next(cart, ConfirmPurchaseActivity.class);
        RecyclerView shops = confirm.findViewById(R.id.recyclerView);
        // The default address arrives asynchronously, so the wait holds until the first shop row's
        // name label has text.
        waitFor("the default address", () -> ((TextView) row(shops, 0, R.id.tvName)).getText().length() > 0);
        return confirm;
    }

    /** Clicks the row holding this view (its item view carries the row's click). */
    static void clickRow(View inside) {
        // Walks up the parents until it reaches a view that has a click listener, then clicks that
        // one.
        View v = inside;
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static PopupWindow payPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void buysWithTheBalanceAndEmptiesTheCart() {
        signIn(BUYER);
        ConfirmPurchaseActivity confirm = checkout();
        // The name, four spaces, then the phone number masked in the middle.
        assertEquals("李小美    138****0001", ((TextView) confirm.findViewById(R.id.tvName)).getText().toString());
        assertEquals("956", bar(confirm, R.id.tvMoneyBottom).getText().toString());

        // another address, picked on the address list
        click((View) confirm.findViewById(R.id.tvName).getParent());
        // The request intent is peeked before next() consumes it, because receiveResult needs that
        // same intent to match the request.
        Intent pick = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        MyAddressActivity addresses = next(confirm, MyAddressActivity.class);
        RecyclerView rows = addresses.findViewById(R.id.swipeRecyclerView);
        waitFor("the addresses", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Row 1's address view carries no click of its own, so clickRow climbs to its item view;
        // choosing finishes the list.
        clickRow(row(rows, 1, R.id.address));
        assertTrue(addresses.isFinishing());
        // Robolectric does not hand results back on its own, so the list's result code and intent
        // are passed to the confirm screen by hand.
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("地址：上海市上海市黄浦区南京东路100号", ((TextView) confirm.findViewById(R.id.tvPlace)).getText().toString());

        // a thank amount for 苏绣坊
        RecyclerView shops = confirm.findViewById(R.id.recyclerView);
        click(row(shops, 1, R.id.setMoney));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(".");
        click(dialog.findViewById(R.id.tv_define));
        assertEquals("感谢金格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("5");
        click(dialog.findViewById(R.id.tv_define));
        assertEquals("¥5", ((TextView) row(shops, 1, R.id.tvThankMoney)).getText().toString());
        // The bottom total grows by the thank amount: 956 + 5 = 961.
        assertEquals("961", bar(confirm, R.id.tvMoneyBottom).getText().toString());

        click(bar(confirm, R.id.confirmPayment));
        // The pay popup shows only after the orders are created, so the wait also marks that the
        // cart has been turned into orders.
        waitFor("the pay popup", () -> payPopup() != null && payPopup().isShowing());
        View pop = payPopup().getContentView();
        assertEquals("961", ((TextView) pop.findViewById(R.id.tvMoneyBottom)).getText().toString());
        // Waits until the countdown label has started, its text beginning with that prefix and a
        // 1.
        waitFor("the countdown", () -> bar(confirm, R.id.tvRemainingTime).getText().toString().startsWith("支付剩余时间（1"));
        // The ordered item has left the cart, and two orders exist, one per shop.
        assertEquals(0, qty(101));
        assertEquals(2, orders().size());
        assertEquals("UNPAID", orders().get(0).getOrderStatus());

        click(pop.findViewById(R.id.cBalance));
        click(pop.findViewById(R.id.confirmPayment));
        waitFor("the pay result", () -> confirm.isFinishing());
        PayResultActivity result = next(confirm, PayResultActivity.class);
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.pay_status)).getText().toString());
        // 500000 − 96100 = 403900, compared exactly with a delta of 0.
        assertEquals(500000 - 96100, balance(), 0);
        for (MineOrderResponse order : orders()) {
            assertEquals("WAIT_DELIVER", order.getOrderStatus());
        }
        // The first order's detail carries the address picked above, whose province is 上海市.
        assertEquals("上海市", DataRepository.Companion.getINSTANCE().mineOrdersOrderId(orders().get(0).getOrderId())
                .blockingFirst().getResultData().getOrderAddress().getProvince());
    }

    @Test
    public void weChatLeavesTheOrderUnpaid() {
        signIn(BUYER);
        // The pay type is set to -1 first so that it turning to 1 marks the WeChat prepay answer;
        // the screen then stays open, the balance is unchanged and the order is still unpaid.
        DataManager.Companion.getInstance().setPayType(-1);
        ConfirmPurchaseActivity confirm = checkout();
        click(bar(confirm, R.id.confirmPayment));
        waitFor("the pay popup", () -> payPopup() != null && payPopup().isShowing());
        View pop = payPopup().getContentView();
        click(pop.findViewById(R.id.cWeixin));
        click(pop.findViewById(R.id.confirmPayment));
        waitFor("the prepay", () -> DataManager.Companion.getInstance().getPayType() == 1);
        assertFalse(confirm.isFinishing());
        assertEquals(500000, balance(), 0);
        assertEquals("UNPAID", orders().get(0).getOrderStatus());
    }

    @Test
    public void theCheckoutCrossesToTheSystemAndNeedsAnAddress() {
        signIn(BUYER);
        ConfirmPurchaseActivity confirm = checkout();
        // the chosen rows travel as a Serializable extra: Android writes it into a parcel
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a parcel fails if an extra cannot be parcelled; the parcel is
        // recycled since only the write matters.
        confirm.getIntent().writeToParcel(parcel, 0);
        parcel.recycle();

        // After an AddressEvent with no fields set is posted on the default bus, payment must be
        // refused with the address toast and no order created.
        EventBus.getDefault().post(new AddressEvent());
        click(bar(confirm, R.id.confirmPayment));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders().size());
    }

    @Test
    public void anExpiredOrderClosesTheScreen() {
        signIn(BUYER);
        ConfirmPurchaseActivity confirm = checkout();
        // the answer of mall/apply arrives after the order's expiry
        confirm.showPayDialog(new MallApplyResponse("2000-01-01 00:00:00", "none", 0));
        waitFor("the screen to close", confirm::isFinishing);
        assertEquals("订单超时，已取消订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payResultLeadsWhereThePayTypeSays() {
        // With pay type 2 a successful result hides the tip and its go-to button leads to the
        // wallet, finishing the result screen.
        DataManager.Companion.getInstance().setPayType(2);
        PayResultActivity result = build(PayResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("isSuccess", true)).setup().get();
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.pay_status)).getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.pay_tip).getVisibility());
        click(result.findViewById(R.id.go_to));
        assertEquals(WalletActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());

        DataManager.Companion.getInstance().setPayType(1);
        // Built without the isSuccess extra, the screen shows failure; with pay type 1 its go-to
        // button leads to the orders and back-home to the main screen.
        PayResultActivity failed = build(PayResultActivity.class).setup().get();
        assertEquals("支付失败", ((TextView) failed.findViewById(R.id.pay_status)).getText().toString());
        click(failed.findViewById(R.id.back_home));
        assertEquals(MainActivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
        click(failed.findViewById(R.id.go_to));
        assertEquals(OrderActivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
    }
}
