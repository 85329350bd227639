/*
 * Lets the user tick videos in a paged two-column grid, then creates an order for them and pays
 * for it. initData asks for page pageNo, and showVideos either replaces or appends the list.
 * Ticking an item's choose view flips its isChoose flag and updates the confirm button. Confirm
 * sends the ticked ids to stageShowsOrder, and showOrder opens the pay popup; the chosen method is
 * stored in mPayType before the prepay request. showPay then uses mPayType to start the Alipay
 * task on a background thread, send a WeChat request, or open the result screen directly for
 * balance payment.
 */
package com.veldavio.beautiful.ui.stage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elvishew.xlog.XLog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.WordAdapter;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.bean.PayResult;
import com.veldavio.beautiful.net.bean.response.MineResponse;
import com.veldavio.beautiful.net.bean.response.MineVideoResponse;
import com.veldavio.beautiful.net.bean.response.OrderResponse;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;
import com.veldavio.beautiful.ui.my.cart.PayResultActivity;
import com.veldavio.beautiful.util.RefreshUtils;
import com.veldavio.beautiful.widget.pop.PopWindowUtils;
import com.xm.mvm.ui.recycle.GridDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WordSelectPayActivity extends BaseActivity<WordSekectPayPresenter> {
    /**
     * Tag on the message that carries the Alipay result from the pay thread to mHandler's matching
     * case.
     */
    private static final int SDK_PAY_FLAG = 154;
    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_left_text)
    TextView mLeftText;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.m_right_img1)
    ImageView mRightImg1;
    @BindView(R.id.m_right_img2)
    ImageView mRightImg2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    private WordAdapter mAdapter;
    private boolean IS_CHOOSE_MODE = false;//默认非选择模式
    /**
     * One-based page number. Refresh resets it to 1 and load-more increments it before the
     * request, and showVideos reads it to choose between replace and append.
     */
    private int pageNo = 1;
    /**
     * Pay type code chosen in the popup: 1 is balance, 2 is WX, and 3 is ALI, following the
     * mapping in onConfirmPayment. It is 0 until a choice is made, and showPay reads it when the
     * prepay comes back.
     */
    private int mPayType;
    private IWXAPI api;
    /**
     * A Handler created with no arguments binds to the looper of the thread that builds the
     * activity, so handleMessage runs on the UI thread even though the pay thread posts to it.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.result;// 同步返回需要验证的信息
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DataManager.Companion.getInstance().setPayType(3);
                                PayResultActivity.newInstance(WordSelectPayActivity.this, true);
                            }
                        }, 500);
                    } else {
                        showToast("交易失败");
                        DataManager.Companion.getInstance().setPayType(3);
                        PayResultActivity.newInstance(WordSelectPayActivity.this, false);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The response is put in the intent as the "data" extra, so MineResponse has to be
     * Serializable or Parcelable for this putExtra call to compile.
     */
    public static void newInstance(Context context, MineResponse mData, int mType) {
        Intent starter = new Intent(context, WordSelectPayActivity.class);
        starter.putExtra("data", mData);
        starter.putExtra("type", mType);
        context.startActivity(starter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_word_select_pay;
    }

    @Override
    public WordSekectPayPresenter createPresenter() {
        return new WordSekectPayPresenter();
    }

    @Override
    public void initView() {
        mTitle.setText("选择作品");
        mBack.setVisibility(View.VISIBLE);
        mRightText.setVisibility(View.VISIBLE);
        mLeftText.setVisibility(View.GONE);
        mRightText.setText("确定");
        // Starts in the grey shade used when nothing is ticked, the same colour chosen below for a
        // count of 0.
        mRightText.setTextColor(Color.parseColor("#99505F5A"));

        // The cast requires the recycler view's parent to be a SmartRefreshLayout; any other
        // parent makes it throw ClassCastException.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.topMargin = SizeUtils.dp2px(6);
        layoutParams.leftMargin = SizeUtils.dp2px(6);
        layoutParams.rightMargin = SizeUtils.dp2px(6);
        recyclerView.setLayoutParams(layoutParams);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new WordAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setDelete(IS_CHOOSE_MODE);
        // Zero durations and no change animations let setData redraw a toggled cell immediately,
        // without an animated transition.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView.addItemDecoration(new GridDecoration(this, SizeUtils.dp2px(12), 0) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                boolean[] siders = {false, false, false, false};
                // With two spans, position % 2 gives the column. For example, position 4 is in the
                // left column and gets an offset on side 0 only, while position 3 is in the right
                // column and gets offsets on sides 0 and 2.
                if (0 == position % 2) {
                    siders[0] = true;
                    siders[2] = false;
                } else {
                    siders[0] = true;
                    siders[2] = true;
                }
                return siders;
            }
        });
    }

    @Override
    public void initListener() {
        mAdapter.addChildClickViewIds(R.id.choose);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MineVideoResponse item = (MineVideoResponse) adapter.getItem(position);
                if (view.getId() == R.id.choose) {
                    // The item is toggled in place and set back at the same position so its cell
                    // rebinds. The count is then recomputed over the whole list: two ticked items
                    // show "确定(2)" in the darker colour with the button enabled, and zero ticked
                    // items show the plain label in grey with the button disabled.
                    item.setChoose(!item.isChoose());
                    mAdapter.setData(position, item);

                    int count = chooseSize();
                    mRightText.setText(count == 0 ? "确定" : "确定(" + count + ")");
                    mRightText.setTextColor(Color.parseColor(count == 0 ? "#99505F5A" : "#FF505F5A"));
                    mRightText.setEnabled(count != 0);
                }
            }
        });

        RefreshUtils.INSTANCE.setListener(mRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes showVideos replace the list, while the increment
                // below makes it append.
                pageNo = 1;
                initData();
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                initData();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initData() {
        presenter.sendVideos(pageNo);
    }

    public void showVideos(List<MineVideoResponse> data) {
        for (MineVideoResponse datum : data) {
            // Every item gets its choose control shown before it reaches the adapter.
            datum.setShowChoose(true);
        }
        if (pageNo == 1) {
            mAdapter.setNewInstance(data);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data);
            mRefreshLayout.finishLoadMore();
        }
        // A page with fewer than 10 items is treated as the last one. For example, 7 items turn
        // load-more off and 10 leave it on, and a later full page turns it back on.
        mRefreshLayout.setEnableLoadMore(data.size() < 10 ? false : true);
    }

    @OnClick({R.id.m_back, R.id.m_right_text, R.id.m_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.m_right_text:
                // The check repeats the disabled-button guard, so a click with nothing ticked only
                // shows a toast.
                if (chooseSize() > 0) {
                    presenter.stageShowsOrder(getSelects());
                } else {
                    showToast("请选择作品");
                }
                break;
        }
    }

    /**
     * Collects the ticked video ids in adapter order, converted with String.valueOf.
     */
    private List<String> getSelects() {
        List<String> list = new ArrayList<>();
        List<MineVideoResponse> data = mAdapter.getData();
        for (MineVideoResponse datum : data) {
            if (datum.isChoose()) {
                list.add(String.valueOf(datum.getVideoId()));
            }
        }
        return list;
    }

    private int chooseSize() {
        int count = 0;
        // Returns 0 if the adapter has not been created yet.
        if (mAdapter != null) {
            List<MineVideoResponse> data = mAdapter.getData();
            for (MineVideoResponse datum : data) {
                if (datum.isChoose()) {
                    count++;
                }
            }
        }
        return count;
    }

    public void showOrder(OrderResponse orderResponse) {
        long now = System.currentTimeMillis();
        Date date = TimeUtils.string2Date(orderResponse.getExpiredTime(), "yyyy-MM-dd HH:mm:ss");
        long timeEnd = TimeUtils.date2Millis(date);
        // Seconds left before the order expires. An expiry 90000 ms after now gives 90, and an
        // expiry already passed gives a negative value.
        long time = (timeEnd - now) / 1000;
        // The amount is divided by 100.0, so a total of 2550 is shown as 25.5.
        PopWindowUtils.showPayPopWindow(this, true
                , orderResponse.getTotalAmount() / 100.0
                , time, "立即支付", new PopWindowUtils.OnPayPopWindowListener() {
                    @Override
                    public void onConfirmPayment(int type) {
                        // Stored before the request because showPay runs later, when the prepay
                        // answer arrives, and branches on this value.
                        mPayType = type;
                        String payType = "";
                        switch (type) {
                            case 3:
                                payType = "ALI";
                                break;
                            case 2:
                                payType = "WX";
                                break;
                            case 1:
                                payType = "BALANCE";
                                break;
                        }
                        presenter.sendPay(orderResponse.getOrderNo(), payType);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    public void showPay(PrepayResponse data) {
        // Balance payment (1) needs no third-party step, so it goes straight to the success
        // screen.
        switch (mPayType) {
            case 3://支付宝支付
                DataManager.Companion.getInstance().setPayType(3);
                showAlipay(data.getSignStr());
                break;
            case 2://微信支付
                DataManager.Companion.getInstance().setPayType(3);
                wxPay(data);
                break;
            case 1://余额支付
                DataManager.Companion.getInstance().setPayType(3);
                PayResultActivity.newInstance(this, true);
                break;
        }
    }

    private void wxPay(PrepayResponse data) {
        // The app id, and every PayReq field, come from the server's prepay response. This method
        // only sends the request; no result is handled here.
        api = WXAPIFactory.createWXAPI(this, data.getAppId());
        api.registerApp(data.getAppId());
        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        req.packageValue = data.getPackage();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        api.sendReq(req);
        XLog.e("微信支付");
    }

    private void showAlipay(String orderInfo) {
        // payV2 waits for the payment to finish, so it runs on a new thread. Its result map is
        // posted to mHandler under SDK_PAY_FLAG so the outcome is handled on the UI thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(WordSelectPayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Called by the presenter when the prepay request fails, and opens the result screen marked as
     * unsuccessful.
     */
    public void showError(){
        PayResultActivity.newInstance(this, false);
    }
}
