/*
 * Drives the buyer's address screens through the real UI and checks each result on screen and
 * against the in-process backend. openAddresses() walks from the main tab bar to the address list
 * and waits for the two seeded addresses. addresses() reads the backend list directly, so the
 * tests can confirm what the screens saved. Row views are reached through CartTest.row, which lays
 * the list out first, and swipe-menu entries are found by their visible text.
 */
package com.veldavio.beautiful;

import static com.veldavio.beautiful.CartTest.click;
import static com.veldavio.beautiful.CartTest.row;
import static com.veldavio.beautiful.PurchaseTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.net.DataRepository;
import com.veldavio.beautiful.net.bean.response.AddressResponse;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.PersonalInfoActivity;
import com.veldavio.beautiful.ui.my.info.AddAddressActivity;
import com.veldavio.beautiful.ui.my.info.MyAddressActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The address list from personal info: default, delete, add and edit with the region picker. */
public class AddressTest extends AppTest {

    /** A click on a ButterKnife view turns clicks off until the main looper runs again. */
    @After
    public void runTheLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Blocks on the repository's first answer for the signed-in account, bypassing the screens.
     */
    private static List<AddressResponse> addresses() {
        return DataRepository.Companion.getINSTANCE().mineAddresses().blockingFirst().getResultData();
    }

    /**
     * Each tap goes through click(), so the looper turns between taps as the ButterKnife click
     * guard needs.
     */
    private static MyAddressActivity openAddresses() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tab_my));
        // Waits until the profile has loaded into DataManager, after which the avatar opens
        // personal info.
        waitFor("the profile", () -> DataManager.Companion.getInstance().getUserInfo().length() > 0);
        click(main.findViewById(R.id.user_img));
        PersonalInfoActivity info = next(main, PersonalInfoActivity.class);
        click(info.findViewById(R.id.rlAddress));
        MyAddressActivity list = next(info, MyAddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.swipeRecyclerView);
        // The adapter may still be unset while the request is in flight, hence the null check
        // before the count of two seeded rows.
        waitFor("the addresses", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        return list;
    }

    /** The view in this tree showing that text. */
    private static View withText(View v, String text) {
        // Depth-first in child order; returns the first match, or null if no view in the tree
        // shows the text.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps an item of the row's swipe menu. */
    private static void menu(RecyclerView rows, int position, String item) {
        // Called only to lay the list out so the row's view holder exists; its result is unused.
        row(rows, position, R.id.address);
        clickRow(withText(rows.findViewHolderForAdapterPosition(position).itemView, item));
    }

    @Test
    public void setsTheDefaultAndDeletes() {
        signIn(BUYER);
        MyAddressActivity list = openAddresses();
        RecyclerView rows = list.findViewById(R.id.swipeRecyclerView);
        assertEquals("李小美", ((TextView) row(rows, 0, R.id.name)).getText().toString());
        assertEquals("138****0001", ((TextView) row(rows, 0, R.id.phone)).getText().toString());
        // Row 0 is the seeded default address and shows the default marker.
        assertEquals(View.VISIBLE, row(rows, 0, R.id.tvDefault).getVisibility());
        assertEquals("上海市上海市黄浦区  南京东路100号", ((TextView) row(rows, 1, R.id.address)).getText().toString());

        menu(rows, 1, "设为默认");
        // Setting a default is asynchronous; the marker moves to row 1 and row 0's becomes
        // INVISIBLE rather than GONE.
        waitFor("the new default", () -> row(rows, 1, R.id.tvDefault).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, row(rows, 0, R.id.tvDefault).getVisibility());
        // The stored user's default address is updated to the new default as well as the backend's
        // list.
        assertEquals(12, DataManager.Companion.getInstance().getUser().getDefaultAddress().getAddressId());
        assertTrue(addresses().stream().anyMatch(a -> a.getAddressId() == 12 && a.getDefaultStatus()));

        // Deletes row 0, the former default, leaving only address 12.
        menu(rows, 0, "删除");
        waitFor("the row removed", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, addresses().size());
        assertEquals(12, addresses().get(0).getAddressId());
    }

    @Test
    public void addsWithTheRegionPickerAndEdits() {
        signIn(BUYER);
        MyAddressActivity list = openAddresses();
        // The title bar's right text opens the add screen.
        click(list.findViewById(R.id.m_right_text));
        AddAddressActivity add = next(list, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.etName)).setText("王小二");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13900000009");
        ((EditText) add.findViewById(R.id.etDetail)).setText("长安街1号");
        click(add.findViewById(R.id.tvArea));
        // Finishing the picker without turning its wheels is expected to fill the area as 北京市 北京市
        // 东城区.
        click(add.findViewById(R.id.tv_finish));
        assertEquals("北京市 北京市 东城区", ((TextView) add.findViewById(R.id.tvArea)).getText().toString());
        click(add.findViewById(R.id.m_right_text));
        // The add screen finishes only after the save succeeds.
        waitFor("the saved address", add::isFinishing);
        // The new address comes third, after the two seeded ones.
        AddressResponse added = addresses().get(2);
        // Concatenating the fields checks province, district, detail and contact in one assertion.
        assertEquals("北京市东城区长安街1号王小二", added.getProvince() + added.getDistrict() + added.getDetailAddress() + added.getContactName());

        RecyclerView rows = list.findViewById(R.id.swipeRecyclerView);
        click(row(rows, 1, R.id.iv_edit));
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        // The edit screen opens pre-filled from row 1, with its area shown space-separated.
        assertEquals("上海市 上海市 黄浦区", ((TextView) edit.findViewById(R.id.tvArea)).getText().toString());
        ((EditText) edit.findViewById(R.id.etDetail)).setText("南京东路200号");
        click(edit.findViewById(R.id.m_right_text));
        waitFor("the edited address", edit::isFinishing);
        // Editing changes address 1 in place; the count stays at three.
        assertEquals("南京东路200号", addresses().get(1).getDetailAddress());
        assertEquals(3, addresses().size());
    }

    @Test
    public void aShortPhoneIsNotSaved() {
        signIn(BUYER);
        AddAddressActivity add = launch(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.etName)).setText("王小二");
        ((EditText) add.findViewById(R.id.etPhone)).setText("1390000");
        // The seven-digit phone set above fails validation, so a toast appears and nothing is
        // sent.
        click(add.findViewById(R.id.m_right_text));
        assertEquals("请正确输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(2, addresses().size());
    }
}
