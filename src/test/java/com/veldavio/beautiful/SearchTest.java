package com.veldavio.beautiful;

import static com.veldavio.beautiful.GoodsTest.count;
import static com.veldavio.beautiful.GoodsTest.find;
import static com.veldavio.beautiful.GoodsTest.row;
import static com.veldavio.beautiful.GoodsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.flexbox.FlexboxLayout;
import com.veldavio.beautiful.adapter.GoodsAdapter;
import com.veldavio.beautiful.ui.good.SearchActivity;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.widget.dialog.ChoiceDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Keyword search from the mall home: paging, the collect heart and the kept history. */
public class SearchTest extends AppTest {

    private static SearchActivity openSearch(MainActivity main) {
        RecyclerView types = main.findViewById(R.id.type_recycler);
        waitFor("the categories", () -> types.getAdapter() != null && types.getAdapter().getItemCount() > 1);
        // The search entry is the header, inside the adapter's header layout.
        ((ViewGroup) row(types, 0)).getChildAt(0).performClick();
        return next(main, SearchActivity.class);
    }

    private static void search(SearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.searchView);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> history(SearchActivity search) {
        FlexboxLayout tags = search.findViewById(R.id.flexboxLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView tag = tags.getChildAt(i).findViewById(R.id.tvTag);
            if (tag != null) out.add(tag.getText().toString());
        }
        return out;
    }

    @Test
    public void searchPagesCollectsAndKeepsHistory() {
        signIn(BUYER);
        MainActivity main = launch(MainActivity.class);
        SearchActivity search = openSearch(main);
        RecyclerView results = search.findViewById(R.id.rv_search);
        GoodsAdapter adapter = (GoodsAdapter) results.getAdapter();

        // "坊" is in both shops' names: 11 goods. Scrolling to the end loads page 2, and the
        // loading ends.
        search(search, "坊");
        waitFor("page 1 of mall/search", () -> count(results) == 10);
        row(results, 10);
        waitFor("page 2 by load-more", () -> count(results) == 11);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());

        View cup = row(results, find(results, "青花缠枝莲茶杯"));
        cup.findViewById(R.id.like_img).performClick();
        waitFor("the collect", () -> text(row(results, find(results, "青花缠枝莲茶杯")), R.id.like_tv).equals("已收藏"));

        // A term with a space and a comma finds nothing and is kept whole in the history.
        search(search, "青花, 茶杯");
        waitFor("an empty answer", () -> count(results) == 0);
        search.finish();

        // The next open shows the history; a tag searches again, with the collect kept.
        search = openSearch(main);
        assertEquals(List.of("青花, 茶杯", "坊"), history(search));
        ((View) search.findViewById(R.id.flexboxLayout).findViewWithTag(1)).findViewById(R.id.tvTag).performClick();
        RecyclerView found = search.findViewById(R.id.rv_search);
        waitFor("the search by tag", () -> found.getVisibility() == View.VISIBLE && count(found) == 10);
        assertEquals("已收藏", text(row(found, find(found, "青花缠枝莲茶杯")), R.id.like_tv));

        // Clearing asks first, then empties the history for good.
        search.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ChoiceDialog).findFirst().orElseThrow()
                .findViewById(R.id.tv_choice_define).performClick();
        assertTrue(history(search).isEmpty());
        search.finish();
        assertTrue(history(openSearch(main)).isEmpty());
    }
}
