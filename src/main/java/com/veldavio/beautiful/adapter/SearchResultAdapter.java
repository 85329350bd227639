/*
 * Shows the search result row layout once for each Integer in the data list, and binding a row
 * changes nothing in it.
 */
package com.veldavio.beautiful.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;

public class SearchResultAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public SearchResultAdapter() {
        super(R.layout.item_search_result);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Integer s) {
        ImageView imageView = baseViewHolder.findView((R.id.imageView));
    }

}
