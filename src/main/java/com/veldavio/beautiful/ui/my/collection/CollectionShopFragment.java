/*
 * Shows the user's collected commodities in a two-column grid with pull-to-refresh and paging, and
 * lets the user remove one. fetchData requests page pageNo, and the presenter answers through
 * showCollects, which replaces the list on page 1 and appends otherwise. Tapping a row opens
 * CoverActivity for its commodity. Tapping the like icon or textView18 leads to a removal request,
 * after which showCollect drops the row. setListener dereferences mAdapter, which processLogic
 * creates, so processLogic has to have run first.
 */
package com.veldavio.beautiful.ui.my.collection;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.CollectionShopAdapter;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.net.bean.response.CollectResponse;
import com.veldavio.beautiful.ui.cover.CoverActivity;
import com.veldavio.beautiful.util.RefreshUtils;
import com.veldavio.beautiful.util.XPopHelp;

import java.util.List;

public class CollectionShopFragment extends BaseFragment<CollectionShopPrsenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private CollectionShopAdapter mAdapter;

    /**
     * Page requested by fetchData. A value of 1 means a fresh load, and showCollects uses it to
     * choose between replacing and appending.
     */
    private int pageNo = 1;
    /**
     * Adapter position of the row awaiting removal; it is set only inside the listener handed to
     * showCenter.
     */
    private int mPosition;
    private CollectResponse mOldItem;

    public static CollectionShopFragment newInstance() {
        Bundle args = new Bundle();
        CollectionShopFragment fragment = new CollectionShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CollectionShopPrsenter createPresenter() {
        return new CollectionShopPrsenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_collection_shop;
    }

    @Override
    protected void setListener() {
        // Only these two child ids are reported to the child click listener, and the id check
        // below tests the same pair.
        mAdapter.addChildClickViewIds(R.id.iv_like,R.id.textView18);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in fields for showCollect once the user confirms. A later confirm before
                // the response overwrites them.
                final CollectResponse item = (CollectResponse) adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.iv_like || id == R.id.textView18) {
                    // The removal request is sent from the listener handed to showCenter, so no
                    // network call happens until that listener runs.
                    XPopHelp.showCenter(getContext(), "确定要取消收藏吗？", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPosition = position;
                            mOldItem = item;
                            mPresenter.sendCollect(mOldItem.getCommodityId());
                        }
                    });
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CollectResponse collectResponse = (CollectResponse) adapter.getItem(position);
                //商城详情
                CoverActivity.start(getContext(), collectResponse.getCommodityId());
            }
        });

        RefreshUtils.INSTANCE.setListener(mRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so showCollects replaces the list instead of
                // appending to it.
                pageNo = 1;
                fetchData();
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is incremented before fetching, so after page 1 a load-more requests page
                // 2.
                pageNo++;
                fetchData();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The cast assumes the RecyclerView's layout params are SmartRefreshLayout's. The 6dp side
        // margins are converted to pixels for the current device.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = SizeUtils.dp2px(6);
        layoutParams.rightMargin = SizeUtils.dp2px(6);
        recyclerView.setLayoutParams(layoutParams);
        mAdapter = new CollectionShopAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void fetchData() {
        mPresenter.sendCollects(pageNo);
    }

    public void showCollects(List<CollectResponse> data) {
        if (pageNo == 1) {
            mAdapter.setNewInstance(data);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data);
            mRefreshLayout.finishLoadMore();
        }
        // Load more stays enabled only when a page returns at least 10 items; a page of 7, for
        // example, disables it.
        mRefreshLayout.setEnableLoadMore(data.size() >= 10);
    }

    public void showCollect() {
        // Called by the presenter after the collect request succeeds. It removes the row at the
        // stored position without reloading the list.
        mAdapter.removeAt(mPosition);
    }
}
