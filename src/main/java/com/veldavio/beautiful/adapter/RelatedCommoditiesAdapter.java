/*
 * Binds related commodity cards: the picture is loaded through GlideUtils, and the name, category,
 * nickname and price are set as text.
 */
package com.veldavio.beautiful.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.VideoCommodityResponse;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.GlideUtils;

public class RelatedCommoditiesAdapter extends BaseQuickAdapter<VideoCommodityResponse, BaseViewHolder> {
    public RelatedCommoditiesAdapter() {
        super(R.layout.item_related_commodities);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, VideoCommodityResponse response) {
        GlideUtils.setImageView(getContext(),response.getCommodityPicture(),(ImageView) baseViewHolder.getView(R.id.imageView6));
        // The price is cast to double before the division, so a value of 1999 becomes 19.99 rather
        // than being cut to 19.
        baseViewHolder.setText(R.id.textView15,response.getCommodityName())
                .setText(R.id.tv_sort,response.getCategoryName())
                .setText(R.id.textView16,response.getNickname())
                .setText(R.id.tvMoneyBottom, DoubleUtils.format((double)response.getCommodityPrice()/100));
    }
}
