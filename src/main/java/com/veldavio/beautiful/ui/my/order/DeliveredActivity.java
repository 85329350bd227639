/*
 * Shows the detail of one order and offers the bottom-bar actions that fit its status and the
 * launch type. start passes orderId and type, initView and processLogic set up the goods and
 * logistics lists, and initData asks the presenter for the order, which answers through
 * showDetailed. showDetailed stores the order in mDetail, fills the views, picks the buttons and,
 * for an unpaid order launched with type 805, starts a countdown. Clicks branch on mDetail's
 * status and mType into presenter calls or other screens. The presenter reports back through
 * showPay, showMake, showReceipt, showDeliver, showDelete and showReturn, and most of these reload
 * the order and post an OrderEvents.
 */
package com.veldavio.beautiful.ui.my.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.OrderChildAdapter;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.bean.PayResult;
import com.veldavio.beautiful.bean.event.OrderEvents;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.net.bean.response.DeliveryInfoResponse;
import com.veldavio.beautiful.net.bean.response.MineOrderResponse;
import com.veldavio.beautiful.net.bean.response.OrderAddress;
import com.veldavio.beautiful.net.bean.response.OrderDetailResponse;
import com.veldavio.beautiful.net.bean.response.OrderDetailX;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;
import com.veldavio.beautiful.ui.cover.ShopInfoActivity;
import com.veldavio.beautiful.ui.my.cart.PayResultActivity;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.QiYuUtils;
import com.veldavio.beautiful.util.StringUtil;
import com.veldavio.beautiful.widget.dialog.ChoiceDialog;
import com.veldavio.beautiful.widget.dialog.EditTextDoubleDialog;
import com.veldavio.beautiful.widget.pop.PopWindowUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 待付款详情、待制作详情、待发货、待收货、待评价、退货退款、已完成
 */
