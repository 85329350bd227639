/*
 * Shows the outcome of a payment. The "isSuccess" extra picks the success or failure image and
 * texts. A pay type kept in the DataManager singleton (ConfirmPurchaseActivity sets it to 1)
 * decides whether the tip is shown and where the go-to button leads. The back and home buttons
 * only close the screen or start MainActivity.
 */
package com.veldavio.beautiful.ui.my.cart;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.OrderActivity;
import com.veldavio.beautiful.ui.my.WalletActivity;
import com.veldavio.beautiful.ui.stage.WordSelectPayActivity;

public class PayResultActivity extends BaseActivity {

    public static void newInstance(Context context, boolean isSuccess) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("isSuccess", isSuccess);
        context.startActivity(intent);
    }

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.pay_status)
    TextView payStatus;
    @BindView(R.id.pay_tip)
    TextView payTip;
    @BindView(R.id.m_right_img1)
    ImageView mRightImg1;
    @BindView(R.id.m_right_img2)
    ImageView mRightImg2;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.back_home)
    TextView backHome;
    @BindView(R.id.go_to)
    TextView goTo;

    @Override
    public BasePresenter createPresenter() {
        // No presenter; the screen only reads its intent and the shared pay type.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView() {
        mTitle.setText("支付结果");
        // A missing extra counts as failure.
        boolean isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        if (isSuccess) { // 成功
            ivPay.setImageResource(R.mipmap.pay_success);
            payStatus.setText("支付成功");
            payTip.setText("您的申请制作已支付成功，请等待卖家同意， 前往订单查看");
        } else { // 失败
            ivPay.setImageResource(R.mipmap.pay_failure);
            payStatus.setText("支付失败");
            payTip.setText("");
        }
        // Tip visibility follows the shared pay type, not the outcome: with type 1 the tip is
        // visible even when failure has left it empty.
        if (DataManager.Companion.getInstance().getPayType() == 1) {
            payTip.setVisibility(View.VISIBLE);
        } else {
            payTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.m_back, R.id.back_home, R.id.go_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.back_home:
                MainActivity.start(this);
                break;
            case R.id.go_to: // 前往
                // Routes by the shared pay type: 1 opens the order list, 2 opens the wallet, and 3
                // closes WordSelectPayActivity if it is in the stack. Any other value only closes
                // this screen.
                int payType = DataManager.Companion.getInstance().getPayType();
                if (payType == 1) {
                    OrderActivity.start(this);
                }
                if (payType == 2) {
                    WalletActivity.start(this);
                }
                if (payType == 3) {
                    if (ActivityUtils.isActivityExistsInStack(WordSelectPayActivity.class)) {
                        ActivityUtils.finishActivity(WordSelectPayActivity.class);
                    }
                }
                // This screen closes after every go-to route.
                finish();
                break;
        }
    }
}
