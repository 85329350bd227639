/*
 * Shows each picture URL of a list in a horizontal strip of image rows, used as the nested adapter
 * of the culture rows.
 */
package com.veldavio.beautiful.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.util.GlideUtils;

import java.util.List;

public class Cover4ChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Cover4ChildAdapter(List<String> data) {
        // The list is used as given, so each string is one URL.
        super(R.layout.item_cover4_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.setImageView(getContext(), item, (ImageView) helper.getView(R.id.image));
    }
}
