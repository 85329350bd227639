/*
 * Shows one tab of the user's orders and turns the row buttons into order actions: paying,
 * confirming or rejecting production, confirming receipt, returning goods, deleting, and viewing
 * logistics or comments. The fragment arguments carry a role code under "type" and a tab constant
 * under ORDER_TYPE. fetchData maps these to the role and status strings sent through
 * OrderListPresenter.sendOrderList, and the presenter answers through the show methods below.
 * pageNo is shared state: refresh, events and several action callbacks reset it to 1, and
 * showOrderList reads it to decide whether to replace or append rows. Payment sends a prepay
 * request whose response is routed by mPayType, so mPayType must be set before sendPay is called.
 */
package com.veldavio.beautiful.ui.my.order.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvishew.xlog.XLog;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.OrderParentAdapter;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.bean.PayResult;
import com.veldavio.beautiful.bean.event.OrderEvents;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.net.bean.response.DeliveryInfoResponse;
import com.veldavio.beautiful.net.bean.response.MineOrderResponse;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;
import com.veldavio.beautiful.ui.cover.ShopInfoActivity;
import com.veldavio.beautiful.ui.my.cart.PayResultActivity;
import com.veldavio.beautiful.ui.my.order.DeliveredActivity;
import com.veldavio.beautiful.ui.my.order.PublishCommentsActivity;
import com.veldavio.beautiful.ui.my.order.SumbitLogisticsActivity;
import com.veldavio.beautiful.ui.my.order.ViewCommentsActivity;
import com.veldavio.beautiful.util.QiYuUtils;
import com.veldavio.beautiful.util.RefreshUtils;
import com.veldavio.beautiful.widget.dialog.ChoiceDialog;
import com.veldavio.beautiful.widget.dialog.EditTextDoubleDialog;
import com.veldavio.beautiful.widget.pop.LogisticsView;
import com.veldavio.beautiful.widget.pop.PopWindowUtils;
import com.veldavio.beautiful.widget.text.CountdownView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment<OrderListPresenter> {
    /**
     * Argument key for one of the ORDER_TYPE_* tab constants; the role code is stored under the
     * literal key "type".
     */
    private static final String ORDER_TYPE = "order_type";

    /**
     * 全部
     */
    public static final int ORDER_TYPE_WHOLE = 0;
    /**
     * 待付款
     */
    public static final int ORDER_TYPE_TO_BE_PAID = 1;
    /**
     * 待发货
     */
    public static final int ORDER_TYPE_TO_BE_DELIVERED = 2;
    /**
     * 已发货
     */
    public static final int ORDER_TYPE_DELIVERED = 3;
    /**
     * 待评论
     */
    public static final int ORDER_TYPE_COMMENT = 4;

    /**
     * pageNo is 1-based and 1 always means "replace the list". mPayType keeps the channel picked
     * in the pay popup (1 to 3) until the asynchronous prepay response reaches showPay.
     */
    private int pageNo = 1, mPayType;
    /**
     * Copied from the arguments on every fetchData call and stays 0 until the first fetch. 805
     * switches the click handlers to the buyer branch.
     */
    private int mType;

    /**
     * Recreated for each WeChat payment from the appId in that prepay response.
     */
    private IWXAPI api;

    private OrderParentAdapter mAdapter;

    /**
     * type is the role code, which fetchData maps as 805 to "BUY" and 703 to "SOLD". orderType is
     * an ORDER_TYPE_* constant. For example, newInstance(805, ORDER_TYPE_TO_BE_PAID) queries
     * status "UNPAID" with role "BUY".
     */
    public static OrderListFragment newInstance(int type, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_TYPE, orderType);
        bundle.putInt("type", type);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    protected void setListener() {
        // Pull-to-refresh resets to page 1, while load-more advances the page before fetching.
        // showOrderList uses the resulting pageNo to choose between replacing and appending.
        RefreshUtils.INSTANCE.setListener(refresh, new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                fetchData();
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                fetchData();
            }
        });
        // Child clicks reach the listener below only for the view ids registered here.
        mAdapter.addChildClickViewIds(R.id.deliverConfirm, R.id.deliverReturn, R.id.deliverWaybill, R.id.shopName);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The cast relies on the adapter holding MineOrderResponse rows.
                MineOrderResponse item = (MineOrderResponse) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.shopName:
                        // Needs at least one commodity in the order, because the first commodity's
                        // id is passed to the shop page.
                        ShopInfoActivity.start(getContext(), item.getShopId(), item.getCommodities().get(0).getCommodityId());
                        break;
                    case R.id.deliverConfirm:
                        int type;
                        // Maps the server status to 0 to 4 so it matches the case labels below. An
                        // unknown status gives -1, and the button then does nothing.
                        switch (item.getOrderStatus()) {
                            case "UNPAID":
                                type = 0;
                                break;
                            case "WAIT_CONFIRM":
                                type = 1;
                                break;
                            case "WAIT_DELIVER":
                                type = 2;
                                break;
                            case "WAIT_TAKE":
                                type = 3;
                                break;
                            case "WAIT_COMMENT":
                                type = 4;
                                break;
                            default:
                                type = -1;
                                break;
                        }
                        switch (type){
                            case 0://待付款
                                // Remaining payment time in seconds is the expiry minus now. For
                                // example, an expiry of 10:30:00 checked at 10:29:00 gives 60000
                                // ms / 1000 = 60, and an order already past expiry gives a
                                // negative value.
                                long date2 = System.currentTimeMillis();
                                long date1 = TimeUtils.date2Millis(TimeUtils.string2Date(item.getExpiredTime(), "yyyy-MM-dd HH:mm:ss"));
                                long value = (date1 - date2) / 1000;
                                DataManager.Companion.getInstance().setPayType(1);
                                // The total is held in hundredths and shown as a decimal, so 2599
                                // is displayed as 25.99.
                                PopWindowUtils.showPayPopWindow(getContext(), true, item.getTotalAmount() / 100.0, value, "确认支付", new PopWindowUtils.OnPayPopWindowListener() {
                                    @Override
                                    public void onConfirmPayment(int payType) {
                                        // Stored in the field because showPay needs the channel
                                        // when the prepay response arrives later.
                                        mPayType = payType;
                                        String payChannel;
                                        // Popup choices 1, 2 and 3 map to BALANCE, WX and ALI. Any
                                        // other value sends an empty channel.
                                        switch (mPayType) {
                                            case 1:
                                                payChannel = "BALANCE";
                                                break;
                                            case 2:
                                                payChannel = "WX";
                                                break;
                                            case 3:
                                                payChannel = "ALI";
                                                break;
                                            default:
                                                payChannel = "";
                                                break;
                                        }
                                        mPresenter.sendPay(item.getOrderNo(), payChannel);
                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                                break;
                            case 1://待制作
                                // Sends "AGREE" to the same produce-confirm call that the return
                                // button uses with "REJECT". On success, showMake reloads page 1.
                                mPresenter.sendMake(item.getOrderId(), "AGREE");
                                break;
                            case 2://待发货
                                // For role 805 this button does nothing while the order waits for
                                // delivery. Other roles open the logistics submission screen.
                                if (mType == 805)
                                    return;
                                SumbitLogisticsActivity.start(getContext(), item.getOrderId());
                                break;
                            case 3://待收货
                                // Only role 805 gets the receipt confirmation here, and the same
                                // rule holds for the comment screen in case 4.
                                if (mType == 805) {
                                    showConfirm(item);
                                }
                                break;
                            case 4://待评论
                                if (mType == 805) {
                                    PublishCommentsActivity.start(getContext(), item);
                                }
                                break;
                        }
                        break;
                    case R.id.deliverReturn:
                        // Role 805 is asked to confirm a return. Other roles reject production
                        // instead.
                        if (mType == 805) {
                            showReturnGoods(item);
                        }else {
                            mPresenter.sendMake(item.getOrderId(), "REJECT");
                        }
                        break;
                    case R.id.deliverWaybill:
                        // For role 805, an unpaid order is deleted and any other status fetches
                        // logistics. For other roles, only WAIT_TAKE fetches logistics and every
                        // other status opens the comments view.
                        if (mType == 805) {
                            switch (item.getOrderStatus()) {
                                case "UNPAID":
                                    mPresenter.sendDelete(item.getOrderId());
                                    break;
                                default:
                                    mPresenter.sendDeliveryInfo(item.getOrderId());
                                    break;
                            }
                        }else {
                            switch (item.getOrderStatus()) {
                                case "WAIT_TAKE":
                                    mPresenter.sendDeliveryInfo(item.getOrderId());
                                    break;
                                default:
                                    ViewCommentsActivity.start(getContext(), item.getOrderId());
                                    break;
                            }

                        }
                        break;
                }
            }
        });
        // When the adapter's countdown reports through pointListener, the list reloads from page 1
        // so the rows show fresh statuses.
        mAdapter.setPointListener(new CountdownView.pointListener() {
            @Override
            public void onPointListener() {
                pageNo = 1;
                fetchData();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MineOrderResponse item = (MineOrderResponse) adapter.getItem(position);
                // Opens the order detail and passes mType so the detail screen receives the same
                // role code.
                DeliveredActivity.start(getContext(), item.getOrderId(), mType);
            }
        });
    }

    private void showDoubleEditDialog(MineOrderResponse item) {
        EditTextDoubleDialog dialog = new EditTextDoubleDialog.Builder(requireContext())
                .setOnDoubleEditListener(new EditTextDoubleDialog.OnDoubleEditListener() {
                    @Override
                    public void onCancel(EditTextDoubleDialog dialog, EditText editText1, EditText editText2) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDefine(EditTextDoubleDialog dialog, EditText editText1, EditText editText2) {
                        String company = editText1.getText().toString();
                        String code = editText2.getText().toString();
                        mPresenter.sendDeliver(item.getOrderId(), company, code);
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Only the confirm button sends the receipt request. Its success callback, showReceipt,
     * reloads page 1.
     */
    private void showConfirm(MineOrderResponse item) {
        ChoiceDialog dialog = new ChoiceDialog.Builder(requireContext())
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
                        mPresenter.sendReceipt(item.getOrderId());
                        dialog.dismiss();
                    }
                }).build();
        dialog.show();
    }

    private void showLogistics(List<DeliveryInfoResponse> list) {
        // A null or empty logistics list shows a single-button notice instead of the logistics
        // popup.
        if (list == null || list.isEmpty()) {
            ChoiceDialog dialog = new ChoiceDialog.Builder(requireContext())
                    .setSingle("确认")
                    .isSingle(true)
                    .setContent("商家还未提交您的运单号")
                    .setSingleListener(new ChoiceDialog.OnChoiceSingleListener() {
                        @Override
                        public void onSingleClick(ChoiceDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build();
            dialog.show();
        } else {
            LogisticsView view = new LogisticsView(getContext(), list);
            new XPopup.Builder(getContext())
                    .hasBlurBg(true)
                    .asCustom(view)
                    .show();
        }
    }

    private void showReturnGoods(MineOrderResponse item) {
        ChoiceDialog dialog = new ChoiceDialog.Builder(requireContext())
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
                        // Collects the orderDetailId of every commodity as a string, so the return
                        // request covers all items in the order.
                        List<String> list = new ArrayList<>();
                        for (Commodity commodity : item.getCommodities()) {
                            list.add(String.valueOf(commodity.getOrderDetailId()));
                        }
                        mPresenter.sendReturn(item.getOrderId(), list);
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Requires the arguments set by newInstance. The adapter gets the same role code that
        // fetchData later reads.
        int type = getArguments().getInt("type");
        mAdapter = new OrderParentAdapter(type);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void fetchData() {
        // Arguments are read again on every call, and this keeps mType current before any click
        // handler runs.
        mType = getArguments().getInt("type");
        int orderType = getArguments().getInt(ORDER_TYPE);
        String role;
        // Role codes other than 805 and 703 send an empty role.
        switch (mType) {
            case 805:
                role = "BUY";
                break;
            case 703:
                role = "SOLD";
                break;
            default:
                role = "";
                break;
        }
        String status = "";
        switch (orderType) {
            case ORDER_TYPE_WHOLE:
                status = "";
                break;
            case ORDER_TYPE_TO_BE_PAID:
                // The second tab depends on the role: 805 lists "UNPAID" orders, and every other
                // role lists "WAIT_CONFIRM".
                if (mType == 805)
                    status = "UNPAID";
                else
                    status = "WAIT_CONFIRM";
                break;
            case ORDER_TYPE_TO_BE_DELIVERED:
                status = "WAIT_DELIVER";
                break;
            case ORDER_TYPE_DELIVERED:
                status = "WAIT_TAKE";
                break;
            case ORDER_TYPE_COMMENT:
                status = "WAIT_COMMENT";
                break;
            // An unknown tab constant leaves the status empty, the same as the whole-list tab.
            default:
                break;
        }
        mPresenter.sendOrderList(pageNo, status, role);
    }

    public void showOrderList(List<MineOrderResponse> list){
        // Page 1 replaces the rows and ends the refresh animation. Later pages append the rows and
        // end the load-more animation.
        if (pageNo == 1) {
            mAdapter.setNewInstance(list);
            refresh.finishRefresh();
        } else {
            mAdapter.addData(list);
            refresh.finishLoadMore();
        }
        // Load-more stays enabled only while a page returns at least 10 rows. For example, a page
        // of 7 rows turns further loading off until the next result of 10 or more.
        refresh.setEnableLoadMore(list.size() >= 10);
    }

    /**
     * Cancels the adapter's pending work and unregisters from the EventBus that processLogic
     * registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null) {
            mAdapter.onCancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any OrderEvents on the main thread reloads page 1. Balance payment in showPay posts one of
     * these, so this tab and every other registered tab refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendOrder(OrderEvents events) {
        pageNo = 1;
        fetchData();
    }

    public void showReceipt() {
        pageNo = 1;
        fetchData();
    }

    public void showDeliveryInfo(List<DeliveryInfoResponse> list) {
        showLogistics(list);
    }

    public void showMake() {
        pageNo = 1;
        fetchData();
    }

    public void showDeliver() {
        pageNo = 1;
        fetchData();
    }

    /**
     * Routes the prepay result by the channel saved in onConfirmPayment. Balance is already
     * finished, so it broadcasts a refresh and opens a successful result page. WeChat hands the
     * response to wxPay, and Alipay passes only the signed string to showAlipay.
     */
    public void showPay(PrepayResponse response) {
        switch (mPayType) {
            case 1://余额支付
                DataManager.Companion.getInstance().setPayType(1);
                EventBus.getDefault().post(new OrderEvents());
                PayResultActivity.newInstance(getContext(), true);
                break;
            case 2://微信支付
                DataManager.Companion.getInstance().setPayType(1);
                wxPay(response);
                break;
            case 3://支付宝支付
                showAlipay(response.getSignStr());
                break;
        }

    }

    /**
     * Registers the appId from the response before sending. Every PayReq field is copied directly
     * from the prepay response.
     */
    private void wxPay(PrepayResponse response) {
        api = WXAPIFactory.createWXAPI(getContext(), response.getAppId());
        api.registerApp(response.getAppId());

        PayReq request = new PayReq();
        request.appId = response.getAppId();
        request.partnerId = response.getPartnerId();
        request.prepayId = response.getPrepayId();
        request.packageValue = response.getPackage();
        request.nonceStr = response.getNonceStr();
        request.timeStamp = response.getTimestamp();
        request.sign = response.getSign();
        api.sendReq(request);
        XLog.e("微信支付");
    }

    /**
     * payV2 blocks until the payment finishes, so it runs on a new thread. Its result map comes
     * back through mHandler to the main thread.
     */
    private void showAlipay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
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

    /**
     * Tags the payment-result message so handleMessage can tell it apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 156;

    /**
     * Created without an explicit Looper, so it handles messages on the looper of the thread that
     * constructs the fragment.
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
                    //延迟后再显示支付结果页
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DataManager.Companion.getInstance().setPayType(1);
                            PayResultActivity.newInstance(getContext(),true);
                        }
                    }, 500);
                } else {
                    // Any status other than the success one, including a missing status, shows a
                    // failure toast and a failed result page with no delay.
                    showToast("交易失败");
                    DataManager.Companion.getInstance().setPayType(1);
                    PayResultActivity.newInstance(getContext(),false);
                }
            }
        }
    };


    /**
     * Called by the presenter when the prepay request fails, and shows the failed result page.
     */
    public void showOnError() {
        PayResultActivity.newInstance(getContext(), false);
    }

    public void showDelete() {
        pageNo = 1;
        fetchData();
    }

    /**
     * After a successful return request, the customer-service screen opens and the list is not
     * reloaded.
     */
    public void showReturn() {
        QiYuUtils.startCustomer(getContext(), "", null);
    }



}
