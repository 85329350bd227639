/*
 * Shows a search result screen with a search box above a two-column grid. initView sets the hint
 * and swaps the text cursor drawable by reflection. It then attaches listeners that only log or
 * return false, and fills the adapter with six fixed integers. No presenter is created, and
 * processLogic, initData and initListener are empty.
 */
package com.veldavio.beautiful.ui.good;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.SearchResultAdapter;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.base.mvp.BasePresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_result;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initView() {
        searchView.setQueryHint("青云烧公道碗");//设置搜索默认提示语
        //设置光标
        try {
            // Reads SearchView's private mSearchSrcTextView, then walks four superclasses up from
            // the nested SearchAutoComplete class to reach the class declaring mCursorDrawableRes.
            // It writes the cursor drawable into that field on the text view.
            Class<?> argClass = Class.forName("androidx.appcompat.widget.SearchView");
            Field mfiled = argClass.getDeclaredField("mSearchSrcTextView");
            mfiled.setAccessible(true);
            TextView mView = (TextView) mfiled.get(searchView);
            Class<?>[] arrayOfClass = argClass.getDeclaredClasses();
            // Only the nested class whose name ends with SearchAutoComplete is changed, and every
            // other nested class is skipped.
            for (Class<?> localClass : arrayOfClass) {
                if (localClass.toString().endsWith("androidx.appcompat.widget.SearchView$SearchAutoComplete")) {
                    @SuppressLint("DiscouragedPrivateApi") Field tfield = localClass.getSuperclass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("mCursorDrawableRes");
                    tfield.setAccessible(true);
                    tfield.set(mView, R.drawable.cursor_color);//这里是重点，自定义一个这样的xml即可
                }
            }
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the search icon only writes a log line.
                Log.e("searchView", "setOnSearchClickListener");
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false from both callbacks leaves submission and text changes to
                // SearchView's own handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });


        // The span count of 2 puts two items in each row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        SearchResultAdapter mAdapter = new SearchResultAdapter();
        recyclerView.setAdapter(mAdapter);

        // Six fixed values, 0 through 5, become the adapter's list.
        List<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(1);
        list.add(2);
        list.add(3);
        list.add(4);
        list.add(5);
        mAdapter.setList(list);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {

    }
}
