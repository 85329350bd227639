/*
 * Shows the wallet's trade history as a paged, pull-to-refresh list. A refresh sets pageNo to 1
 * and a load-more increments it, and both then call initData to ask DetailedPresenter for that
 * page. The presenter passes the result to showList, which uses the current pageNo to decide
 * whether to replace or append rows. Tapping a row opens TransactionRecordsActivity with that
 * trade. Amounts arrive in hundredths and are divided by 100 before display.
 */
package com.veldavio.beautiful.ui.my.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.TradeDetailResponse;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.RefreshUtils;

import java.util.List;

/**
 * 钱包交易明细
 */
public class DetailedActivity extends BaseActivity<DetailedPresenter> {
    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * initView sets this and initListener dereferences it, so initListener must run after
     * initView.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Page sent with each request, with 1 meaning the first page; showList also reads it to choose
     * between replacing and appending, so it must still hold the requested page when the response
     * arrives.
     */
    private int pageNo = 1;

    /**
     * No extras are passed; the screen fetches its own pages.
     */
    public static void newInstance(Context context){
        Intent intent = new Intent(context,DetailedActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_detailed;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initView() {
        mTitle.setText("明细");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the trade time, a type label and a signed amount, e.g. a DEPOSIT with
        // tradeAmount 1250 shows "+" followed by the formatted value of 12.5.
        mAdapter = new BaseQuickAdapter<TradeDetailResponse, BaseViewHolder>(R.layout.item_detailed) {
            @Override
            protected void convert(BaseViewHolder helper, TradeDetailResponse item) {
                helper.setText(R.id.tv_date, item.getTradeTime())
                        .setText(R.id.textView9, switchType(item.getTradeType()))
                        .setText(R.id.tv_money, switchSymbol(item.getTradeType()) + DoubleUtils.format(item.getTradeAmount() / 100.00));
            }

            // Any code not listed below yields an empty label rather than failing.
            private String switchType(String tradeType) {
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
            // Every code other than DEPOSIT, including unknown ones, is shown as an outgoing "-"
            // amount.
            private String switchSymbol(String tradeType) {
                //只有充值为收入，其余均为支出
                switch (tradeType) {
                    case "DEPOSIT":
                        return "+";
                }
                return "-";
            }

        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public DetailedPresenter createPresenter() {
        return new DetailedPresenter();
    }

    @Override
    public void initListener() {

        // Resetting to page 1 makes showList replace the list, and advancing the page makes it
        // append.
        RefreshUtils.INSTANCE.setListener(mSmartRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                initData();
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                initData();
            }
        });

        // The tapped trade is handed over as an Intent extra, so the detail screen needs no
        // further request.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TradeDetailResponse item = (TradeDetailResponse) adapter.getItem(position);
                TransactionRecordsActivity.start(DetailedActivity.this,item);
            }
        });
    }

    @Override
    public void initData() {
        // The result comes back through the presenter's call to showList, not as a return value.
        presenter.sendTradeDetails(pageNo);
    }


    @OnClick(R.id.m_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Example: pageNo 1 with 10 items replaces the list, ends the refresh and keeps load-more on;
     * pageNo 3 with 4 items appends them, ends the load-more and turns it off.
     */
    public void showList(List<TradeDetailResponse> resultData) {
        if (pageNo == 1) {
            mAdapter.setNewInstance(resultData);
            mSmartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(resultData);
            mSmartRefreshLayout.finishLoadMore();
        }
        // Ten is treated as the page size, so a shorter or empty page is taken as the last one.
        mSmartRefreshLayout.setEnableLoadMore(resultData.size() >= 10);
    }
}
