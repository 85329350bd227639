/*
 * Binds the commodity lines of one order, showing image, name, category, price, quantity and a
 * divider between lines.
 */
package com.veldavio.beautiful.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.GlideUtils;

import java.util.List;

public class OrderChildAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {


    public OrderChildAdapter(List<Commodity> data) {
        super(R.layout.item_order_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {
        GlideUtils.setImageView(getContext(), item.getCommodityPicture(), (ImageView) helper.getView(R.id.image));

        helper.setText(R.id.title, item.getCommodityName())
                .setText(R.id.type, item.getCategoryName())
                .setText(R.id.tvMoneyBottom, DoubleUtils.format(item.getCommodityPrice() / 100.0))
                .setText(R.id.number, "x" + item.getCommodityQty());

        // The last row hides its divider and every other row shows it; both branches are set
        // because views are recycled.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.view, true);
        } else {
            helper.setVisible(R.id.view, true);
        }
    }
}
