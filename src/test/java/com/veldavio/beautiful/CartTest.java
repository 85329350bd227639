/*
 * Exercises the cart screen for the buyer against the in-process backend, filling the cart through
 * the repository before the screen opens. Its static helpers, shared with other tests, read the
 * backend cart, lay a RecyclerView out so each row has a view holder, click with a turn of the
 * looper, and find views in the pay bar. The adapter shows each shop as a header row followed by
 * its items, and gathers items no longer on sale into their own group after the shops. The tests
 * follow totals and counts as selections and quantities change.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.beautiful.model.ShoppingCart;
import com.veldavio.beautiful.net.DataRepository;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.net.bean.response.MineCartResponse;
import com.veldavio.beautiful.ui.cover.ShopInfoActivity;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.CartEvent;
import com.veldavio.beautiful.ui.my.ShoppingCartActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

/** The cart: shops and an invalid group, selection and totals, quantities, deletes, reloads. */
public class CartTest extends AppTest {

    /** A click on a ButterKnife view turns clicks off until the main looper runs again. */
    @After
    public void runTheLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts commodities into the signed-in account's cart, as the goods page's "add" does. */
    static void addToCart(long... commodityIdAndQty) {
        // Arguments come in id, quantity pairs, e.g. (101, 1, 103, 2) makes two calls; an odd
        // count fails on the missing quantity.
        for (int i = 0; i < commodityIdAndQty.length; i += 2) {
            DataRepository.Companion.getINSTANCE().mineCarts(commodityIdAndQty[i], (int) commodityIdAndQty[i + 1]).blockingFirst();
        }
    }

    /** The backend's cart of the signed-in account. */
    static List<MineCartResponse> backendCart() {
        // Blocks on the first answer, so the caller sees the backend state at this moment.
        return DataRepository.Companion.getINSTANCE().mineCarts().blockingFirst().getResultData();
    }

    /**
     * Searches every shop's items; 0 when the commodity is not in the cart, which is how deletes
     * are checked.
     */
    static int qty(long commodityId) {
        for (MineCartResponse shop : backendCart()) {
            for (Commodity c : shop.getCommodities()) {
                if (c.getCommodityId() == commodityId) {
                    return c.getCommodityQty();
                }
            }
        }
        return 0;
    }

    /** The view of that id in the row at that adapter position, all rows laid out. */
    static View row(RecyclerView list, int position, int id) {
        // A 20000px exact height lays out every row, since findViewHolderForAdapterPosition
        // returns only holders that are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Clicks and lets the main looper run, as between a user's taps. */
    static void click(View v) {
        v.performClick();
        // Idling ends the looper turn, so the next click is accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the pay bar under the list (the rows reuse some of its ids). */
    static TextView bar(android.app.Activity activity, int id) {
        // The pay bar is the last child of the list's parent; searching only it avoids matching a
        // row view with the same id.
        android.view.ViewGroup root = (android.view.ViewGroup) activity.findViewById(R.id.recyclerView).getParent();
        return root.getChildAt(root.getChildCount() - 1).findViewById(id);
    }

    static ShoppingCartActivity openCart() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tab_my));
        click(main.findViewById(R.id.my_buy));
        ShoppingCartActivity cart = next(main, ShoppingCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // Waits for the cart request to fill the adapter.
        waitFor("the cart", () -> list.getAdapter().getItemCount() > 0);
        return cart;
    }

    private static ShoppingCart item(RecyclerView list, int position) {
        // The model behind a row, used to check selection state that the views don't show.
        return ((com.veldavio.beautiful.adapter.ShoppingCartAdapter) list.getAdapter()).getItem(position);
    }

