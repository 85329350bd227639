/*
 * Fills each commodity row from the CommodityResponse list held by BaseQuickAdapter. Each row
 * shows the picture loaded through GlideUtils, the name, the producer, a yuan price and the stock
 * count prefixed with "库存", such as "库存12".
 */
package com.veldavio.beautiful.widget.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.CommodityResponse;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.GlideUtils;

/**
 * Commodities attached to a video being released. Each row has a delete button, imageView8,
 * handled by the screen.
 */
public class ReleaseVideoAdapter extends BaseQuickAdapter<CommodityResponse, BaseViewHolder> {

    public ReleaseVideoAdapter() {
        // Every row uses this single layout; the adapter declares no other view types.
        super(R.layout.item_release_video_commodity);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommodityResponse item) {
        GlideUtils.setImageView(getContext(), item.getCommodityPicture(), (ImageView) holder.getView(R.id.iv_release_commodity));
        // The price is in cents: 1999 shows as 19.99.
        holder.setText(R.id.tv_release_commodity_name, item.getCommodityName())
                .setText(R.id.tv_release_commodity_producer, item.getProducerName())
                .setText(R.id.tv_release_commodity_price, "¥" + DoubleUtils.format(item.getCommodityPrice() / 100))
                .setText(R.id.tv_release_commodity_stock, "库存" + item.getStockNum());
    }
}
