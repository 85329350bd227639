/*
 * Binds Information items into a title layout (type 0) or an image layout (type 1).
 */
package com.veldavio.beautiful.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.model.Information;
import com.veldavio.beautiful.util.GlideUtils;

public class InformationAdapter extends BaseMultiItemQuickAdapter<Information, BaseViewHolder> {

    public InformationAdapter() {
        addItemType(0, R.layout.item_information_title);
        addItemType(1, R.layout.item_information);
    }

    @Override
    protected void convert(BaseViewHolder helper, Information item) {
        // Title rows get nothing bound here, so their layout must carry its own content; only type
        // 1 rows load the commodity picture.
        if (item.getItemType() == 1) {
            GlideUtils.setImageView(getContext(), item.mResponse.getCommodityPicture(), (ImageView) helper.getView(R.id.imageView3));
        }
    }
}
