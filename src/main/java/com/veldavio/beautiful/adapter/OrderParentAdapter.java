/*
 * Binds one order card per order and lets a countdown run on unpaid cards. Each bind formats the
 * amounts, then picks the header in one of two layouts set by mType: shop and payment details when
 * it is 805, the delivery address otherwise. It then sets the status label and the action buttons
 * from orderStatus and fills a nested list with the order's commodities. UNPAID rows start a
 * CountdownView that gets the listener from setPointListener and is recorded in mMap by layout
 * position, so onCancel can later stop every countdown that was started. Call setPointListener
 * before rows are bound, because each bind reads the listener.
 */
package com.veldavio.beautiful.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.MineOrderResponse;
import com.veldavio.beautiful.ui.my.order.DeliveredActivity;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.StringUtil;
import com.veldavio.beautiful.widget.text.CountdownView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderParentAdapter extends BaseQuickAdapter<MineOrderResponse, BaseViewHolder> {
    private List<CountdownView> mViews = new ArrayList<>();
    /**
     * Maps a layout position to the CountdownView last started there; onCancel is the only method
     * here that reads it.
     */
    private HashMap<Integer ,CountdownView> mMap=new HashMap<>();
    /**
     * Read during each UNPAID bind, so countdowns started before setPointListener keep whatever
     * listener they were given then.
     */
    private CountdownView.pointListener mPointListener;
    /**
     * The value 805 selects the first layout variant; convert and the child-item click handler
     * compare against it.
     */
    private int mType;

    public OrderParentAdapter(int type){
        super(R.layout.item_order_parent);
        mType = type;
    }
    /**
     * Only rows bound after this call get the new listener; running countdowns keep their old one.
     */
    public void setPointListener(CountdownView.pointListener pointListener){
        mPointListener = pointListener;
    }

    @Override
    protected void convert(BaseViewHolder holder,MineOrderResponse item) {
        // Amounts arrive in hundredths and are divided by 100.0 before formatting, so a
        // commodityAmount of 12345 is formatted from 123.45.
        String commodityAmount = DoubleUtils.format(item.getCommodityAmount() / 100.0);
        String thankAmount = DoubleUtils.format(item.getThankAmount() / 100.0);
        String format ="";
        // The two labels differ only in the closing wording; both end with a currency sign because
        // the total itself goes into the separate money view.
        if (TextUtils.equals(item.getOrderStatus(),"UNPAID")) {
            format = String.format("总价 ¥%s 感谢金 ¥%s 需付款 \u00A5", commodityAmount, thankAmount);
        }else {
            format = String.format("总价 ¥%s 感谢金 ¥%s 实付款 \u00A5", commodityAmount, thankAmount);
        }
        // The non-805 branch reads getOrderAddress() several times, so it needs an order with an
        // address, and the contact phone is passed through StringUtil.setAsteriskPhone before it
        // is shown.
        if (mType == 805) {
            holder.setVisible(R.id.shopName,true).setVisible(R.id.iv_more,true)
                    .setVisible(R.id.payStatus,true).setGone(R.id.tv_type,true)
                    .setVisible(R.id.payTime,true).setGone(R.id.addressLayout,true);
        }else {
            holder.setGone(R.id.shopName,true).setGone(R.id.iv_more,true)
                    .setGone(R.id.payStatus,true).setGone(R.id.tv_type,true)
                    .setGone(R.id.payTime,true).setGone(R.id.ivPlaceMore,true).setVisible(R.id.addressLayout,true)
                    .setText(R.id.tvName,item.getOrderAddress().getContactName()+StringUtil.setAsteriskPhone(item.getOrderAddress().getContactPhone()))
                    .setText(R.id.tvPlace,"地址："+item.getOrderAddress().getProvince()+item.getOrderAddress().getCity()+item.getOrderAddress().getDistrict()+item.getOrderAddress().getDetailAddress());
        }
        // shopName is filled in both layouts, even when the 805 check above has hidden it.
        holder.setText(R.id.shopName,item.getShopName())
                .setText(R.id.otherMoney,format)
                .setText(R.id.money, DoubleUtils.format(item.getTotalAmount() / 100.0));
        // UNPAID and WAIT_CONFIRM put their label in payStatus, and FAILED, CANCELED and any other
        // status put it in tv_type, with the creation time as the fallback text. In the non-805
        // layout, the switch below hides both views again for WAIT_DELIVER, WAIT_TAKE,
        // WAIT_CONFIRM, FINISHED and WAIT_COMMENT.
        if (TextUtils.equals("UNPAID",item.getOrderStatus())){
            holder.setGone(R.id.tv_type,true).setVisible(R.id.payStatus,true)
                    .setText(R.id.payStatus,"待付款");
        }else if (TextUtils.equals("CANCELED",item.getOrderStatus())){
            holder.setVisible(R.id.tv_type,true).setGone(R.id.payStatus,true)
                    .setText(R.id.tv_type,"订单已取消");
        }else if (TextUtils.equals("FAILED",item.getOrderStatus())){
            holder.setVisible(R.id.tv_type,true).setGone(R.id.payStatus,true)
                    .setText(R.id.tv_type,"订单支付失败");
        }else if (TextUtils.equals("WAIT_CONFIRM",item.getOrderStatus())){
            holder.setGone(R.id.tv_type,true).setVisible(R.id.payStatus,true)
                    .setText(R.id.payStatus,"待商家确认");
        }else{
            holder.setVisible(R.id.tv_type,true).setGone(R.id.payStatus,true)
                    .setText(R.id.tv_type,item.getCreateTime());
        }
        // A Java switch on a null String throws NullPointerException, while the TextUtils.equals
        // checks above accept null. Every branch sets the visibility of all three buttons, so a
        // recycled holder never keeps buttons from an earlier status.
        switch (item.getOrderStatus()) {
            case "UNPAID":
                // UNPAID looks the same in both layouts: the primary button is for paying and
                // deliverWaybill is reused as the cancel action.
                holder.setText(R.id.deliverConfirm, "去支付")
                        .setTextColor(R.id.deliverConfirm, ContextCompat.getColor(getContext(), R.color.color_text_white))
                        .setBackgroundResource(R.id.deliverConfirm, R.drawable.bg_c45c3c_2)
                        .setVisible(R.id.payTime,true)
                        .setVisible(R.id.deliverConfirm, true)
                        .setGone(R.id.deliverReturn, true)
                        .setText(R.id.deliverWaybill, "取消订单").setVisible(R.id.deliverWaybill, true);
                break;
            case "WAIT_DELIVER":
                // In the 805 layout an order waiting for delivery has no actions; the other layout
                // offers only the submit-waybill button.
                if (mType == 805) {
                    holder.setGone(R.id.payTime,true)
                            .setGone(R.id.deliverConfirm, true)
                            .setGone(R.id.deliverReturn, true)
                            .setGone(R.id.deliverWaybill, true);
                }else {
                    holder.setText(R.id.deliverConfirm, "提交运单")
                            .setTextColor(R.id.deliverConfirm, ContextCompat.getColor(getContext(), R.color.color_text_white))
                            .setBackgroundResource(R.id.deliverConfirm, R.drawable.bg_505f5a_2)
                            .setGone(R.id.payTime,true)
                            .setVisible(R.id.deliverConfirm, true)
                            .setGone(R.id.deliverReturn, true)
                            .setGone(R.id.payStatus,true)
                            .setGone(R.id.tv_type,true)
                            .setGone(R.id.payTime, true)
                            .setGone(R.id.deliverWaybill, true);
                }
                break;
            case "WAIT_TAKE":
                // In the 805 layout, WAIT_TAKE uses all three buttons (confirm receipt, return,
                // view waybill); the other layout shows only the view-waybill one.
                if (mType == 805) {
                    holder.setVisible(R.id.deliverConfirm,true)
                            .setText(R.id.deliverConfirm,"确认收货")
                            .setTextColor(R.id.deliverConfirm, ContextCompat.getColor(getContext(), R.color.color_text_white))
                            .setBackgroundResource(R.id.deliverConfirm,R.drawable.bg_505f5a_2)
                            .setGone(R.id.payTime,true)
                            .setVisible(R.id.deliverReturn, true)
                            .setText(R.id.deliverReturn, "退货")
                            .setTextColor(R.id.deliverReturn, Color.parseColor("#505F5A"))
                            .setVisible(R.id.deliverWaybill, true)
                            .setText(R.id.deliverWaybill, "查看运单");
                }else {
                    holder.setGone(R.id.deliverConfirm, true)
                            .setGone(R.id.deliverReturn, true)
                            .setGone(R.id.payStatus,true)
                            .setGone(R.id.tv_type,true)
                            .setGone(R.id.payTime,true)
                            .setText(R.id.deliverWaybill, "查看运单")
                            .setVisible(R.id.deliverWaybill, true);
                }
                break;
            case "WAIT_CONFIRM":
                // The 805 layout only sets the label again; the other layout turns the two buttons
                // into accept and reject, each with its own background.
                if (mType == 805) {
                    holder.setText(R.id.payStatus,"待商家确认")
                            .setGone(R.id.deliverConfirm,true)
                            .setGone(R.id.deliverReturn,true)
                            .setGone(R.id.deliverWaybill,true)
                            .setGone(R.id.payTime,true);
                }else {
                    holder.setVisible(R.id.deliverConfirm, true)
                            .setText(R.id.deliverConfirm, "同意制作")
                            .setTextColor(R.id.deliverConfirm, ContextCompat.getColor(getContext(), R.color.color_text_white))
                            .setBackgroundResource(R.id.deliverConfirm, R.drawable.bg_505f5a_2)
                            .setText(R.id.deliverReturn, "拒绝制作")
                            .setTextColor(R.id.deliverReturn, Color.WHITE).setVisible(R.id.deliverReturn, true)
                            .setBackgroundResource(R.id.deliverReturn, R.drawable.bg_c45c3c_2)
                            .setGone(R.id.deliverWaybill, true)
                            .setGone(R.id.payStatus,true)
                            .setGone(R.id.tv_type,true)
                            .setGone(R.id.payTime,true);
                }
                break;
            case "FINISHED":
                // Finished orders show no buttons in either layout.
                if (mType == 805) {
                    holder.setGone(R.id.payTime,true)
                            .setGone(R.id.deliverConfirm,true)
                            .setGone(R.id.deliverReturn,true)
                            .setGone(R.id.deliverWaybill,true);
                }else {
                    holder.setGone(R.id.deliverConfirm,true)
                            .setGone(R.id.payStatus,true)
                            .setGone(R.id.tv_type,true)
                            .setGone(R.id.payTime,true)
                            .setGone(R.id.deliverReturn, true).setGone(R.id.deliverWaybill,true);
                }
                break;
            case "WAIT_COMMENT":
                // The 805 layout offers a review button with dark text on a light background; the
                // other layout reuses deliverWaybill to view the review.
                if (mType == 805) {
                    holder.setVisible(R.id.deliverConfirm,true)
                            .setText(R.id.deliverConfirm, "去评价")
                            .setTextColor(R.id.deliverConfirm, ContextCompat.getColor(getContext(), R.color.color444444))
                            .setBackgroundResource(R.id.deliverConfirm, R.drawable.bg_block_e8dcc9)
                            .setGone(R.id.payTime, true)
                            .setGone(R.id.deliverReturn, true)
                            .setGone(R.id.deliverWaybill, true);
                } else {
                    holder.setGone(R.id.deliverConfirm, true)
                            .setGone(R.id.deliverReturn, true)
                            .setGone(R.id.payStatus,true)
                            .setGone(R.id.tv_type,true)
                            .setGone(R.id.payTime,true)
                            .setVisible(R.id.deliverWaybill, true)
                            .setText(R.id.deliverWaybill, "查看评价");
                }
                break;
                default:
                    // Any status not listed above hides every button and the countdown view.
                    holder.setGone(R.id.deliverWaybill, true).setGone(R.id.deliverConfirm,true).setGone(R.id.deliverReturn, true)
                            .setGone(R.id.payTime,true);
                    break;
        }
        // The countdown is only for UNPAID orders. This holder's own countdown is cancelled and
        // re-recorded under its current layout position, so each view keeps a single entry.
        if (TextUtils.equals(item.getOrderStatus(),"UNPAID")){
            holder.setVisible(R.id.payTime,true);
            CountdownView countdownView = holder.getView(R.id.payTime);
            countdownView.onCancel();
            mMap.values().remove(countdownView);
            // The countdown starts from the order's expiredTime and is given the listener current
            // at this bind.
            countdownView.start(item.getExpiredTime());
            countdownView.setListener(mPointListener);
            // The key is the layout position at bind time; another view already recorded at that
            // position would be replaced.
            mMap.put(holder.getLayoutPosition(),countdownView);
        }else{
            // For statuses other than UNPAID, the countdown view is hidden but not cancelled here.
            holder.setGone(R.id.payTime,true);
        }
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and child adapter are made on every bind, so the nested list always
        // shows this item's commodities.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderChildAdapter mChildAdapter = new OrderChildAdapter(item.getCommodities());
        recyclerView.setAdapter(mChildAdapter);
        // The click handler keeps the item from this bind, so it opens that order's details, and
        // it acts only in the 805 layout.
        mChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mType == 805) {
                    DeliveredActivity.start(getContext(),item.getOrderId(),mType);
                }
            }
        });
    }
    /**
     * Cancels every recorded countdown but does not clear mMap, so calling it again cancels the
     * same views again.
     */
    public void onCancel(){
        for (Integer key : mMap.keySet()) {
            mMap.get(key).onCancel();
        }
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
