package com.veldavio.beautiful.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.CollectResponse;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.GlideUtils;

/**
 * Collected commodities in a grid. iv_like and textView18 are the "collected" mark the user taps
 * to uncollect.
 */
public class CollectionShopAdapter extends BaseQuickAdapter<CollectResponse, BaseViewHolder> {

    public CollectionShopAdapter() {
        super(R.layout.item_collection_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectResponse item) {
        GlideUtils.setImageView(getContext(), item.getCommodityPicture(), (ImageView) helper.getView(R.id.goods_img));

        // Same text as the mall grid: the price in hundredths, the score with one decimal.
        helper.setText(R.id.goods_title, item.getCommodityName())
                .setText(R.id.good_type, item.getCategoryName())
                .setText(R.id.goods_score, String.format("评分：%.1f", item.getScore()))
                .setText(R.id.tv_price, DoubleUtils.format(item.getCommodityPrice() / 100.0));
    }
}
