package com.veldavio.beautiful.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.CommodityResponse;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.GlideUtils;

/**
 * The merchant's commodities to attach to a video; the tick (id choose) shows whether a row is
 * chosen.
 */
public class AddItemAdapter extends BaseQuickAdapter<CommodityResponse, BaseViewHolder> {

    public AddItemAdapter() {
        super(R.layout.item_add_commodity);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityResponse item) {
        GlideUtils.setImageView(getContext(), item.getCommodityPicture(), (ImageView) helper.getView(R.id.image));

        // The price is in hundredths, so 1999 shows as 19.99.
        helper.setText(R.id.title, item.getCommodityName())
                .setText(R.id.tv_producer, item.getProducerName())
                .setText(R.id.tvMoneyBottom, DoubleUtils.format(item.getCommodityPrice() / 100.0))
                .setText(R.id.tv_stock, "库存：" + item.getStockNum())
                .setVisible(R.id.choose, item.isShowChoose())
                .setImageResource(R.id.choose, item.getIschoose() ? R.mipmap.ic_choose : R.mipmap.icon_no_sel);
    }
}
