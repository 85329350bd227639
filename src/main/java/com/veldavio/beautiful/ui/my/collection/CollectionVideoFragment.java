/*
 * Shows the user's collected videos in a two-column grid with pull-to-refresh and paging, and lets
 * the user remove one. fetchData asks the presenter for page pageNo, and the answer arrives in
 * showCollectsVideo, which replaces the list on page 1 and appends otherwise. Tapping a row opens
 * SingleVideoBrowserActivity for its video. Tapping the like icon or textView18 leads to a removal
 * request, and showCollect drops that row once it succeeds. The adapter is created in
 * processLogic, which setListener relies on.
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
import com.veldavio.beautiful.adapter.CollectionVideoAdapter;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.module.video.view.SingleVideoBrowserActivity;
import com.veldavio.beautiful.net.bean.response.CollectResponse;
import com.veldavio.beautiful.util.RefreshUtils;
import com.veldavio.beautiful.util.XPopHelp;

import java.util.List;

public class CollectionVideoFragment extends BaseFragment<CollectionVideoPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private CollectionVideoAdapter mAdapter;

    /**
     * Current page; 1 tells showCollectsVideo to replace the list rather than append.
     */
    private int pageNo = 1;
    private CollectResponse mOldItem;
    /**
     * Row to remove once the collect request succeeds; it is written only inside the listener
     * handed to showCenter.
     */
    private int mPosition;

    public static CollectionVideoFragment newInstance() {
        Bundle args = new Bundle();
        CollectionVideoFragment fragment = new CollectionVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CollectionVideoPresenter createPresenter() {
        return new CollectionVideoPresenter();
    }

    @Override
    public int getContentViewId() {
        // Uses the same layout as the commodity list, so the same recyclerView and refresh ids are
        // bound.
        return R.layout.fragment_collection_shop;
    }

    @Override
    protected void setListener() {
        // Registers the two child ids that the child click listener can receive; the check below
        // accepts exactly these.
        mAdapter.addChildClickViewIds(R.id.iv_like,R.id.textView18);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in fields for showCollect once the user confirms. A later confirm before
                // the response overwrites them.
                final CollectResponse item = (CollectResponse) adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.iv_like || id == R.id.textView18) {
                    // The request is sent only from the listener given to showCenter, so nothing
                    // goes to the network until that listener runs.
                    XPopHelp.showCenter(getContext(), "确定要取消收藏吗？", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPosition = position;
                            mOldItem = item;
                            // Videos are toggled by their int video id, which goes to a separate
                            // presenter call from the commodity one.
                            mPresenter.sendCollect(mOldItem.getVideoId());
                        }
                    });
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CollectResponse collectResponse = (CollectResponse) adapter.getItem(position);
                SingleVideoBrowserActivity.start(getContext(), collectResponse.getVideoId());
            }
        });

        RefreshUtils.INSTANCE.setListener(mRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next result replace the whole list.
                pageNo = 1;
                fetchData();
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before fetching, so after page 3 a load-more asks for page 4.
                pageNo++;
                fetchData();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The cast expects SmartRefreshLayout layout params on the RecyclerView. The 6dp margins
        // become device pixels through SizeUtils.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = SizeUtils.dp2px(6);
        layoutParams.rightMargin = SizeUtils.dp2px(6);
        recyclerView.setLayoutParams(layoutParams);
        mAdapter = new CollectionVideoAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void fetchData() {
        mPresenter.sendCollectsVideo(pageNo);
    }

    public void showCollectsVideo(List<CollectResponse> data) {
        if (pageNo == 1) {
            mAdapter.setNewInstance(data);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data);
            mRefreshLayout.finishLoadMore();
        }
        // At least 10 items keeps paging on; a short page such as 4 items turns load more off.
        mRefreshLayout.setEnableLoadMore(data.size() >= 10);
    }

    public void showCollect() {
        // Runs after a successful collect response and removes the row stored at confirm time,
        // with no reload.
        mAdapter.removeAt(mPosition);
    }
}
