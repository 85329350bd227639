package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.beautiful.adapter.GoodsAdapter;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.widget.CommonActivity;

import org.junit.Test;

/** The mall home, a category's list and the collect heart on them. */
public class GoodsTest extends AppTest {

    /** The row of the list's adapter position, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The position of the goods row with this name. */
    static int find(RecyclerView list, String name) {
        GoodsAdapter adapter = (GoodsAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getCommodityName().equals(name)) return i + adapter.getHeaderLayoutCount();
        }
        throw new AssertionError(name + " not listed");
    }

    static int count(RecyclerView list) {
        return ((GoodsAdapter) list.getAdapter()).getData().size();
    }

    @Test
    public void homeLoadsPagesOpensCategoryAndCollects() {
        signIn(BUYER);
        MainActivity main = launch(MainActivity.class);
        RecyclerView goods = main.findViewById(R.id.goods_recycler);
        RecyclerView types = main.findViewById(R.id.type_recycler);
        // 11 goods on sale: page 1 holds 10, the load-more row fetches page 2.
        waitFor("both pages of mall/home", () -> goods.getAdapter() != null && count(goods) == 11);
        assertEquals(5, types.getAdapter().getItemCount());
        // On the screen the search entry and all four categories show.
        for (int i = 0; i < 5; i++) {
            RecyclerView.ViewHolder shown = types.findViewHolderForAdapterPosition(i);
            assertTrue("category row " + i + " on screen", shown != null && shown.itemView.getGlobalVisibleRect(new Rect()));
        }
        assertEquals("刺绣", text(row(types, 1), R.id.type_name));

        // The heart collects a commodity the buyer has not collected yet.
        View fan = row(goods, find(goods, "荷花绣片摆件"));
        assertEquals("收藏", text(fan, R.id.like_tv));
        fan.findViewById(R.id.like_img).performClick();
        waitFor("the collect", () -> text(row(goods, find(goods, "荷花绣片摆件")), R.id.like_tv).equals("已收藏"));

        // A category opens its list, where the backend's collect state shows; a second tap there
        // takes the collect back.
        row(types, 1).performClick();
        Activity common = next(main, CommonActivity.class);
        RecyclerView list = common.findViewById(R.id.recyclerView);
        waitFor("mall/commodities of 刺绣", () -> list.getAdapter() != null && count(list) == 4);
        View lotus = row(list, find(list, "荷花绣片摆件"));
        assertEquals("已收藏", text(lotus, R.id.like_tv));
        lotus.findViewById(R.id.like_img).performClick();
        waitFor("the uncollect", () -> text(row(list, find(list, "荷花绣片摆件")), R.id.like_tv).equals("收藏"));

        // A refresh reloads page 1 from the backend, which now holds the uncollect.
        SmartRefreshLayout refresh = common.findViewById(R.id.refresh);
        refresh.autoRefresh();
        waitFor("the refresh", () -> !refresh.isRefreshing() && count(list) == 4);
        assertEquals("收藏", text(row(list, find(list, "荷花绣片摆件")), R.id.like_tv));
        assertEquals("已收藏", text(row(list, find(list, "双面绣猫团扇")), R.id.like_tv));
    }
}
