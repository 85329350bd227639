/*
 * Lets the user buy a membership tier. The tiers from the passed WalletResponse fill a
 * three-column grid, and tapping one asks MemberPresenter to create an order. The order reply
 * comes back to showOrder, which opens a pay popup with the price and the seconds left before the
 * order expires. Confirming sends the order number and chosen method back to the presenter for
 * prepay data, and showPay then starts WeChat Pay or Alipay by the type kept in mPayType. Alipay
 * runs on a worker thread and reports through mHandler, which marks the cached user as a member on
 * success and opens the result screen with success or failure.
 */
package com.veldavio.beautiful.ui.my.wallet.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvishew.xlog.XLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.RechargeAdapter;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.bean.PayResult;
import com.veldavio.beautiful.net.bean.response.Deposit;
import com.veldavio.beautiful.net.bean.response.MembershipOrderResponse;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;
import com.veldavio.beautiful.net.bean.response.ProfileResponse;
import com.veldavio.beautiful.net.bean.response.WalletResponse;
import com.veldavio.beautiful.ui.my.cart.PayResultActivity;
import com.veldavio.beautiful.widget.pop.PopWindowUtils;

import java.util.Map;

public class MemberFragment extends BaseFragment<MemberPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RechargeAdapter mAdapter;

    private IWXAPI api;//微信支付

    /**
     * Message code that marks Alipay results posted to mHandler; handleMessage ignores any other
     * code.
     */
    private static final int SDK_PAY_FLAG = 158;//支付宝支付标识

    /**
     * Stores the wallet data as a Serializable under the key "data", the same key setListener
     * reads back from the arguments.
     */
    public static MemberFragment newInstance(WalletResponse response) {
        Bundle args = new Bundle();
        MemberFragment fragment = new MemberFragment();
        args.putSerializable("data", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public MemberPresenter createPresenter() {
        return new MemberPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_member;
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void setListener() {
        // Three tiers per row; the adapter's items are the entries from getMembershipSettings.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mAdapter = new RechargeAdapter();
        recyclerView.setAdapter(mAdapter);

        WalletResponse arguments = (WalletResponse) getArguments().getSerializable("data");
        mAdapter.setNewInstance(arguments.getMembershipSettings());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The selection is redrawn only when a different tier is tapped, but a repeat tap
                // still places a fresh order below.
                if (mAdapter.index != position)
                    mAdapter.setIndex(position);
                // Kept because showOrder, which runs later when the order reply arrives, takes the
                // price from this item rather than from the response.
                mOldItem = (Deposit) adapter.getItem(position);
                mPresenter.sendOrder(mOldItem.getSettingId());
            }
        });
    }

    private Deposit mOldItem;//充值选项 当前对象
    /**
     * Set when the user confirms in the popup and read by showPay once the prepay reply arrives; 2
     * starts WeChat, 3 starts Alipay, and any other value starts nothing.
     */
    private int mPayType = 0;//订单支付类型

    public void showOrder(MembershipOrderResponse response) {
        long currentTimeMills = System.currentTimeMillis();
        long expiredTime = TimeUtils.date2Millis(TimeUtils.string2Date(response.getExpiredTime(), "yyyy-MM-dd HH:mm:ss"));
        // Seconds remaining: an expiry of 10:15:00 with the clock at 10:00:00 gives 900000 ms /
        // 1000 = 900; an expiry already past gives a negative count.
        expiredTime = (expiredTime - currentTimeMills) / 1000;
        // Amounts are held in hundredths, so a pay amount of 9900 is shown as 99.0.
        PopWindowUtils.showPayPopWindow(requireContext(), false, mOldItem.getPayAmount() / 100.00, expiredTime, "确认支付", new PopWindowUtils.OnPayPopWindowListener() {
            @Override
            public void onConfirmPayment(int payType) {
                mPayType = payType;
                String payMethod = "";
                switch (payType) {
                    case 2:
                        payMethod = "WX";
                        break;
                    case 3:
                        payMethod = "ALI";
                        break;
                }
                // The order number comes from the captured response, so each popup pays for the
                // order that opened it.
                mPresenter.sendPay(response.getOrderNo(), payMethod);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 发起支付
     *
     * @param response
     */
    public void showPay(PrepayResponse response) {
        switch (mPayType) {
            case 2:
                // Both branches record pay type 2 in DataManager; only the WeChat branch also sets
                // the pay-VIP flag, while the Alipay branch marks membership itself in mHandler.
                DataManager.Companion.getInstance().setPayType(2);
                DataManager.Companion.getInstance().savePayVip(true);
                wxPay(response);
                break;
            case 3:
                DataManager.Companion.getInstance().setPayType(2);
                showAlipay(response.getSignStr());
                break;
        }
    }

    //调起微信支付
    private void wxPay(PrepayResponse orderWXResponse) {
        // Every field of the request comes from the server's prepay reply, and the API is
        // registered with the same app id before sending; no payment result is read in this
        // method.
        api = WXAPIFactory.createWXAPI(getContext(), orderWXResponse.getAppId());
        api.registerApp(orderWXResponse.getAppId());
        PayReq payReq = new PayReq();
        payReq.appId = orderWXResponse.getAppId();
        payReq.partnerId = orderWXResponse.getPartnerId();
        payReq.prepayId = orderWXResponse.getPrepayId();
        payReq.packageValue = orderWXResponse.getPackage();
        payReq.nonceStr = orderWXResponse.getNonceStr();
        payReq.timeStamp = orderWXResponse.getTimestamp();
        payReq.sign = orderWXResponse.getSign();
        api.sendReq(payReq);
        XLog.e("微信支付");
    }

    //调起支付宝支付
    private void showAlipay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow finishes, so it runs on its own thread and
                // hands its result map to mHandler instead of touching the UI.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //结果处理
    private Handler mHandler = new Handler() {
        // mHandler is built with the no-argument Handler constructor when the fragment is created,
        // so it uses that thread's Looper and handleMessage runs there, not on the pay thread.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.result;// 同步返回需要验证的信息
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // After 500 ms, membership is written both to the VIP flag and to the
                        // cached ProfileResponse, which is saved back so later reads see it; then
                        // the success screen opens.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                DataManager.Companion.getInstance().saveIsVip(true);

                                ProfileResponse user = DataManager.Companion.getInstance().getUser();
                                user.setMembershipStatus(true);
                                DataManager.Companion.getInstance().saveUser(user);

                                PayResultActivity.newInstance(getContext(), true);
                            }
                        }, 500);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        // 订单支付失败
                        showToast("交易失败");
                        // Any status other than 9000, including the pending 8000, is shown as a
                        // failure here.
                        PayResultActivity.newInstance(getContext(), false);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Called by the presenter when the prepay request fails, so the user still lands on the result
     * screen.
     */
    public void showError() {
        PayResultActivity.newInstance(getContext(), false);
    }

    @Override
    public void initImmersionBar() {

    }
}
