/*
 * Lets the user top up the wallet with either a preset deposit from a three-column grid or a typed
 * custom amount, and shows the bonus-rate rules from the wallet data. Both paths ask
 * RechargePresenter for a deposit order and pass the amount in hundredths, which the presenter
 * hands back with the reply so showOrder can price the pay popup. Confirming there requests prepay
 * data, and showPay starts WeChat Pay or Alipay by the type kept in mPayType. Alipay runs on a
 * worker thread and reports through mHandler, which opens the result screen with success or
 * failure; unlike the membership screen, no user state is changed on success.
 */
package com.veldavio.beautiful.ui.my.wallet.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.veldavio.beautiful.net.bean.response.DepositOrderResponse;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;
import com.veldavio.beautiful.net.bean.response.WalletResponse;
import com.veldavio.beautiful.ui.my.cart.PayResultActivity;
import com.veldavio.beautiful.util.DialogUtils;
import com.veldavio.beautiful.widget.dialog.EditTextDialog;
import com.veldavio.beautiful.widget.pop.PopWindowUtils;

import java.util.List;
import java.util.Map;

public class RechargeFragment extends BaseFragment<RechargePresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    private RechargeAdapter mAdapter;

    private IWXAPI api;//微信支付

    /**
     * Message code that marks Alipay results posted to this fragment's own mHandler; other codes
     * are ignored.
     */
    private static final int SDK_PAY_FLAG = 154;//支付宝支付标识

    public static RechargeFragment newInstance(WalletResponse response) {
        Bundle args = new Bundle();
        RechargeFragment fragment = new RechargeFragment();
        args.putSerializable("data", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void setListener() {
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mAdapter = new RechargeAdapter();
        recyclerView.setAdapter(mAdapter);

        WalletResponse arguments = (WalletResponse) getArguments().getSerializable("data");
        List<Deposit> deposits = arguments.getDeposits();
        // Appends a placeholder entry after the real deposits, so the last grid cell is the
        // custom-amount cell, reached through its tv_other child view rather than the item click.
        deposits.add(new Deposit(0, 0, 0, 0, 0, 0));
        mAdapter.setNewInstance(deposits);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps on the whole last cell are ignored, so the placeholder's zero id and amount
                // never become an order.
                if (position == mAdapter.getData().size() - 1)
                    return;
                if (mAdapter.index != position)
                    mAdapter.setIndex(position);
                mOldItem = (Deposit) adapter.getItem(position);
                // The deposit's own amount travels with the order request, and the presenter
                // returns it to showOrder to price the popup.
                mPresenter.sendOrder(mOldItem.getDepositId(), mOldItem.getDepositAmount());
            }
        });
        // Registers tv_other so its clicks reach the child listener below, which opens the
        // custom-amount dialog.
        mAdapter.addChildClickViewIds(R.id.tv_other);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_other:
                        DialogUtils.showThankAmount(getActivity(), "设置充值金额", false, R.color.color88444444, "", "请输入充值金额", new EditTextDialog.OnDefineListener() {
                            @Override
                            public void onDefine(EditTextDialog dialog, EditText editText) {
                                String amount = editText.getText().toString();
                                // An empty field shows a toast and leaves the dialog open.
                                if (amount.isEmpty()) {
                                    showToast("充值金额不能为空");
                                    return;
                                }
                                try {
                                    // Converts to hundredths and sends deposit id 0: "50" becomes
                                    // 5000.0, which showOrder divides back to 50.0 for display.
                                    double amt = Double.parseDouble(amount);
                                    mPresenter.sendOrder(0, amt * 100);
                                } catch (Exception e) {
                                    // Text that does not parse only shows a toast; the dialog is
                                    // still dismissed below.
                                    showToast("未知错误,请重试");
                                }
                                dialog.dismiss();
                            }
                        });
                        break;
                }
            }
        });


        // Builds one sentence from the three rates; each rate is truncated to a whole percent, so
        // 5.8 shows as 5%, and a rate of 0 or less shows the no-bonus text.
        if (arguments.getDepositRuleVO() != null) {
            String text1;
            if (arguments.getDepositRuleVO().getFirstRate() > 0) {
                text1 = "赠送" + (int) arguments.getDepositRuleVO().getFirstRate() + "%";
            } else {
                text1 = "不赠送";
            }
            String text2;
            if (arguments.getDepositRuleVO().getSecondRate() > 0) {
                text2 = "赠送" + (int) arguments.getDepositRuleVO().getSecondRate() + "%";
            } else {
                text2 = "不赠送";
            }
            String text3;
            if (arguments.getDepositRuleVO().getThirdRate() > 0) {
                text3 = "赠送" + (int) arguments.getDepositRuleVO().getThirdRate() + "%";
            } else {
                text3 = "不赠送";
            }

            mTvDesc.setText(String.format("一次性充值1000元以下，%s；1000元以上10000元以下，%s；10000元以上，%s",
                    text1, text2, text3));
        }
    }

    private Deposit mOldItem;//充值选项 当前对象
    private int mPayType = 0;//订单支付类型

    public void showOrder(DepositOrderResponse response, double payAmount) {
        long currentTimeMills = System.currentTimeMillis();
        long expiredTime = TimeUtils.date2Millis(TimeUtils.string2Date(response.getExpiredTime(), "yyyy-MM-dd HH:mm:ss"));
        // Seconds until the order expires, e.g. 900000 ms left gives 900; an expiry already past
        // gives a negative count.
        expiredTime = (expiredTime - currentTimeMills) / 1000;
        // payAmount arrives in hundredths, so 5000 is shown as 50.0.
        PopWindowUtils.showPayPopWindow(requireContext(), false, payAmount / 100.00, expiredTime, "立即支付", new PopWindowUtils.OnPayPopWindowListener() {
            @Override
            public void onConfirmPayment(int payType) {
                // Recorded here because showPay runs only after the prepay reply and must know
                // which SDK to start; 2 is WeChat, 3 is Alipay.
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
                // Both methods record pay type 2 in DataManager; neither sets the pay-VIP flag
                // that the membership screen sets.
                DataManager.Companion.getInstance().setPayType(2);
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
        // Every field of the request comes from the prepay reply, and the API is registered with
        // the same app id before sending; no payment result is read here.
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
                // posts its result map to mHandler instead of touching the UI.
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
        // Created with the no-argument Handler constructor at fragment creation, so handleMessage
        // runs on that thread's Looper, not on the pay thread.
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
                        // Waits 500 ms, then opens the success screen; nothing else is recorded
                        // for a deposit.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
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
