/*
 * Confirm-purchase screen that groups the cart items from the "data" extra by shop, lets the user
 * pick a delivery address and set a thank amount for each shop, then places the order and pays.
 * Prices and thank amounts are held in hundredths and divided by 100 only for display.
 * showPayDialog takes the order reply (a MallApplyResponse), starts the payment countdown and
 * opens the pay popup. The method chosen there is kept in mPayType, and showPay uses it to pay by
 * balance, WeChat or Alipay. Each outcome leads to PayResultActivity.
 */
package com.veldavio.beautiful.ui.my.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elvishew.xlog.XLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.ConfirmParentAdapter;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.bean.PayResult;
import com.veldavio.beautiful.bean.event.AddressEvent;
import com.veldavio.beautiful.model.ShoppingCart;
import com.veldavio.beautiful.model.ShoppingIntent;
import com.veldavio.beautiful.net.bean.request.Shop;
import com.veldavio.beautiful.net.bean.response.AddressResponse;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.net.bean.response.MallApplyResponse;
import com.veldavio.beautiful.net.bean.response.MineCartResponse;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;
import com.veldavio.beautiful.ui.cover.ShopInfoActivity;
import com.veldavio.beautiful.ui.my.CartEvent;
import com.veldavio.beautiful.ui.my.info.MyAddressActivity;
import com.veldavio.beautiful.util.DialogUtils;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.StringUtil;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmPurchaseActivity extends BaseActivity<confirmPurchasePresenter> {
    /**
     * Tags the Message that carries the Alipay result from the worker thread to mHandler;
     * handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 186;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ConfirmPurchaseActivity.class);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, ShoppingIntent obj) {
        Intent intent = new Intent(context, ConfirmPurchaseActivity.class);
        intent.putExtra("data", obj);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, Fragment fragment) {
        Intent intent = new Intent(context, ConfirmPurchaseActivity.class);
        fragment.startActivity(intent);
    }

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvMoneyTypeBottom)
    TextView tvMoneyTypeBottom;
    @BindView(R.id.tvMoneyBottom)
    TextView tvMoneyBottom;
    @BindView(R.id.moneyLayout)
    FrameLayout moneyLayout;
    @BindView(R.id.tvRemainingTime)
    TextView tvRemainingTime;
    @BindView(R.id.confirmPayment)
    TextView confirmPayment;
    /**
     * Cart snapshot from the launching intent; its money string is the first total shown, until
     * setMoney recomputes it.
     */
    private ShoppingIntent mData;
    /**
     * One MineCartResponse per distinct shop, in order of first appearance; this is the list the
     * adapter shows.
     */
    private List<MineCartResponse> mList;
    private ConfirmParentAdapter mAdapter;
    private IWXAPI api;

    /**
     * Current payment countdown; showDownTime replaces it and onDestroy disposes it.
     */
    private Disposable disposable;
    /**
     * Pads minutes and seconds to two digits, e.g. 5 becomes "05".
     */
    private DecimalFormat df = new DecimalFormat("00");
    /**
     * Seconds left as of the last countdown tick.
     */
    private long remainingTime;
    /**
     * Pay method picked in the pay popup (1 balance, 2 WeChat, 3 Alipay); showPay reads it when
     * the prepay reply arrives.
     */
    private int mPayType;
    /**
     * Delivery address; null means none is chosen, and the pay button then refuses to place the
     * order.
     */
    private AddressResponse mAddress;

    /**
     * Views of the address header, looked up in initView and switched between showing the address
     * and showing the tip.
     */
    private TextView tvName;
    private TextView mTvPlace;
    private ImageView ivPlace;
    private TextView mTvTip;

    @Override
    public int getContentViewId() {
        return R.layout.activity_confirm_purchase;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        mTitle.setText("确定购买");
        confirmPayment.setText("立即支付");
        tvRemainingTime.setText("未设置感谢金");
        // The cart snapshot must be a Serializable ShoppingIntent stored under the "data" key.
        mData = (ShoppingIntent) getIntent().getSerializableExtra("data");
        tvMoneyBottom.setText(mData.money);
        mList = new ArrayList<>();
        List<Integer> lList = new ArrayList<>();
        // First pass collects distinct shop ids in the order they first appear; e.g. shop ids 7,
        // 3, 7 give [7, 3].
        if (mData.list.size() > 0) {
            for (ShoppingCart item : mData.list) {
                if (!lList.contains(item.shopId)) {
                    lList.add(item.shopId);
                }
            }
        }
        // Second pass gathers each shop's commodities, so items for shops 7, 3, 7 yield shop 7
        // with two commodities and shop 3 with one. The name kept is that of the last matching
        // item, and every group starts with a zero thank amount.
        for (Integer item : lList) {
            String cName = "";
            List<Commodity> lCommodity = new ArrayList<>();
            for (ShoppingCart data : mData.list) {
                if (item == data.shopId) {
                    lCommodity.add(data.mCommodities);
                    cName = data.shopName;
                }
            }
            MineCartResponse mCartResponse = new MineCartResponse(lCommodity, item, cName, "", true, 0.0);
            mList.add(mCartResponse);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConfirmParentAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewInstance(mList);
        // The header is inflated with the list as parent but not attached, then added to the
        // adapter so it scrolls with the shop groups.
        View headerView = getLayoutInflater().inflate(R.layout.layout_address_top, recyclerView, false);
        tvName = headerView.findViewById(R.id.tvName);
        mTvPlace = headerView.findViewById(R.id.tvPlace);
        ivPlace = headerView.findViewById(R.id.ivPlace);
        mTvTip = headerView.findViewById(R.id.tv_tip);
        mAdapter.addHeaderView(headerView);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address list with type 2 and, if an address is already chosen, its id
                // under "orderId"; the pick comes back to onActivityResult under request code 156.
                Intent intent2 = new Intent(ConfirmPurchaseActivity.this, MyAddressActivity.class);
                intent2.putExtra("type", 2);
                if (mAddress != null) {
                    intent2.putExtra("orderId", mAddress.getAddressId());
                }
                ActivityUtils.startActivityForResult(ConfirmPurchaseActivity.this, intent2, 156);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, not resultCode. Any returned
        // intent with an "address" extra replaces mAddress, which is then shown with the phone
        // masked by StringUtil.
        if (requestCode == 156 && data != null) {
            mAddress = (AddressResponse) data.getSerializableExtra("address");
            tvName.setVisibility(View.VISIBLE);
            mTvPlace.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.GONE);
            ivPlace.setVisibility(View.VISIBLE);
            tvName.setText(mAddress.getContactName() + "    " + StringUtil.setAsteriskPhone(mAddress.getContactPhone()));
            mTvPlace.setText("地址：" + mAddress.getProvince() + mAddress.getCity() + mAddress.getDistrict() + mAddress.getDetailAddress());
        }
    }

    @Override
    public void initListener() {
        // Child clicks reach the listener only for the views registered here: the per-shop
        // thank-amount button and the shop name.
        mAdapter.addChildClickViewIds(R.id.setMoney, R.id.tvShopName);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineCartResponse mCartResponse = (MineCartResponse) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.setMoney:
                        // The suggested amount is the shop's goods subtotal in whole units; e.g.
                        // qty 2 at price 1500 gives 2 × 1500 / 100 = 30.0.
                        double total = 0.0;
                        for (Commodity data : mCartResponse.getCommodities()) {
                            total += data.getCommodityQty() * data.getCommodityPrice() / 100.0;
                        }
                        DialogUtils.showThankAmount(ConfirmPurchaseActivity.this, DoubleUtils.format(total), (dialog, editText) -> {
                            // Empty or non-numeric input shows a toast and leaves the dialog open;
                            // only a parsed value dismisses it.
                            if (editText.getText().toString().isEmpty()) {
                                showToast("感谢金不能为空");
                            } else {
                                double amount;
                                try {
                                    amount = Double.parseDouble(editText.getText().toString());
                                } catch (NumberFormatException e) {
                                    showToast("感谢金格式不正确");
                                    return;
                                }
                                // Stored in hundredths like the prices, e.g. an input of 5.5
                                // becomes 550.0; the row is then refreshed and the bottom total
                                // recalculated.
                                mCartResponse.setThankAmount(amount * 100.0);
                                dialog.dismiss();
                                mAdapter.setData(position, mCartResponse);
                                setMoney();
                            }
                        });
                        break;
                    case R.id.tvShopName:
                        // Passes the id of the group's first commodity; initView builds a group
                        // only for shops that have at least one item.
                        ShopInfoActivity.start(ConfirmPurchaseActivity.this, mCartResponse.getShopId(), mCartResponse.getCommodities().get(0).getCommodityId());
                        break;
                }
            }
        });
    }

    private void showDownTime(long time) {
        // intervalRange emits 0..time at once and then once a second, and the map turns this into
        // time down to 0. For time = 300, the screen shows 300 … 0; an order already expired
        // (time <= 0) gets a single tick.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Flowable.intervalRange(0, Math.max(time, 0) + 1, 0, 1, TimeUnit.SECONDS)
                .map(aLong -> time - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                })
                .doOnNext(aLong -> {
                    // At zero the order is treated as expired: a toast shows, the countdown is
                    // hidden and the screen closes. The text update below still runs for that
                    // tick.
                    if (aLong <= 0) {
                        showToast("订单超时，已取消订单");
                        tvRemainingTime.setVisibility(View.GONE);
                        finish();
                    }
                    remainingTime = aLong;
                    // E.g. 125 seconds shows "02 : 05".
                    long minute = remainingTime / 60;
                    long second = remainingTime % 60;
                    tvRemainingTime.setText("支付剩余时间（" + df.format(minute) + " : " + df.format(second) + "）");
                }).subscribe();
    }

    @Override
    public void initData() {
        presenter.sendAddress();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public confirmPurchasePresenter createPresenter() {
        return new confirmPurchasePresenter();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick can update views or call finish after destruction;
        // unregistering pairs with the EventBus register in initView.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.m_back, R.id.confirmPayment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.confirmPayment:
                List<Shop> lShop = new ArrayList<>();
                // Nothing is sent until a delivery address is chosen.
                if (mAddress == null) {
                    showToast("请选择收货地址");
                    return;
                }
                // Turns each shop group in the adapter, including thank amounts set through the
                // dialog, into a request Shop. Each carries the shop id, the thank amount in
                // hundredths and id/quantity pairs for its commodities.
                for (MineCartResponse data : mAdapter.getData()) {
                    Shop mShop = new Shop();
                    mShop.setShopId(data.getShopId());
                    mShop.setThankAmount(data.getThankAmount());
                    List<com.veldavio.beautiful.net.bean.request.Commodity> lCommodity = new ArrayList<>();
                    for (Commodity item : data.getCommodities()) {
                        com.veldavio.beautiful.net.bean.request.Commodity mCommodity = new com.veldavio.beautiful.net.bean.request.Commodity(item.getCommodityId(), item.getCommodityQty());
                        lCommodity.add(mCommodity);
                    }
                    mShop.setCommodities(lCommodity);
                    lShop.add(mShop);
                }
                // The order goes out with type "COMMON" and the chosen address id.
                presenter.sendOrder(lShop, "COMMON", mAddress.getAddressId(), true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendDeleteAddress(AddressEvent event) {
        mAddress = null;
        tvName.setVisibility(View.GONE);
        mTvPlace.setVisibility(View.GONE);
        mTvTip.setVisibility(View.VISIBLE);
        ivPlace.setVisibility(View.GONE);
    }

    public void showList(List<AddressResponse> data) {
        // Takes the first address flagged as default and stops; with no default, or an empty list,
        // the header shows only the tip.
        for (AddressResponse item : data) {
            if (item.getDefaultStatus()) {
                mAddress = item;
                tvName.setText(item.getContactName() + "    " + StringUtil.setAsteriskPhone(item.getContactPhone()));
                mTvPlace.setText("地址：" + item.getProvince() + item.getCity() + item.getDistrict() + item.getDetailAddress());
                return;
            }
        }
        tvName.setVisibility(View.GONE);
        mTvPlace.setVisibility(View.GONE);
        mTvTip.setVisibility(View.VISIBLE);
        ivPlace.setVisibility(View.GONE);
    }

    /**
     * 显示弹框
     */
    public void showPayDialog(MallApplyResponse resultData) {
        // Posts a CartEvent to its subscribers before the popup opens.
        EventBus.getDefault().post(new CartEvent());


        long l = System.currentTimeMillis();
        Date date = TimeUtils.string2Date(resultData.getExpiredTime(), "yyyy-MM-dd HH:mm:ss");
        long l1 = TimeUtils.date2Millis(date);
        // Seconds until the server's expiry time, measured against the device clock; e.g. an
        // expiry ten minutes ahead gives 600, and a past expiry gives a negative value.
        long ex = (l1 - l) / 1000;
        // Grand total in whole units, thank amounts included; e.g. an item at 1500 × 2 plus a
        // thank amount of 550 gives 30.0 + 5.5 = 35.5.
        double total = 0.0;
        for (MineCartResponse data : mAdapter.getData()) {
            for (Commodity item : data.getCommodities()) {
                total += item.getCommodityPrice() / 100.0 * item.getCommodityQty();
            }
            total += data.getThankAmount() / 100.0;
        }
        // The countdown runs alongside the popup; the popup itself gets the time clamped at zero.
        showDownTime(ex);
        PopWindowUtils.showPayPopWindow(this, true, total, Math.max(ex, 0), "确认支付", new PopWindowUtils.OnPayPopWindowListener() {
            @Override
            public void onConfirmPayment(int type) {
                // Kept so showPay can branch once the prepay reply arrives; a type outside 1–3
                // sends an empty pay type.
                mPayType = type;
                String payType = "";
                switch (type) {
                    case 1: // 余额支付
                        payType = "BALANCE";
                        break;
                    case 2: // 微信支付
                        payType = "WX";
                        break;
                    case 3: // 支付宝支付
                        payType = "ALI";
                        break;
                }
                presenter.sendPay(resultData.getOrderNo(), payType);
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    // 计算总价
    private void setMoney() {
        // Sums in hundredths and divides once for display; e.g. 1500 × 2 + 550 = 3550 shows as
        // 35.5 after DoubleUtils formats it.
        double total = 0.0;
        for (MineCartResponse data : mAdapter.getData()) {
            for (Commodity item : data.getCommodities()) {
                total += item.getCommodityPrice() * item.getCommodityQty();
            }
            total += data.getThankAmount();
        }
        tvMoneyBottom.setText(DoubleUtils.format(total / 100));
    }

    public void showPay(PrepayResponse resultData) {
        // Branches on the method chosen in the pay popup. Every branch sets DataManager's pay type
        // to 1, which PayResultActivity reads to show its tip and to send its go-to button to the
        // order list.
        switch (mPayType) {
            case 1: // 余额直接支付
                // Balance payment needs no client SDK step, so success is shown at once and this
                // screen closes.
                DataManager.Companion.getInstance().setPayType(1);
                PayResultActivity.newInstance(ConfirmPurchaseActivity.this, true);
                finish();
                break;
            case 2: // 微信支付
                DataManager.Companion.getInstance().setPayType(1);
                wxPay(resultData);
                break;
            case 3: // 支付宝支付
                DataManager.Companion.getInstance().setPayType(1);
                showAlipay(resultData.getSignStr());
                break;
        }
    }

    /**
     * 微信支付
     */
    private void wxPay(PrepayResponse resultData) {
        // Registers the app id from the prepay reply, copies the server-signed fields into a
        // PayReq unchanged and hands it to the WeChat client.
        api = WXAPIFactory.createWXAPI(this, resultData.getAppId());
        api.registerApp(resultData.getAppId());
        PayReq request = new PayReq();
        request.appId = resultData.getAppId();
        request.partnerId = resultData.getPartnerId();
        request.prepayId = resultData.getPrepayId();
        request.packageValue = resultData.getPackage();
        request.nonceStr = resultData.getNonceStr();
        request.timeStamp = resultData.getTimestamp();
        request.sign = resultData.getSign();
        api.sendReq(request);
        XLog.e("微信支付");
    }

    /**
     * 支付宝支付
     */
    private void showAlipay(String sign) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts
        // its result map back to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmPurchaseActivity.this);
                Map<String, String> result = alipay.payV2(sign, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it handles
     * messages on the main thread and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.result;//同步返回需要验证的信息
                String resultStatus = payResult.resultStatus;
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    //该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Runs 500 ms after a success status, then closes this screen.
                            PayResultActivity.newInstance(ConfirmPurchaseActivity.this, true);
                            finish();
                        }
                    }, 500);
                } else {
                    // Failure opens the failure screen but leaves this one open, so the user
                    // returns to it.
                    showToast("交易失败");
                    PayResultActivity.newInstance(ConfirmPurchaseActivity.this, false);
                }
            }
        }
    };

    /**
     * 交易失败
     */
    public void showOnError() {
        // Opens the failure screen without closing this one.
        PayResultActivity.newInstance(this, false);
    }
}
