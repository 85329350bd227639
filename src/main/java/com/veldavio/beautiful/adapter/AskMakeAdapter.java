package com.veldavio.beautiful.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.GlideUtils;

/**
 * Goods rows of the ask-to-make order, drawn like the goods rows of an order.
 */
public class AskMakeAdapter extends BaseQuickAdapter<AskMakeAdapter.AskmakeBean, BaseViewHolder> {

    public AskMakeAdapter() {
        super(R.layout.item_order_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskmakeBean item) {
        GlideUtils.setImageView(getContext(), item.url, (ImageView) helper.getView(R.id.image));

        // money is in hundredths, so 1999 shows as 19.99.
        helper.setText(R.id.title, item.name)
                .setText(R.id.type, item.sortName)
                .setText(R.id.tvMoneyBottom, DoubleUtils.format(item.money / 100.0))
                .setText(R.id.number, "x" + item.number)
                .setGone(R.id.view, helper.getLayoutPosition() == getData().size() - 1);
    }

    /**
     * One goods row: picture url, name, category name, unit price in hundredths and quantity.
     */
    public static class AskmakeBean {
        public String url;
        public String name;
        public String sortName;
        public double money;
        public int number;
    }
}
