/*
 * Checks the My tab against the profile the backend returns. myTab signs in, opens MainActivity on
 * its My tab and polls until the expected nickname shows, which marks the profile as loaded. open
 * taps a view and takes the screen it started through next. firstRow forces a layout on a list so
 * its first row exists to be tapped. The first test covers the profile text, the list counts and
 * the screen behind each entry. The second covers the member's VIP mark and expiry date.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.module.video.view.SingleVideoBrowserActivity;
import com.veldavio.beautiful.ui.cover.CoverActivity;
import com.veldavio.beautiful.ui.cover.SingleVideoActivity;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.MyCollectionActivity;
import com.veldavio.beautiful.ui.my.OrderActivity;
import com.veldavio.beautiful.ui.my.PersonalInfoActivity;
import com.veldavio.beautiful.ui.my.SettingActivity;
import com.veldavio.beautiful.ui.my.ShopActivity;
import com.veldavio.beautiful.ui.my.ShoppingCartActivity;
import com.veldavio.beautiful.ui.my.WalletActivity;
import com.veldavio.beautiful.ui.my.WordSelectDeleteActivity;

import org.junit.Test;

/** The My tab: the profile from mine/profile, the VIP mark, own videos, collects and the entries. */
public class MyPageTest extends AppTest {

    /** Signs in, opens the main screen and its My tab, and waits for the profile to show. */
    static MainActivity myTab(String phone, String nickname) {
        signIn(phone);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tab_my).performClick();
        TextView name = main.findViewById(R.id.user_name);
        // The profile arrives asynchronously, so the wait on the nickname keeps the tests from
        // reading the screen before it is filled.
        waitFor("the profile", () -> name.getText().toString().equals(nickname));
        return main;
    }

    /** Clicks the view and checks that it opened a screen of the given class, then starts it. */
    static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        view.performClick();
        return next(from, type);
    }

    /** The first row of a list, as the user taps it. */
    static View firstRow(RecyclerView list) {
        // Robolectric does not lay views out by itself, so the list is measured and laid out at a
        // fixed 720 by 400 size. Without this, the holder for position 0 would be null.
        waitFor("rows in the list", () -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 400);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void showsProfileVideosAndCollectsAndOpensEachEntry() throws Exception {
        MainActivity main = myTab(BUYER, "小美");
        // All three lists load separately, so the test waits until all three counts match at once:
        // 4 own videos, 1 collected good and 1 collected video.
        waitFor("own videos and collects", () -> count(main, R.id.rv_video) == 4
                && count(main, R.id.rv_goods) == 1 && count(main, R.id.rv_collect_video) == 1);
        screenshot(main, "my");
        assertEquals("喜欢一切手作的东西", ((TextView) main.findViewById(R.id.user_desc)).getText().toString());
        // The buyer is not a member, so the VIP mark stays GONE.
        assertEquals(View.GONE, main.findViewById(R.id.iv_vip).getVisibility());
        assertEquals("商品(1)", ((TextView) main.findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals("短视频(1)", ((TextView) main.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals("13800000001", DataManager.Companion.getInstance().getUser().getPhoneNumber());

        open(main, main.findViewById(R.id.user_img), PersonalInfoActivity.class);
        open(main, main.findViewById(R.id.my_setting), SettingActivity.class);
        open(main, main.findViewById(R.id.tv_collection), MyCollectionActivity.class);
        open(main, main.findViewById(R.id.tv_works), WordSelectDeleteActivity.class);
        open(main, main.findViewById(R.id.my_buy), ShoppingCartActivity.class);
        open(main, main.findViewById(R.id.my_shop), ShopActivity.class);
        open(main, main.findViewById(R.id.my_wallet), WalletActivity.class);
        open(main, main.findViewById(R.id.my_order), OrderActivity.class);
        open(main, firstRow(main.findViewById(R.id.rv_video)), SingleVideoActivity.class);
        // The collected goods row opens the cover screen with commodityId 101. The default of 0
        // passed to getLongExtra would fail the check if the extra were missing.
        assertEquals(101L, open(main, firstRow(main.findViewById(R.id.rv_goods)), CoverActivity.class)
                .getIntent().getLongExtra("commodityId", 0));
        firstRow(main.findViewById(R.id.rv_collect_video)).performClick();
        // The collected-video row is checked only through its queued intent: the target class and
        // videoId 205. The screen is not started.
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleVideoBrowserActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(205, video.getIntExtra("videoId", 0));
    }

    @Test
    public void memberSeesVipMarkAndExpiry() {
        MainActivity main = myTab(MERCHANT, "苏绣坊主");
        ImageView vip = main.findViewById(R.id.iv_vip);
        assertEquals(View.VISIBLE, vip.getVisibility());
        // For a member, the mark is visible and its drawable was created from icon_vip1.
        assertEquals(R.mipmap.icon_vip1, shadowOf(vip.getDrawable()).getCreatedFromResId());
        assertEquals("2099-12-31", ((TextView) main.findViewById(R.id.tv_vip_time)).getText().toString());
    }
}
