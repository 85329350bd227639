/*
 * Inflates item_show_video_child once for each Integer in the list; convert sets nothing on the
 * row, so the values themselves are not displayed.
 */
package com.veldavio.beautiful.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;

import java.util.List;

public class ShowVideoChildAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ShowVideoChildAdapter(List<Integer> data) {
        super(R.layout.item_show_video_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

    }
}