public class DeliveredActivity extends BaseActivity<DeliveredPresenter> {
    /**
     * Message code that the Alipay worker thread in showAlipay sets on its Message, so that
     * mHandler can pick out the payment result.
     */
    private static final int SDK_PAY_FLAG = 158;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_down_time)
    TextView mTvDownTime;
    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.ivPlaceMore)
    ImageView mIvPlaceMore;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPlace)
    TextView tvPlace;
    @BindView(R.id.tv_code_value)
    TextView mTvCodeValue;
    @BindView(R.id.tv_time_value)
    TextView mTvTimeValue;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.tv_price_value)
    TextView mTvPricdeValue;
    @BindView(R.id.tv_thank_value)
    TextView mTvThankValue;
    @BindView(R.id.tv_total_value)
    TextView mTvTotalValue;
    @BindView(R.id.rl_bottom)
    ConstraintLayout mRlBottom;
    @BindView(R.id.rv_logistics)
    RecyclerView mRvLogistics;
    @BindView(R.id.returnGoods)
    TextView mReturnGoods;
    @BindView(R.id.confirmReceipt)
    TextView confirmReceipt;

    /**
     * Goods list. showDetailed always fills it with exactly one entry, the current order.
     */
    private BaseQuickAdapter<OrderDetailX, BaseViewHolder> mAdapter;
    /**
     * Logistics rows, one per package of the order, as given by getPackages in showDetailed.
     */
    private BaseQuickAdapter<DeliveryInfoResponse, BaseViewHolder> mLogisticsAdapter;
    private IWXAPI api;
    /**
     * Seconds left on the unpaid countdown, updated once a second by setDownTime.
     */
    private long remainingTime;
    /**
     * Pads minutes and seconds to two digits, so 5 is shown as 05.
     */
    private DecimalFormat df = new DecimalFormat("00");
    /**
     * Handle to the running countdown. showDetailed disposes it before a reload can start a new
     * one.
     */
    private Disposable disposable;
    /**
     * The order last received in showDetailed. Every click handler and dialog reads its status,
     * ids and amounts.
     */
    private OrderDetailX mDetail;
    /**
     * Launch type from the intent, -1 if absent. The value 805 switches on the payment, cancel,
     * receipt, return and comment actions. Other values get the agree or reject, submit waybill
     * and view comments actions.
     */
    private int mType;
    /**
     * Payment method picked in the pay popup: 1 for balance, 2 for WeChat, 3 for Alipay. showPay
     * reads it when the prepay answer arrives, so it must be set before sendPay is called.
     */
    private int mPayType;

    /**
     * Opens this screen. The "orderId" and "type" extras are read back by initData and initView.
     */
    public static void start(Context context, int orderId, int type) {
        Intent intent = new Intent(context, DeliveredActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public DeliveredPresenter createPresenter() {
        return new DeliveredPresenter();
    }


    @Override
    public void initView() {
        mIvPlaceMore.setVisibility(View.GONE);
        mType = getIntent().getIntExtra("type", -1);
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<OrderDetailX, BaseViewHolder>(R.layout.recycle_item_delivered_view, null) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailX item) {
                // Amounts arrive in cents and are divided by 100 before formatting, so 12345
                // becomes 123.45.
                String price = DoubleUtils.format(item.getCommodityAmount() / 100d);
                String thank = DoubleUtils.format(item.getThankAmount() / 100d);
                String money;
                // Only an unpaid order gets the amount-due label. Every other status gets the
                // amount-paid label.
                if (TextUtils.equals(item.getOrderStatus(), "UNPAID")) {
                    money = String.format("总价 ¥%s  感谢金 ¥%s  需付款 ¥", price, thank);
                } else {
                    money = String.format("总价 ¥%s  感谢金 ¥%s  实付款 ¥", price, thank);
                }
                helper.setText(R.id.shopName, item.getShopName())
                        .setText(R.id.otherMoney, money).setText(R.id.money, DoubleUtils.format(item.getTotalAmount() / 100d));
                // Each order row holds its own nested list of commodities, with a new
                // OrderChildAdapter built on every bind.
                RecyclerView view = helper.getView(R.id.recyclerView);
                view.setLayoutManager(new LinearLayoutManager(getContext()));
                OrderChildAdapter childAdapter = new OrderChildAdapter(item.getCommodities());
                view.setAdapter(childAdapter);
            }
        };
        mRvGoods.setAdapter(mAdapter);
        mRvGoods.setNestedScrollingEnabled(false);
    }

    @Override
    public void initListener() {
        mAdapter.addChildClickViewIds(R.id.shopName);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderDetailX childData = (OrderDetailX) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.shopName:
                    ShopInfoActivity.start(this, childData.getShopId(), childData.getCommodities().get(0).getCommodityId());
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void initData() {
        int orderId = getIntent().getIntExtra("orderId", -1);
        presenter.sendOrderId(orderId);
    }

    @Override
    protected void processLogic() {
        mRvLogistics.setLayoutManager(new LinearLayoutManager(this));
        mLogisticsAdapter = new BaseQuickAdapter<DeliveryInfoResponse, BaseViewHolder>(R.layout.recycle_item_logistics_info_view, null) {
            @Override
            protected void convert(BaseViewHolder helper, DeliveryInfoResponse item) {
                helper.setText(R.id.tv_name, String.format("物流：%s", item.getExpressName()))
                        .setText(R.id.tv_code, String.format("运单号：%s", item.getTrackingNo()));
            }
        };
        mRvLogistics.setAdapter(mLogisticsAdapter);
        mRvLogistics.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.confirmReceipt, R.id.m_back, R.id.returnGoods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.confirmReceipt:
                // The confirm button does one thing per status. Unpaid opens the pay popup,
                // wait-confirm agrees to make, wait-deliver opens waybill entry when mType is not
                // 805, and wait-take and wait-comment confirm receipt or open commenting when
                // mType is 805.
                switch (mDetail.getOrderStatus()) {
                    case "UNPAID":
                        long currentTimeMillis = System.currentTimeMillis();
                        // Seconds until the order expires, computed as the parsed expiry time
                        // minus now, in whole seconds. An expiry 90.5 s away gives 90. The popup
                        // gets it along with the total in yuan.
                        long remainingSeconds = (TimeUtils.date2Millis(TimeUtils.string2Date(mDetail.getExpiredTime(), "yyyy-MM-dd HH:mm:ss"))
                                - currentTimeMillis) / 1000;
                        PopWindowUtils.showPayPopWindow(DeliveredActivity.this, true, mDetail.getTotalAmount() / 100d,
                                remainingSeconds, "确认支付",
                                new PopWindowUtils.OnPayPopWindowListener() {
                            @Override
                            public void onConfirmPayment(int payType) {
                                // Stored before sendPay because showPay picks its branch from
                                // mPayType.
                                mPayType = payType;
                                String payWay = "";
                                switch (payType) {
                                    case 1:
                                        payWay = "BALANCE";
                                        break;
                                    case 2:
                                        payWay = "WX";
                                        break;
                                    case 3:
                                        payWay = "ALI";
                                        break;
                                }
                                presenter.sendPay(mDetail.getOrderNo(), payWay);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                        break;
                    case "WAIT_CONFIRM":
                        // Agrees to make the order. The presenter answers in showMake, which
                        // reloads the order.
                        presenter.sendMake(mDetail.getOrderId(), "AGREE");
                        break;
                    case "WAIT_DELIVER":
                        if (mType != 805) {
                            SumbitLogisticsActivity.start(this, mDetail.getOrderId());
                        }
                        break;
                    case "WAIT_TAKE":
                        if (mType == 805)
                            showConfirm(mDetail.getOrderId());
                        break;
                    case "WAIT_COMMENT":
                        if (mType == 805) {
                            //发表评论
                            MineOrderResponse response = new MineOrderResponse(mDetail.getCommodities(), mDetail.getCommodityAmount(),
                                    "", "", mDetail.getOrderId(), mDetail.getOrderNo(), mDetail.getOrderStatus(),
                                    mDetail.getShopId(), mDetail.getShopName(), mDetail.getThankAmount(),
                                    mDetail.getTotalAmount(), 1L, null);
                            PublishCommentsActivity.start(this, response);
                        }
                        break;
                }
                break;
            case R.id.returnGoods:
                // With mType 805 the second button cancels an unpaid order or asks to return a
                // wait-take order. Otherwise it rejects a wait-confirm order or opens the comments
                // of a wait-comment order. Other statuses do nothing.
                if (mType == 805) {
                    switch (mDetail.getOrderStatus()) {
                        case "UNPAID"://取消订单
                            // Deletion is answered in showDelete, which reloads the order and
                            // posts an OrderEvents.
                            presenter.sendDelete(mDetail.getOrderId());
                            break;
                        case "WAIT_TAKE"://退货退款
                            if(mType  == 805){
                                showReturnGoods();
                            }
                            break;
                    }
                } else {
                    switch (mDetail.getOrderStatus()) {
                        case "WAIT_CONFIRM"://拒绝
                            presenter.sendMake(mDetail.getOrderId(), "REJECT");
                            break;
                        case "WAIT_COMMENT"://查看评价
                            ViewCommentsActivity.start(this,mDetail.getOrderId());
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation, then requests a return of every commodity in the order at once.
     */
    private void showReturnGoods() {
        ChoiceDialog dialog = new ChoiceDialog.Builder(this)
                .setCancel("取消")
                .setDefine("确认")
                .setContent("确认要退货吗？")
                .setDefineDrawableRes(R.drawable.bg_505f5a_2)
                .setDoubleListener(new ChoiceDialog.OnChoiceDoubleListener() {
                    @Override
                    public void onCancelClick(ChoiceDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDefineClick(ChoiceDialog dialog) {
                        // Collects each commodity's orderDetailId as a string. Ids 11 and 12 give
                        // ["11", "12"], which go to sendReturn with the order id.
                        List<String> idList = new ArrayList<>();
                        for(Commodity commodity:mDetail.getCommodities()){
                            int orderDetailId = commodity.getOrderDetailId();
                            idList.add(String.valueOf(orderDetailId));
                        }
                        presenter.sendReturn(mDetail.getOrderId(),idList);
                        dialog.dismiss();
                    }
                }).build();
        dialog.show();
    }

    /**
     * Asks for confirmation before sending the receipt. The presenter answers in showReceipt,
     * which reloads the order.
     */
    private void showConfirm(int orderId) {
        ChoiceDialog dialog = new ChoiceDialog.Builder(this)
                .setCancel("取消")
                .setDefine("确认收货")
                .setContent("请确保您已收到货，且货物没有问题，再确认收货。")
                .setDefineDrawableRes(R.drawable.bg_505f5a_2)
                .setDoubleListener(new ChoiceDialog.OnChoiceDoubleListener() {
                    @Override
                    public void onCancelClick(ChoiceDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDefineClick(ChoiceDialog dialog) {
                        presenter.sendReceipt(orderId);
                        dialog.dismiss();
                    }
                }).build();
        dialog.show();
    }

    private void showDoubleEditDialog() {
        EditTextDoubleDialog.Builder dialog = new EditTextDoubleDialog.Builder(this)
                .setOnDoubleEditListener(new EditTextDoubleDialog.OnDoubleEditListener() {
                    @Override
                    public void onCancel(EditTextDoubleDialog dialog, EditText etName, EditText etNum) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDefine(EditTextDoubleDialog dialog, EditText etName, EditText etNum) {
                        String name = etName.getText().toString();
                        String code = etNum.getText().toString();
                        dialog.dismiss();
                    }
                });
        dialog.create().show();
    }

    /**
     * 设置倒计时
     *
     * @param date 时间String
     */
    private void setDownTime(String date) {
        long currentTimeMillis = System.currentTimeMillis();
        Date expiredTime = TimeUtils.string2Date(date, "yyyy-MM-dd HH:mm:ss");
        long time = TimeUtils.date2Millis(expiredTime);
        long timeRange = (time - currentTimeMillis) / 1000;
        mTvDownTime.setVisibility(View.VISIBLE);
        // intervalRange emits one value a second with no initial delay, and map turns each index
        // into seconds left. For an expiry 90 s away the values shown are 90 down to 0; an expiry
        // already past gives one value at or below 0. The count ends with the activity.
        disposable = Flowable.intervalRange(0, Math.max(timeRange, 0) + 1, 0, 1, TimeUnit.SECONDS)
                .map(v -> timeRange - v)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                })
                .doOnNext(aLong -> {
                    if (aLong <= 0) {
                        mTvDownTime.setVisibility(View.GONE);
                        if (timeRange > 0) {
                            showToast("订单超时，已取消订单");
                            // Reloads the order so its new status replaces the unpaid layout, and
                            // posts an OrderEvents on the default EventBus.
                            initData();
                            EventBus.getDefault().post(new OrderEvents());
                        }
                    }
                    remainingTime = aLong;
                    // Splits the seconds into minutes and seconds. For 125 left, minute is 2 and
                    // second is 5, so the text reads 剩余02 : 05.
                    long minute = remainingTime / 60;
                    long second = remainingTime % 60;
                    mTvDownTime.setText("剩余" + df.format(minute) + " : " + df.format(second));
                }).subscribe();
    }


    /**
     * Presenter callback for the order detail. It fills the amounts, the address and the goods
     * list, then sets the status text and the bottom buttons from the status and mType.
     */
    public void showDetailed(OrderDetailResponse response) {
        mDetail = response.getOrderDetail();
        // A reload replaces the countdown of the previous answer.
        if (disposable != null) disposable.dispose();
        // A null or empty package list leaves the logistics list as it was.
        if (mDetail.getPackages() != null && !mDetail.getPackages().isEmpty()) {
            mLogisticsAdapter.setNewInstance(mDetail.getPackages());
        }
        mTvCodeValue.setText(mDetail.getOrderNo());
        mTvTimeValue.setText(mDetail.getCreateTime());
        mTvPricdeValue.setText("¥" + DoubleUtils.format(mDetail.getCommodityAmount() / 100d));
        mTvThankValue.setText("+ ¥" + DoubleUtils.format(mDetail.getThankAmount() / 100d));
        // Sets the currency sign at 0.6 of the font size in front of the formatted total.
        SpanUtils.with(mTvTotalValue)
                .append("¥").setFontProportion(0.6f)
                .append(DoubleUtils.format(mDetail.getTotalAmount() / 100d))
                .create();

        // Each status sets its own mix of bottom-bar visibility, button texts, colours and
        // countdown. A status not listed here leaves all of these views as they were.
        switch (mDetail.getOrderStatus()) {
            case "UNPAID":
                // Only with mType 805 does an unpaid order get the pay and cancel buttons and a
                // live countdown to getExpiredTime.
                if (mType == 805) {
                    mRlBottom.setVisibility(View.VISIBLE);
                    confirmReceipt.setVisibility(View.VISIBLE);
                    mReturnGoods.setVisibility(View.VISIBLE);
                    confirmReceipt.setText("立即支付");
                    mReturnGoods.setText("取消订单");
                    mReturnGoods.setBackgroundResource(R.drawable.bg_block_505f5a_2);
                    mReturnGoods.setTextColor(Color.parseColor("#505F5A"));
                    mTvStatus.setText("待付款");
                    mTvDownTime.setVisibility(View.VISIBLE);
                    setDownTime(mDetail.getExpiredTime());
                } else {
                    mTvStatus.setText("待付款");
                    mRlBottom.setVisibility(View.GONE);
                    mTvDownTime.setVisibility(View.GONE);
                }
                break;
            case "WAIT_DELIVER":
                mTvStatus.setText("待发货");
                if (mType == 805) {
                    mRlBottom.setVisibility(View.GONE);
                } else {
                    mRlBottom.setVisibility(View.VISIBLE);
                    confirmReceipt.setVisibility(View.VISIBLE);
                    confirmReceipt.setText("提交运单");
                    mReturnGoods.setVisibility(View.GONE);
                }
                mTvDownTime.setVisibility(View.GONE);
                break;
            case "WAIT_TAKE":
                if (mType == 805) {
                    mRlBottom.setVisibility(View.VISIBLE);
                    confirmReceipt.setVisibility(View.VISIBLE);
                    confirmReceipt.setText("确认收货");
                    mReturnGoods.setText("退货");
                    mReturnGoods.setVisibility(View.VISIBLE);
                    mTvStatus.setText("待收货");
                } else {
                    mRlBottom.setVisibility(View.GONE);
                    mTvStatus.setText("已发货");
                }
                mTvDownTime.setVisibility(View.GONE);
                break;
            case "WAIT_COMMENT":
                mRlBottom.setVisibility(View.VISIBLE);
                if (mType == 805) {
                    confirmReceipt.setVisibility(View.VISIBLE);
                    confirmReceipt.setText("去评价");
                    mReturnGoods.setVisibility(View.GONE);
                } else {
                    confirmReceipt.setVisibility(View.GONE);
                    mReturnGoods.setVisibility(View.VISIBLE);
                    mReturnGoods.setText("查看评价");
                }
                mTvStatus.setText("待评价");
                mTvDownTime.setVisibility(View.GONE);
                break;
            case "FINISHED":
                mTvStatus.setText("已完成");
                mRlBottom.setVisibility(View.GONE);
                mTvDownTime.setVisibility(View.GONE);
                break;
            case "CANCELED":
                mTvStatus.setText("已取消");
                mRlBottom.setVisibility(View.GONE);
                mTvDownTime.setVisibility(View.GONE);
                break;
            case "FAILED":
                mTvStatus.setText("订单支付失败");
                mRlBottom.setVisibility(View.GONE);
                mTvDownTime.setVisibility(View.GONE);
                break;
            case "WAIT_CONFIRM":
                if (mType == 805) {
                    mRlBottom.setVisibility(View.GONE);
                    mTvDownTime.setVisibility(View.GONE);
                } else {
                    // Both buttons stay in their earlier visibility here. Only their texts and the
                    // reject button's colours change.
                    mRlBottom.setVisibility(View.VISIBLE);
                    confirmReceipt.setText("同意制作");
                    mReturnGoods.setText("拒绝制作");
                    mReturnGoods.setBackgroundResource(R.drawable.bg_c45c3c_2);
                    mReturnGoods.setTextColor(Color.WHITE);
                    mTvDownTime.setVisibility(View.GONE);
                }
                mTvStatus.setText("等待卖家确认制作");
                break;
        }

        OrderAddress orderAddress = response.getOrderAddress();
        // Contact name followed by the phone number as StringUtil.setAsteriskPhone returns it. The
        // address parts are joined with no separator.
        tvName.setText(orderAddress.getContactName() + "     " + StringUtil.setAsteriskPhone(orderAddress.getContactPhone()));
        tvPlace.setText("地址：" + orderAddress.getProvince() + orderAddress.getCity() + orderAddress.getDistrict() + orderAddress.getDetailAddress());

        // Wraps the single order in a new list, because the goods adapter shows a list of orders.
        List<OrderDetailX> orderDetails = new ArrayList<>();
        orderDetails.add(mDetail);
        mAdapter.setNewInstance(orderDetails);
    }

    /**
     * Presenter callback after sendPay, branching on mPayType. Balance finishes right here by
     * reloading, posting an OrderEvents and opening the success screen. Alipay pays with the sign
     * string, and WeChat pays with a full PayReq. Any other value does nothing.
     */
    public void showPay(PrepayResponse response) {
        switch (mPayType) {
            case 1:
                //余额支付成功，后台回调
                DataManager.Companion.getInstance().setPayType(1);
                initData();
                EventBus.getDefault().post(new OrderEvents());
                PayResultActivity.newInstance(this, true);
                break;
            case 3:
                showAlipay(response.getSignStr());
                break;
            case 2:
                DataManager.Companion.getInstance().setPayType(1);
                wxPay(response);
                break;
            default:
                break;
        }
    }

    /**
     * Registers the app id from the prepay answer, then copies each signed field into a PayReq and
     * sends it. This method opens no result screen itself.
     */
    private void wxPay(PrepayResponse response) {
        api = WXAPIFactory.createWXAPI(this, response.getAppId());
        api.registerApp(response.getAppId());
        PayReq payReq = new PayReq();
        payReq.appId = response.getAppId();
        payReq.partnerId = response.getPartnerId();
        payReq.prepayId = response.getPrepayId();
        payReq.packageValue = response.getPackage();
        payReq.nonceStr = response.getNonceStr();
        payReq.timeStamp = response.getTimestamp();
        payReq.sign = response.getSign();
        api.sendReq(payReq);
        XLog.e("微信支付");
    }

    private void showAlipay(String orderInfo) {
        // payV2 blocks until the user finishes paying, so it runs on a new thread. The result map
        // goes to mHandler, which handles it on the main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(DeliveredActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //错误
    public void showOnError() {
        PayResultActivity.newInstance(this, false);
    }

    //制作成功
    public void showMake() {
        initData();
        EventBus.getDefault().post(new OrderEvents());
    }

    //已收货
    public void showReceipt() {
        initData();
        EventBus.getDefault().post(new OrderEvents());
    }

    //提交物流
    public void showDeliver() {
        initData();
        EventBus.getDefault().post(new OrderEvents());
    }

    //订单删除
    public void showDelete() {
        initData();
        EventBus.getDefault().post(new OrderEvents());
    }

    //退货
    public void showReturn() {
        QiYuUtils.startCustomer(this, "www.baidu.com", null);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_delivered;
    }

    /**
     * Created while the activity is built, so it handles messages on the main thread, which is
     * where showAlipay's result lands.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw Alipay result map in a PayResult to read its status fields.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.result;
                    String resultStatus = payResult.resultStatus;
                    // A status of "9000" opens the success screen after a 500 ms delay. Any other
                    // status shows a toast and the failure screen at once.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DataManager.Companion.getInstance().setPayType(1);
                                PayResultActivity.newInstance(DeliveredActivity.this, true);
                            }
                        }, 500);
                    } else {
                        showToast("交易失败");
                        DataManager.Companion.getInstance().setPayType(1);
                        PayResultActivity.newInstance(DeliveredActivity.this, false);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
