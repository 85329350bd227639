/*
 * Gives each row of item_show_video_parent a nested RecyclerView laid out horizontally; the
 * constructor passes no list, so rows appear only after data is set on the adapter.
 */
package com.veldavio.beautiful.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;

import java.util.ArrayList;
import java.util.List;

public class ShowVideoParentAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ShowVideoParentAdapter() {
        super(R.layout.item_show_video_parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new manager is installed on every bind, replacing the one a recycled holder already
        // carries.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        List<Integer> integerList = new ArrayList<>();

    }
}
