package com.veldavio.beautiful.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.MineCartResponse;
import com.veldavio.beautiful.util.DoubleUtils;

/**
 * One shop per row of the confirm page: its name, its goods (OrderChildAdapter rows) and the
 * thank amount row setMoney. Amounts are in hundredths.
 */
public class ConfirmParentAdapter extends BaseQuickAdapter<MineCartResponse, BaseViewHolder> {

    public ConfirmParentAdapter() {
        super(R.layout.item_confirm_parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCartResponse item) {
        helper.setText(R.id.tvShopName, item.getShopName())
                .setText(R.id.tvThankMoney, item.getThankAmount() > 0
                        ? "¥" + DoubleUtils.format(item.getThankAmount() / 100.0) : "未设置");

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new OrderChildAdapter(item.getCommodities()));
    }
}
