/*
 * Confirms and pays an order for either a single mall commodity or an existing order, depending on
 * which Intent extra started the screen. initView fills the item list, shop name and price total,
 * and initData asks the presenter for order detail or for the user's addresses. The user picks an
 * address and an optional thank amount; confirming sends the order once and then opens a payment
 * popup with a countdown to the order's expiry. The chosen pay type then leads to a balance
 * result, a WeChat request, or an Alipay call whose result comes back through mHandler. mAddress,
 * thankAmount and mResultData are shared across these steps, and the countdown and EventBus
 * registration are released in onDestroy.
 */
package com.veldavio.beautiful.ui.good;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.elvishew.xlog.XLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.AskMakeAdapter;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.bean.PayResult;
import com.veldavio.beautiful.bean.event.AddressEvent;
import com.veldavio.beautiful.net.bean.request.Shop;
import com.veldavio.beautiful.net.bean.response.AddressResponse;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.net.bean.response.CommodityDetail;
import com.veldavio.beautiful.net.bean.response.MallApplyResponse;
import com.veldavio.beautiful.net.bean.response.MallCommodityResponse;
import com.veldavio.beautiful.net.bean.response.MineOrderResponse;
import com.veldavio.beautiful.net.bean.response.OrderDetailResponse;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;
import com.veldavio.beautiful.ui.cover.ShopInfoActivity;
import com.veldavio.beautiful.ui.my.cart.PayResultActivity;
import com.veldavio.beautiful.ui.my.info.MyAddressActivity;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.StringUtil;
import com.veldavio.beautiful.widget.dialog.EditTextDialog;
import com.veldavio.beautiful.widget.pop.PopWindowUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskMakeActivity extends BaseActivity<AskMakePresenter> {
    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.m_right_img1)
    ImageView mRightImg1;
    @BindView(R.id.m_right_img2)
    ImageView mRightImg2;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.ivPlace)
    ImageView ivPlace;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPlace)
    TextView tvPlace;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.ivPlaceMore)
    ImageView ivPlaceMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.tv_thank)
    TextView mTvThank;
    @BindView(R.id.tv_symbol)
    TextView mTvSymbol;
    @BindView(R.id.setMoney)
    RelativeLayout setMoney;
    @BindView(R.id.tvRemainingTime)
    TextView tvRemainingTime;
    @BindView(R.id.moneyLayout)
    FrameLayout moneyLayout;
    @BindView(R.id.tvMoneyBottom)
    TextView tvMoneyBottom;
    @BindView(R.id.tvMoneyTypeBottom)
    TextView tvMoneyTypeBottom;
    @BindView(R.id.confirmPayment)
    TextView confirmPayment;

    private MallCommodityResponse mResponse;//商品数据
    private MineOrderResponse mOrder;//订单详情
    private AddressResponse mAddress;

    private Disposable disposable;
    private long remainingTime;//剩余支付的时间
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
    private DecimalFormat df = new DecimalFormat("00");
    /**
     * Held in hundredths of the amount typed: entering 5.5 stores 550.0, matching the hundredths
     * used for commodity prices.
     */
    private double thankAmount = 0;//感谢金
    /**
     * Copy of thankAmount taken when the order is sent, so the pay popup shows the amount that was
     * actually submitted even if the user edits it later.
     */
    private double orderThankAmount = 0;//已下单的感谢金
    private CommodityDetail mDetail;
    /**
     * Set once the order exists; from then on the confirm button reopens the pay popup instead of
     * creating another order.
     */
    private MallApplyResponse mResultData;
    private IWXAPI api;
    /**
     * 0 until a payment is chosen in the popup; 1, 2 and 3 stand for balance, WeChat and Alipay,
     * as mapped in showPayDialog and read in showPay.
     */
    private int mPayType = 0;
    /**
     * Message id that links the Alipay worker thread's result to the SDK_PAY_FLAG case in
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 154;
    private InputMethodManager inputMethodManager;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.result;
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the result screen opens and this screen finishes after 500
                        // ms. On failure this screen stays open, so confirm can reopen the pay
                        // popup from the stored mResultData.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PayResultActivity.newInstance(AskMakeActivity.this, true);
                                finish();
                            }
                        },500);
                    } else {
                        showToast("交易失败");
                        PayResultActivity.newInstance(AskMakeActivity.this, false);
                    }
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * Single-commodity mode: the response goes under "data", which initView reads into mResponse.
     */
    public static void start(Context context, MallCommodityResponse response) {
        Intent intent = new Intent(context, AskMakeActivity.class);
        intent.putExtra("data", response);
        context.startActivity(intent);
    }

    /**
     * Existing-order mode: the order goes under "order", which initView reads into mOrder.
     */
    public static void start(Context context, MineOrderResponse response) {
        Intent intent = new Intent(context, AskMakeActivity.class);
        intent.putExtra("order", response);
        context.startActivity(intent);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_ask_make;
    }

    @Override
    public AskMakePresenter createPresenter() {
        return new AskMakePresenter();
    }

    @Override
    public void initView() {
        // Registers for AddressEvent; onDestroy unregisters it, so a subscription never outlives
        // the activity.
        EventBus.getDefault().register(this);
        mTitle.setText("确认订单");
        confirmPayment.setText("立即支付");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AskMakeAdapter askMakeAdapter = new AskMakeAdapter();
        recyclerView.setAdapter(askMakeAdapter);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        tvRemainingTime.setText("未设置感谢金");
        mTvSymbol.setVisibility(View.GONE);

        // Both keys are read. If both were present, the order branch runs second and replaces the
        // shop name, total and list.
        mResponse = (MallCommodityResponse) getIntent().getSerializableExtra("data");
        mOrder = (MineOrderResponse) getIntent().getSerializableExtra("order");


        if (mResponse != null) {
            mDetail = mResponse.getCommodityDetail();
            // Prices are in hundredths: a price of 1999 is divided to 19.99 before formatting.
            tvMoneyBottom.setText(DoubleUtils.format(mDetail.getCommodityPrice() / 100.0));
            tvShopName.setText(mDetail.getShopName());

            List<AskMakeAdapter.AskmakeBean> list1 = new ArrayList<>();
            AskMakeAdapter.AskmakeBean askmakeBean = new AskMakeAdapter.AskmakeBean();
            askmakeBean.url = mDetail.getCommodityPicture();
            askmakeBean.name = mDetail.getCommodityName();
            askmakeBean.money = mDetail.getCommodityPrice();
            askmakeBean.sortName = mDetail.getCategoryName();
            askmakeBean.number = 1;
            list1.add(askmakeBean);
            askMakeAdapter.setNewInstance(list1);
        }

        if (mOrder != null) {
            // Adds each commodity's price once, without multiplying by getCommodityQty. Prices
            // 1000 and 500 give 1500, shown as 15.0.
            double sumPrice = 0;
            List<AskMakeAdapter.AskmakeBean> list2 = new ArrayList<>();
            for (Commodity commodity : mOrder.getCommodities()) {
                sumPrice += commodity.getCommodityPrice();
                AskMakeAdapter.AskmakeBean askmakeBean = new AskMakeAdapter.AskmakeBean();
                askmakeBean.url = commodity.getCommodityPicture();
                askmakeBean.name = commodity.getCommodityName();
                askmakeBean.money = commodity.getCommodityPrice();
                askmakeBean.sortName = commodity.getCategoryName();
                askmakeBean.number = commodity.getCommodityQty();
                list2.add(askmakeBean);
            }
            tvMoneyBottom.setText(DoubleUtils.format(sumPrice / 100));
            tvShopName.setText(mOrder.getShopName());
            askMakeAdapter.setNewInstance(list2);
        }
    }

    /**
     * Counts down from time seconds, one tick per second, starting at once. With map(time - n),
     * time = 5 gives 5, 4, 3, 2, 1, 0; a time of zero or less gives a single tick at once.
     */
    private void setDownTime(long time) {
        // Cancels any running countdown first, so a repeated showPayDialog replaces the timer
        // rather than stacking a second one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        tvRemainingTime.setVisibility(View.VISIBLE);
        // One extra tick covers the final 0. A negative time is clamped, so exactly one tick fires
        // at once.
        long count = Math.max(time, 0) + 1;
        disposable = Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .map(aLong -> time - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                })
                .doOnNext(aLong -> {
                    // A value of zero or less means the order expired: the screen closes with a
                    // toast and no later tick is used.
                    if (aLong <= 0) {
                        showToast("订单超时，已取消订单");
                        tvRemainingTime.setVisibility(View.GONE);
                        finish();
                        return;
                    }

                    remainingTime = aLong;
                    // 125 seconds gives min 2 and s 5, shown as "02 : 05" through the "00"
                    // pattern.
                    long min = aLong / 60;
                    long s = aLong % 60;
                    tvRemainingTime.setText("支付剩余时间（" + df.format(min) + " : " + df.format(s) + "）");
                })
                .subscribe();
    }


    /**
     * Returns the total price in hundredths: the single commodity's price, or the unweighted sum
     * over the order's commodities. One of mDetail or mOrder must be set, or the loop dereferences
     * a null mOrder.
     */
    private double commodityPrice() {
        if (mDetail != null) {
            return mDetail.getCommodityPrice();
        }
        double sum = 0;
        for (Commodity commodity : mOrder.getCommodities()) {
            sum += commodity.getCommodityPrice();
        }
        return sum;
    }

    @Override
    public void initData() {
        // In order mode only the order detail is requested, so no default address is loaded and
        // the user must pick one before confirming.
        if (mOrder != null) {
            presenter.sendOrderDetail(mOrder.getOrderId());
        } else {
            presenter.sendAddress();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its finish and toast cannot fire after the activity is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @OnClick({R.id.ic_address, R.id.m_back, R.id.confirmPayment, R.id.setMoney, R.id.tvShopName})
    public void onViewClicked(View view) {
        // Both ids stay 0 if neither mResponse nor mOrder is set when the shop name is tapped.
        long shopId = 0;
        long shopCommodityId = 0;
        switch (view.getId()) {
            case R.id.ic_address:
                Intent in = new Intent(AskMakeActivity.this, MyAddressActivity.class);
                in.putExtra("type", 2);
                if (mAddress != null) {
                    in.putExtra("orderId", mAddress.getAddressId());
                }
                // Request code 156 is the one onActivityResult checks when the address screen
                // returns.
                ActivityUtils.startActivityForResult(this, in, 156);
                break;
            case R.id.m_back:
                finish();
                break;
            case R.id.confirmPayment:
                // Once the order exists, the same order result is shown again rather than sending
                // a second order.
                if (mResultData != null) {
                    showPayDialog(mResultData);
                } else {
                    // Without an address no order is sent; mAddress is set by showList,
                    // onActivityResult, or cleared by an AddressEvent.
                    if (mAddress == null) {
                        showToast("请选择地址");
                        return;
                    }
                    List<Shop> shops = new ArrayList<>();
                    Shop shop = new Shop();
                    // A single Shop entry is built, because both modes belong to one shop.
                    shop.setShopId(mDetail != null ? mDetail.getShopId() : mOrder.getShopId());
                    shop.setThankAmount(thankAmount);
                    orderThankAmount = thankAmount;
                    List<com.veldavio.beautiful.net.bean.request.Commodity> commodityList = new ArrayList<>();
                    if (mDetail != null) {
                        com.veldavio.beautiful.net.bean.request.Commodity commodity = new com.veldavio.beautiful.net.bean.request.Commodity(mDetail.getCommodityId(), 1);
                        commodityList.add(commodity);
                    } else {
                        for (Commodity commodity : mOrder.getCommodities()) {
                            commodityList.add(new com.veldavio.beautiful.net.bean.request.Commodity(commodity.getCommodityId(), commodity.getCommodityQty()));
                        }
                    }
                    shop.setCommodities(commodityList);
                    shops.add(shop);
                    // Sends one shop holding this single commodity with quantity 1, or the order's
                    // commodities and quantities, together with the current thank amount and the
                    // chosen address.
                    presenter.sendOrder(shops, "APPLICATION", mAddress.getAddressId(), false);
                }
                break;
            case R.id.setMoney:
                // The dialog is prefilled with the commodity price in whole units, for example
                // 1999 shows as 19.99.
                new EditTextDialog.Builder(this)
                        .setMoney(DoubleUtils.format(commodityPrice() / 100.0))
                        .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setOnBeforeListener((dialog, view1) -> view1.postDelayed(() -> {
                            view1.setFocusable(true);
                            view1.setFocusableInTouchMode(true);
                            view1.setCursorVisible(true);
                            view1.requestFocus();

                            // SHOW_FORCED opens the keyboard even when the view did not gain focus
                            // through touch.
                            inputMethodManager.showSoftInput(view1, InputMethodManager.SHOW_FORCED);
                        }, 300))
                        .setOnAfterListener((dialog, view12) -> inputMethodManager.hideSoftInputFromWindow(view12.getWindowToken(), 0))
                        .setOnCancelListener((dialog, view13) -> dialog.dismiss())
                        .setOnDefineListener((dialog, view14) -> {
                            String content = view14.getText().toString();
                            // An empty entry leaves thankAmount and the display unchanged and
                            // keeps the dialog open.
                            if (content.isEmpty()) {
                                showToast("感谢金不能为空");
                                return;
                            }

                            try {
                                // Parsed into hundredths: "5.5" becomes 550.0. Unparseable text
                                // keeps the dialog open and leaves the previous thankAmount.
                                thankAmount = Double.parseDouble(content) * 100;
                            } catch (NumberFormatException e) {
                                showToast("感谢金格式不正确");
                                return;
                            }
                            // Commodity price in whole units, used as the base of the bottom
                            // total.
                            double l = commodityPrice() / 100.0;
                            // Zero or negative resets the display to "no thank amount" and the
                            // total to the bare price. Otherwise the total is price plus the typed
                            // value: 19.99 and 5 give 24.99.
                            if(thankAmount <=0){
                                mTvThank.setText("");
                                tvRemainingTime.setText("未设置感谢金");
                                mTvSymbol.setVisibility(View.GONE);
                                tvMoneyBottom.setText(DoubleUtils.format(l));
                            }else{
                                mTvThank.setText(content);
                                tvRemainingTime.setText("");
                                double v = Double.parseDouble(content);
                                tvMoneyBottom.setText(DoubleUtils.format(l + v));
                                mTvSymbol.setVisibility(View.VISIBLE);
                            }


                            inputMethodManager.hideSoftInputFromWindow(view14.getWindowToken(), 0);
                            dialog.dismiss();
                        })
                        .create()
                        .show();

                break;
            case R.id.tvShopName:
                // Single-commodity mode uses the detail's shop and commodity.
                if (mResponse != null) {
                    shopId = mResponse.getCommodityDetail().getShopId();
                    shopCommodityId = mResponse.getCommodityDetail().getCommodityId();
                }

                // Order mode uses the order's shop and its first commodity, so the order must hold
                // at least one commodity.
                if (mOrder != null) {
                    shopId = mOrder.getShopId();
                    shopCommodityId = mOrder.getCommodities().get(0).getCommodityId();
                }
                // The shop id is narrowed from long to int for ShopInfoActivity.start.
                ShopInfoActivity.start(this, (int) shopId, shopCommodityId);
                break;
            default:

                break;
        }
    }

    /**
     * Takes the first address whose default flag is set and stops there. If none is flagged, the
     * address rows are hidden and the tip shown, and mAddress keeps its earlier value.
     */
    public void showList(List<AddressResponse> list) {
        for (AddressResponse addressBean : list) {
            if (addressBean.getDefaultStatus()) {
                mAddress = addressBean;
                tvName.setText(addressBean.getContactName() + "    " + StringUtil.setAsteriskPhone(addressBean.getContactPhone()));
                tvPlace.setText("地址：" + addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getDetailAddress());
                return;
            }
        }
        tvName.setVisibility(View.GONE);
        tvPlace.setVisibility(View.GONE);
        mTvTip.setVisibility(View.VISIBLE);
        ivPlace.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendDeleteAddress(AddressEvent event) {
        mAddress = null;
        tvName.setVisibility(View.GONE);
        tvPlace.setVisibility(View.GONE);
        mTvTip.setVisibility(View.VISIBLE);
        ivPlace.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked; resultCode is not consulted
        // before reading "address".
        if (requestCode == 156 && data != null) {
            mAddress = (AddressResponse) data.getSerializableExtra("address");
            tvName.setVisibility(View.VISIBLE);
            tvPlace.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.GONE);
            ivPlace.setVisibility(View.VISIBLE);

            tvName.setText(mAddress.getContactName() + "    " + StringUtil.setAsteriskPhone(mAddress.getContactPhone()));
            tvPlace.setText("地址：" + mAddress.getProvince() + mAddress.getCity() + mAddress.getDistrict() + mAddress.getDetailAddress());

        }
    }

    /**
     * Called with the created order. It stores the order, starts the countdown and opens the
     * payment popup.
     */
    public void showPayDialog(MallApplyResponse resultData) {
        mResultData = resultData;
        String expiredTime = resultData.getExpiredTime();
        long currentTimeMillis = System.currentTimeMillis();
        // The expiry string is parsed with pattern "yyyy-MM-dd HH:mm:ss". Whole seconds left are
        // computed from it: an expiry 15 minutes ahead gives 900.
        long ms = TimeUtils.date2Millis(TimeUtils.string2Date(expiredTime, "yyyy-MM-dd HH:mm:ss"));
        long l1 = (ms - currentTimeMillis) / 1000;
        setDownTime(l1);
        // The amount shown is the price plus the thank amount in whole units, from the snapshot
        // taken at order time: 1999 and 500 give 24.99.
        PopWindowUtils.showPayPopWindow(AskMakeActivity.this, true, commodityPrice() / 100.0 + orderThankAmount / 100.0, l1, "确认支付",
                new PopWindowUtils.OnPayPopWindowListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onConfirmPayment(int payType) {
                        mPayType = payType;
                        String type = "";
                        // Maps the popup's choice to the server's pay type string. Any other value
                        // sends an empty type.
                        switch (payType) {
                            case 1:
                                type = "BALANCE";
                                break;
                            case 2:
                                type = "WX";
                                break;
                            case 3:
                                type = "ALI";
                                break;
                            default:
                                break;
                        }
                        presenter.sendPay(resultData.getOrderNo(), type);
                    }
                });
    }

    /**
     * Handles the prepay response according to the type chosen in the popup. Balance payment
     * counts as done at once: it opens the success result and finishes. WeChat and Alipay hand off
     * to their SDKs instead. All three set pay type 1 in DataManager; an unknown type does
     * nothing.
     */
    public void showPay(PrepayResponse result) {
        switch (mPayType) {
            case 1:
                DataManager.Companion.getInstance().setPayType(1);
                PayResultActivity.newInstance(this, true);
                finish();
                break;
            case 2:
                DataManager.Companion.getInstance().setPayType(1);
                wxPay(result);
                break;
            case 3:
                DataManager.Companion.getInstance().setPayType(1);
                showAlipay(result.getSignStr());
                break;
            default:
                break;
        }
    }

    /**
     * Registers the WeChat API with the prepay app id and sends a PayReq built field by field from
     * the prepay response. This method only sends the request and does not wait for the payment
     * outcome.
     */
    private void wxPay(PrepayResponse result) {
        api = WXAPIFactory.createWXAPI(AskMakeActivity.this, result.getAppId());
        api.registerApp(result.getAppId());
        PayReq request = new PayReq();
        request.appId = result.getAppId();
        request.partnerId = result.getPartnerId();
        request.prepayId = result.getPrepayId();
        request.packageValue = result.getPackage();
        request.nonceStr = result.getNonceStr();
        request.timeStamp = result.getTimestamp();
        request.sign = result.getSign();
        api.sendReq(request);
        XLog.e("微信支付");
    }

    private void showAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AskMakeActivity.this);
                // payV2 blocks until the Alipay flow returns. Its result map becomes msg.obj for
                // the SDK_PAY_FLAG case in mHandler.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // Alipay request runs on a background thread; the result goes back through mHandler
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Opens the failure result but keeps this screen, so the user can retry from the pay popup.
     */
    public void showOnError() {
        PayResultActivity.newInstance(AskMakeActivity.this, false);
    }

    /**
     * The order detail is received but nothing on screen changes.
     */
    public void showOrder(OrderDetailResponse data) {
    }
}
