/*
 * Shows the shopping cart as sections, each a shop row with a select-all icon followed by its
 * commodity rows. Each commodity row's look switches on getSaleStatus: when it is false the buy
 * controls are hidden and the unavailable labels are shown. Prices are divided by 100 before
 * formatting.
 */
package com.veldavio.beautiful.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.model.ShoppingCart;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.widget.swipe.SwipeRevealLayout;

import java.util.List;

public class ShoppingCartAdapter extends BaseSectionQuickAdapter<ShoppingCart, BaseViewHolder> {

    public ShoppingCartAdapter(List<ShoppingCart> data) {
        // The first layout is for section header rows and the second for commodity rows.
        super(R.layout.item_cart_title,R.layout.item_cart_content,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCart item) {
        SwipeRevealLayout swipeRevealLayout = helper.getView(R.id.srl_content);
        // Rows are recycled, so any swipe menu left open is closed at once, without animation,
        // before the row is rebound.
        swipeRevealLayout.close(false);
        GlideUtils.setImageView(getContext(),item.mCommodities.getCommodityPicture(),(ImageView) helper.getView(R.id.image));
        // setVisible(false) makes a view invisible but keeps its space, while setGone(true)
        // removes it, so a sale status of true shows the controls and drops the labels. Price 1999
        // becomes 19.99 before DoubleUtils.format.
        helper.setVisible(R.id.ivChoose,item.mCommodities.getSaleStatus())
                .setVisible(R.id.moneyLayout,item.mCommodities.getSaleStatus())
                .setVisible(R.id.tv_sort,item.mCommodities.getSaleStatus())
                .setVisible(R.id.countLayout,item.mCommodities.getSaleStatus())
                .setGone(R.id.tv_failure,item.mCommodities.getSaleStatus())
                .setGone(R.id.image_bg,item.mCommodities.getSaleStatus())
                .setGone(R.id.tv_no_pay,item.mCommodities.getSaleStatus())
                .setTextColor(R.id.textView8,Color.parseColor(item.mCommodities.getSaleStatus()?"#444444":"#837965"))
                .setImageResource(R.id.ivChoose,item.mCommodities.isCheck()? R.mipmap.ic_choose:R.mipmap.ic_choose_normal)
                .setText(R.id.textView8,item.mCommodities.getCommodityName())
                .setText(R.id.tv_sort,item.mCommodities.getCategoryName())
                .setText(R.id.number,String.valueOf(item.mCommodities.getCommodityQty()))
                .setText(R.id.tvMoneyBottom, DoubleUtils.format(item.mCommodities.getCommodityPrice()/100.0));

    }

    @Override
    protected void convertHeader(BaseViewHolder helper, ShoppingCart item) {
        // An enabled shop hides tv_cloase and shows the arrow; a disabled one shows tv_cloase and
        // leaves the arrow invisible. isAll picks the checked or normal icon.
        helper.setGone(R.id.tv_cloase,item.enabledStatus)
                .setVisible(R.id.iv_arrow,item.enabledStatus)
                .setText(R.id.title,item.shopName)
                .setImageResource(R.id.iv_all,item.isAll?R.mipmap.ic_choose: R.mipmap.ic_choose_normal);

    }

}
