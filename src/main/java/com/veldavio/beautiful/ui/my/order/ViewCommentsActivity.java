/*
 * Lists comments in one of two modes, chosen by the start overload. An order id shows that order's
 * comments in one request. A commodity id loads its comments page by page, with pull-to-refresh
 * and load-more. pageNo is shared state: the refresh and load-more listeners set it before calling
 * initData, and showList reads it to decide whether to replace or append the list and which
 * animation to stop.
 */
package com.veldavio.beautiful.ui.my.order;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.ViewCommentsAdapter;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.CommentResponse;
import com.veldavio.beautiful.util.RefreshUtils;

import java.util.List;

/**
 * 页面描述：查看评论
 * <p>
 */
public class ViewCommentsActivity extends BaseActivity<ViewCommentsPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_left_text)
    TextView mLeftText;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_img1)
    ImageView mRightImg1;
    @BindView(R.id.m_right_img2)
    ImageView mRightImg2;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    private ViewCommentsAdapter mAdapter;
    /**
     * Current page in the commodity mode; 1 means the list is replaced rather than appended.
     */
    int pageNo = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_view_comments;
    }

    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, ViewCommentsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * The long overload; the different extra key and type are what initData uses to tell the two
     * modes apart.
     */
    public static void start(Context context, long commodityId) {
        Intent intent = new Intent(context, ViewCommentsActivity.class);
        intent.putExtra("CommodityId", commodityId);
        context.startActivity(intent);
    }

    @Override
    public ViewCommentsPresenter createPresenter() {
        return new ViewCommentsPresenter();
    }

    @Override
    public void initView() {
        mTitle.setText("查看评论");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ViewCommentsAdapter();
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initListener() {
        RefreshUtils.INSTANCE.setListener(mRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                initData();
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that showList, seeing a page above 1, appends
                // the results.
                pageNo++;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // -1 is the default when no order id was passed, and it selects the commodity mode.
        int orderId = getIntent().getIntExtra("orderId", -1);
        if (orderId != -1) {
            presenter.sendOrderComments(orderId);
        } else {
            long id = getIntent().getLongExtra("CommodityId", -1);
            // The order mode ignores pageNo, so it is sent only here.
            presenter.sendAssess(id, pageNo);
        }
        // Refresh and load-more are enabled only in the paged commodity mode.
        mRefreshLayout.setEnableLoadMore(orderId == -1);
        mRefreshLayout.setEnableRefresh(orderId == -1);
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.m_back})
    public void onViewClicked() {
        finish();
    }

    public void showList(List<CommentResponse> response) {
        // A refresh or first load replaces the data and any later page is appended, each stopping
        // its matching animation. For example, a second page of 10 items in commodity mode is
        // appended and leaves load-more on, while a page of 7 turns it off.
        if (pageNo == 1) {
            mAdapter.setNewInstance(response);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(response);
            mRefreshLayout.finishLoadMore();
        }
        // Fewer than 10 items counts as the last page and turns load-more off. This runs after
        // initData, so it keeps load-more off in the unpaged order mode.
        mRefreshLayout.setEnableLoadMore(response.size()<10?false:getIntent().getIntExtra("orderId", -1) == -1);
    }
}
