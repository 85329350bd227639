/*
 * Fills an XPopup centered popup with a RecyclerView listing the waybills handed to the
 * constructor. getImplLayoutId supplies the popup's layout, and onCreate, run after it is
 * inflated, attaches a vertical list whose adapter binds each DeliveryInfoResponse to one row.
 */
package com.veldavio.beautiful.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.DeliveryInfoResponse;

import java.util.List;

/**
 * Lists an order's waybills, one express name and tracking number a row, as the order detail
 * screen does.
 */
public class LogisticsView extends CenterPopupView {

    /**
     * Held as given and passed to the adapter, which binds one row per element.
     */
    private final List<DeliveryInfoResponse> mList;

    public LogisticsView(@NonNull Context context, List<DeliveryInfoResponse> list) {
        super(context);
        mList = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_logistics_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.rv_logistics_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BaseQuickAdapter<DeliveryInfoResponse, BaseViewHolder>(R.layout.recycle_item_logistics_info_view, mList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, DeliveryInfoResponse item) {
                // Each label takes its value through %s, so a null express name or tracking number
                // shows as the text null.
                helper.setText(R.id.tv_name, String.format("物流：%s", item.getExpressName()))
                        .setText(R.id.tv_code, String.format("运单号：%s", item.getTrackingNo()));
            }
        });
    }
}
