/*
 * Shows a single trade passed in the starting Intent under the key "data": its amount in yuan,
 * type label, time and payment method label. It has no presenter, listeners or data loading, and
 * all of the work happens in initView.
 */
package com.veldavio.beautiful.ui.my.wallet;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.bean.response.TradeDetailResponse;
import com.veldavio.beautiful.util.DoubleUtils;

public class TransactionRecordsActivity extends BaseActivity {
    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.tv_price_value)
    TextView mTvPriceValue;
    @BindView(R.id.tv_type_value)
    TextView mTvTypeValue;
    @BindView(R.id.tv_time_value)
    TextView mTvTimeValue;
    @BindView(R.id.tv_pay_value)
    TextView mTvPayValue;

    /**
     * initView reads this back with getSerializableExtra under the same "data" key, so both places
     * must use the same key.
     */
    public static void start(Context context, TradeDetailResponse item) {
        Intent intent = new Intent(context, TransactionRecordsActivity.class);
        intent.putExtra("data", item);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_transaction_records;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed because every value comes from the Intent.
        return null;
    }

    @Override
    public void initView() {
        mTitle.setText("交易记录");
        Intent intent = getIntent();
        TradeDetailResponse item = (TradeDetailResponse) intent.getSerializableExtra("data");
        // Example: a tradeAmount of 1999 is divided by 100 to give 19.99, which is formatted and
        // followed by "元".
        mTvPriceValue.setText(DoubleUtils.format(item.getTradeAmount() / 100.00) + "元");
        mTvTypeValue.setText(switchTypeName(item.getTradeType()));
        mTvTimeValue.setText(item.getTradeTime());
        mTvPayValue.setText(switchType(item.getPayType()));
    }

    /**
     * Payment codes other than the three listed produce an empty label.
     */
    private String switchType(String payType) {
        //支付方式 WX微信 ALI支付宝 BALANCE余额支付
        switch (payType) {
            case "WX":
                return "微信";
            case "ALI":
                return "支付宝";
            case "BALANCE":
                return "余额支付";
        }
        return "";
    }

    /**
     * This is the same mapping as the row adapter in DetailedActivity, so a new trade type must be
     * added in both places.
     */
    private String switchTypeName(String tradeType) {
        //交易类型 DEPOSIT充值 BUY_MEMBER购买会员 SHOW_VIDEO大舞台展示作品 ORDER下单
        switch (tradeType) {
            case "DEPOSIT":
                return "充值";
            case "BUY_MEMBER":
                return "购买会员";
            case "SHOW_VIDEO":
                return "大舞台展示作品";
            case "ORDER":
                return "下单";
        }
        return "";
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.m_back)
    public void onViewClicked() {
        finish();
    }
}
