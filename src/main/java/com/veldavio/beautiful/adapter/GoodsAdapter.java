/*
 * Binds commodity cards for a list that supports load-more paging. Each card shows a circular
 * seller avatar, a product image with rounded top corners, name, category, a one-decimal score,
 * seller nickname, price and a collect state.
 */
package com.veldavio.beautiful.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.util.DoubleUtils;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Corner radius in pixels, computed from 10dp on the first bind and reused afterwards; 0 means
     * not yet computed.
     */
    int radio = 0;
    private int mType = 0;

    public GoodsAdapter(List<Commodity> data, int type) {
        super(R.layout.item_home_goods, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {
        if (radio == 0) {
            radio = SizeUtils.dp2px(10);
        }
        ImageView goodsImageView = helper.getView(R.id.goods_img);
        ImageView userImageView = helper.getView(R.id.goods_user_img);

        ((RequestBuilder) Glide.with(getContext()).load(item.getAvatar()).circleCrop()).into(userImageView);
        ((RequestBuilder) Glide.with(getContext())
                .load(item.getCommodityPicture())
                .transform(new CenterCrop(), new GranularRoundedCorners(radio, radio, 0, 0)))
                .into(goodsImageView);

        // Rounds the score to one decimal; 4.56 shows as "4.6".
        String score = String.format("%.1f", item.getScore());

        helper.setText(R.id.goods_title, item.getCommodityName())
                .setText(R.id.good_type, item.getCategoryName())
                .setText(R.id.goods_score, String.format("评分：%s", score))
                .setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_price, DoubleUtils.format(item.getCommodityPrice() / 100.0))
                .setImageResource(R.id.like_img, item.getCollectStatus() ? R.mipmap.icon_home_like : R.mipmap.icon_home_un_like)
                .setText(R.id.like_tv, item.getCollectStatus() ? "已收藏" : "收藏");
    }
}