    @Test
    public void selectsChangesDeletesAndOpensTheShop() {
        signIn(BUYER);
        addToCart(101, 1, 103, 2, 107, 1);
        ShoppingCartActivity cart = openCart();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        TextView total = bar(cart, R.id.tvMoneyBottom);
        TextView count = bar(cart, R.id.tvRemainingTime);
        // rows: 苏绣坊, 101, 103, 瓷语工坊, 107
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("苏绣坊", ((TextView) row(list, 0, R.id.title)).getText().toString());
        assertEquals("瓷语工坊", ((TextView) row(list, 3, R.id.title)).getText().toString());
        // Nothing is selected on open, so the total is 0.
        assertEquals("0", total.getText().toString());

        click(row(list, 2, R.id.ivChoose));
        // Item 103, quantity 2, adds up to 176, i.e. 88 each; the count sums quantities, so 共2件.
        assertEquals("176", total.getText().toString());
        assertEquals("共2件", count.getText().toString());
        click(row(list, 1, R.id.ivChoose));
        assertTrue("both items check the shop", item(list, 0).isAll);
        // The second shop's select-all adds 107: 176 + 688 for 101 + 268 = 1132, with four pieces.
        click(row(list, 3, R.id.iv_all));
        assertEquals("1132", total.getText().toString());
        assertEquals("共4件", count.getText().toString());

        click(row(list, 2, R.id.iv_add));
        // Increasing 103 to 3 adds 88: 1132 + 88 = 1220, once the backend has answered.
        waitFor("the quantity on the backend and in the total", () -> qty(103) == 3
                && total.getText().toString().equals("1220"));
        assertEquals("3", ((TextView) row(list, 2, R.id.number)).getText().toString());

        click(row(list, 4, R.id.tv_delete));
        // Deleting 107 empties its shop, so its header goes too, leaving the shop header, 101 and
        // 103.
        waitFor("the reloaded cart", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(0, qty(107));

        click(row(list, 0, R.id.title));
        Intent shop = shadowOf(cart).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), shop.getComponent().getClassName());
        // Tapping a shop header opens that shop's page with its id.
        assertEquals(1, shop.getIntExtra("shopid", 0));
    }

    @Test
    public void groupsInvalidItemsAndReloadsOnCartEvent() {
        signIn(BUYER);
        addToCart(101, 1, 105, 1);
        // Taking 105 off sale moves it into the invalid group when the cart loads.
        Backend.saleStatus(105, false);
        ShoppingCartActivity cart = openCart();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // rows: 苏绣坊, 101, 已失效商品 (1), 105
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("已失效商品 (1)", ((TextView) row(list, 2, R.id.title)).getText().toString());
        // The group header offers clearing, and the invalid item is marked not payable.
        assertEquals(View.VISIBLE, row(list, 2, R.id.tv_cloase).getVisibility());
        assertEquals(View.VISIBLE, row(list, 3, R.id.tv_no_pay).getVisibility());

        click(row(list, 0, R.id.iv_all));
        // Select-all on the shop counts only the valid 101.
        assertEquals("共1件", bar(cart, R.id.tvRemainingTime).getText().toString());

        click(row(list, 2, R.id.tv_cloase));
        // Clearing the group removes it from the backend and leaves the shop header and 101.
        waitFor("the invalid group cleared", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(0, qty(105));

        addToCart(107, 1);
        EventBus.getDefault().post(new CartEvent());
        // The CartEvent makes the open screen reload, picking up 107 with its new shop header.
        waitFor("the reload", () -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aShopWhoseFirstItemIsInvalidSelectsOnlyItsValidOnes() {
        signIn(BUYER);
        // 105 is added first, so it is the shop's first item.
        addToCart(105, 1, 101, 1);
        Backend.saleStatus(105, false);
        ShoppingCartActivity cart = openCart();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // rows: 苏绣坊, 101, 已失效商品 (1), 105
        click(row(list, 0, R.id.iv_all));
        assertEquals("共1件", bar(cart, R.id.tvRemainingTime).getText().toString());
        // Row 3 is the invalid 105, which select-all leaves unchecked.
        assertFalse(item(list, 3).mCommodities.isCheck());
    }

    @Test
    public void quantityStopsAtOneAndCheckoutNeedsASelection() {
        signIn(BUYER);
        addToCart(103, 1);
        ShoppingCartActivity cart = openCart();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // Reducing at quantity 1 keeps it at 1.
        click(row(list, 1, R.id.iv_reduce));
        assertEquals("1", ((TextView) row(list, 1, R.id.number)).getText().toString());

        click(cart.findViewById(R.id.confirmPayment));
        assertEquals("请选择支付商品", ShadowToast.getTextOfLatestToast());
        // Checkout without a selection only shows a toast: no screen opens and the backend
        // quantity stays 1.
        assertNull(shadowOf(cart).peekNextStartedActivity());
        assertEquals(1, qty(103));
    }
}
