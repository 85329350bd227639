/*
 * Binds the flat row list built by ShopInfoActivity.showView to six layouts, chosen by each
 * ShopInfoEntity's item type. The constructor registers each type number with its layout. convert
 * fills a recycled holder from whichever entity field that type uses: mIntroduction, mDetail or
 * mCommodity. Commodity rows also build a nested list of up to three comments, with a footer that
 * opens the full comment list when there are three or more.
 */
package com.veldavio.beautiful.ui.cover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.bean.ShopInfoEntity;
import com.veldavio.beautiful.net.bean.response.CommentResponse;
import com.veldavio.beautiful.ui.my.order.ViewCommentsActivity;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.GlideUtils;

import java.util.List;

public class ShopInfoAdapter extends BaseMultiItemQuickAdapter<ShopInfoEntity, BaseViewHolder> {

    /**
     * The type numbers registered here must match the ones ShopInfoActivity assigns to its
     * entities.
     */
    public ShopInfoAdapter(List<ShopInfoEntity> data) {
        super(data);
        addItemType(672, R.layout.recycle_item_shop_info_logo);
        addItemType(118, R.layout.recycle_item_shop_info_introduce);
        addItemType(50, R.layout.item_cover3_singular);
        addItemType(71, R.layout.item_cover3_even_numbers);
        addItemType(682, R.layout.recycle_item_shop_info_goods_title);
        addItemType(728, R.layout.recycle_item_shop_info_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopInfoEntity item) {
        switch (item.getItemType()) {
            // Types 71 and 50 bind the same fields and differ only in their registered layout, so
            // alternating rows look different while holding the same kind of data.
            case 71:
                GlideUtils.setImageView(getContext(), item.mIntroduction.getPictures(), (ImageView) holder.getView(R.id.image));
                holder.setText(R.id.tvContent, item.mIntroduction.getDescription());
                break;
            case 50:
                GlideUtils.setImageView(getContext(), item.mIntroduction.getPictures(), (ImageView) holder.getView(R.id.image));
                holder.setText(R.id.tvContent, item.mIntroduction.getDescription());
                break;
            case 118:
                // Only the shop introduction text is read from mDetail here. The header row shares
                // the same mDetail object.
                holder.setText(R.id.tv_content, item.mDetail.getShopInfo().getShopIntroduction());
                break;
            case 672:
                GlideUtils.setImageView(getContext(), item.mDetail.getShopInfo().getPaintingUrl(), (ImageView) holder.getView(R.id.iv_image));
                GlideUtils.setImageView(getContext(), item.mDetail.getShopInfo().getCultureUrl(), (ImageView) holder.getView(R.id.riv_logo));
                holder.setText(R.id.tv_name, item.mDetail.getShopInfo().getProducerName())
                        .setText(R.id.tv_table, item.mDetail.getShopInfo().getProducerTitle());
                break;
            case 728:
                // The price is stored in hundredths and divided by 100 before formatting, so 12345
                // becomes 123.45. It is shown after a "¥" sign drawn at 0.68 of the text size.
                SpanUtils.with((TextView) holder.getView(R.id.tv_price))
                        .append("¥").setFontProportion(0.68f)
                        .append(DoubleUtils.format(item.mCommodity.getCommodityPrice() / 100D))
                        .create();
                GlideUtils.setImageView(getContext(), item.mCommodity.getCommodityPicture(), (ImageView) holder.getView(R.id.riv_url));
                GlideUtils.setImageView(getContext(), item.mCommodity.getAvatar(), (ImageView) holder.getView(R.id.riv_head));
                holder.setText(R.id.tv_goods_name, item.mCommodity.getCommodityName())
                        .setText(R.id.tv_goods_des, item.mCommodity.getCommodityDescription())
                        .setText(R.id.tv_name, item.mCommodity.getNickname());
                RecyclerView recyclerView = holder.getView(R.id.rv_comments);
                // A fresh inner adapter is created on every bind, so a recycled holder does not
                // keep the comments or footer of the commodity it showed before.
                BaseQuickAdapter<CommentResponse, BaseViewHolder> adapter = new BaseQuickAdapter<CommentResponse, BaseViewHolder>(R.layout.recycle_item_shop_comments, null) {
                    @Override
                    protected void convert(BaseViewHolder helper, CommentResponse item) {
                        GlideUtils.setImageView(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.riv_head));
                        helper.setText(R.id.tv_name, item.getNickname()).
                                setText(R.id.tv_score, String.valueOf(item.getScore()))
                                .setText(R.id.tv_content, item.getCommentContent());
                    }
                };
                recyclerView.setAdapter(adapter);
                // With three or more comments, only the first three are shown and a footer is
                // added that opens ViewCommentsActivity for this commodity. With two comments,
                // both are shown and no footer appears.
                if (item.mCommodity.getComments().size() >= 3) {

                    View view1 = LayoutInflater.from(getContext()).inflate(R.layout.recycle_item_shop_info_foot, recyclerView, false);
                    adapter.addFooterView(view1);
                    // subList is a view backed by the commodity's own comment list, not a copy.
                    adapter.setNewInstance(item.mCommodity.getComments().subList(0, 3));
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // item here is the outer ShopInfoEntity captured from convert, not a
                            // comment.
                            ViewCommentsActivity.start(getContext(), item.mCommodity.getCommodityId());
                        }
                    });
                } else {
                    adapter.setNewInstance(item.mCommodity.getComments());
                }

                break;
        }
    }
}
