/*
 * Binds Cover3 items into one of two layouts, picked by item type 0 or 1; both layouts get the
 * same picture and description.
 */
package com.veldavio.beautiful.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.model.Cover3;
import com.veldavio.beautiful.util.GlideUtils;

public class Cover3Adapter extends BaseMultiItemQuickAdapter<Cover3, BaseViewHolder> {

    public Cover3Adapter() {
        addItemType(0, R.layout.item_cover3_singular);
        addItemType(1, R.layout.item_cover3_even_numbers);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cover3 item) {
        // Both layouts must define the image and tvContent views, since binding does not branch on
        // type.
        GlideUtils.setImageView(getContext(), item.mIntroduction.getPicture(),
                (ImageView) helper.getView(R.id.image));

        helper.setText(R.id.tvContent, item.mIntroduction.getDescription());
    }
}
