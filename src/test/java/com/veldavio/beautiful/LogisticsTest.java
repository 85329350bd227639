/*
 * Tests the merchant side of shipping. Each test first has the buyer place a paid order through
 * OrderTest. openSubmit then signs in as MERCHANT and goes from the sold to-deliver tab to the
 * waybill screen. openPicker catches the intent that screen starts for a result and builds the
 * company picker from it. The test then hands the picker's result back itself through
 * receiveResult, and rows turns a picker list into its header letters and company names so the
 * pinyin grouping can be compared as one list.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.beautiful.net.bean.response.DeliveryInfoResponse;
import com.veldavio.beautiful.ui.my.OrderActivity;
import com.veldavio.beautiful.ui.my.order.LogisticsNameActivity;
import com.veldavio.beautiful.ui.my.order.SumbitLogisticsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The merchant submits the waybill of a paid order, with the express company picked by pinyin. */
public class LogisticsTest extends AppTest {

    /** The merchant's "submit waybill" on the order's row in the sold, to-deliver tab. */
    private static SumbitLogisticsActivity openSubmit() {
        signIn(MERCHANT);
        OrderActivity orders = OrderTest.openOrders();
        RecyclerView toDeliver = OrderTest.list(orders, OrderTest.SOLD, 2);
        // Exactly one to-deliver order is expected, the one the test placed beforehand.
        waitFor("the paid order", () -> OrderTest.count(toDeliver) == 1);
        View submit = OrderTest.row(orders, toDeliver, 0, R.id.deliverConfirm);
        assertEquals("提交运单", OrderTest.text(submit));
        submit.performClick();
        // The tap on "submit waybill" must have started SumbitLogisticsActivity, which next takes
        // and returns.
        return next(orders, SumbitLogisticsActivity.class);
    }

    /** Opens the picker from the package row, as a tap on its company does. */
    private static LogisticsNameActivity openPicker(SumbitLogisticsActivity submit, int row) {
        RecyclerView rows = submit.findViewById(R.id.rv_logistics);
        OrderTest.row(submit, rows, row, R.id.tv_name).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(submit).getNextStartedActivityForResult();
        // The submit screen asks for the picker with request code 156. The test checks that code,
        // then builds the picker itself from the same intent so its extras reach it.
        assertEquals(156, asked.requestCode);
        LogisticsNameActivity picker = build(LogisticsNameActivity.class, asked.intent).setup().get();
        RecyclerView names = picker.findViewById(R.id.rv_item);
        // Company names load asynchronously, so the picker is returned only once its list has
        // rows.
        waitFor("the express companies", () -> OrderTest.count(names) > 0);
        return picker;
    }

    private static List<String> rows(Activity a, RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < OrderTest.count(list); i++) {
            // Header rows carry a tv_head letter and name rows do not, so a row's text is its
            // header letter when it has one, otherwise its tv_value; for example, "J" then "京东物流".
            View row = OrderTest.item(a, list, i), head = row.findViewById(R.id.tv_head);
            out.add(OrderTest.text(head != null ? head : row.findViewById(R.id.tv_value)));
        }
        return out;
    }

    @Test
    public void merchantSubmitsAWaybillThatTheBuyerThenSees() {
        int id = OrderTest.order("COMMON", true).getOrderId();
        SumbitLogisticsActivity submit = openSubmit();
        LogisticsNameActivity picker = openPicker(submit, 0);
        RecyclerView names = picker.findViewById(R.id.rv_item);
        assertEquals(List.of("J", "京东物流", "S", "顺丰速运", "Y", "圆通速递", "邮政EMS", "Z", "中通快递"), rows(picker, names));
        // Position 3 is the name row after "J", "京东物流" and "S", that is "顺丰速运", which the submit
        // screen then shows.
        names.getLayoutManager().findViewByPosition(3).performClick();
        assertEquals(true, picker.isFinishing());
        // The picker's result intent is handed to the submit screen with RESULT_OK, as the system
        // would on return.
        shadowOf(submit).receiveResult(new Intent(submit, LogisticsNameActivity.class), Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        RecyclerView rows = submit.findViewById(R.id.rv_logistics);
        assertEquals("顺丰速运", OrderTest.text(OrderTest.row(submit, rows, 0, R.id.tv_name)));
        EditText code = (EditText) OrderTest.row(submit, rows, 0, R.id.et_code);
        code.requestFocus();
        code.setText("SF2002");
        submit.findViewById(R.id.m_right_text).performClick();
        waitFor("the submit", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, submit.isFinishing());

        // After a successful submit, the order moves from WAIT_DELIVER to WAIT_TAKE.
        assertEquals("WAIT_TAKE", OrderTest.status(id));
        List<DeliveryInfoResponse> seen = OrderTest.repo().mineOrdersOrderIdDeliveryInfo(id).blockingFirst().getResultData();
        // The buyer-facing delivery info for the order returns the company and number the merchant
        // entered.
        assertEquals("顺丰速运 SF2002", seen.get(0).getExpressName() + " " + seen.get(0).getTrackingNo());
    }

    @Test
    public void searchNarrowsTheCompanies() {
        OrderTest.order("COMMON", true);
        LogisticsNameActivity picker = openPicker(openSubmit(), 0);
        EditText search = picker.findViewById(R.id.et_search);
        search.setText("通");
        // The search action filters the list to companies whose names contain "通", and each
        // remaining group keeps its header letter.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("Y", "圆通速递", "Z", "中通快递"), rows(picker, picker.findViewById(R.id.rv_item)));
    }

    @Test
    public void aPackageWithoutCompanyOrNumberIsNotSent() {
        int id = OrderTest.order("COMMON", true).getOrderId();
        SumbitLogisticsActivity submit = openSubmit();
        submit.findViewById(R.id.m_right_text).performClick();
        // Submitting a package that has no company picked raises this toast and sends nothing, so
        // the order stays WAIT_DELIVER.
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        assertEquals("WAIT_DELIVER", OrderTest.status(id));
    }
}
