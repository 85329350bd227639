/*
 * Shows a paged list of comments for one commodity, under a header with the commodity's picture
 * and name. The commodity comes in through the fragment arguments. processLogic reads it and sets
 * up the adapter. Pull-to-refresh and load-more both move the shared pageNo and call fetchData,
 * which asks the presenter for that page. showList then uses the same pageNo to decide whether to
 * replace or append rows. fetchData needs mDetail, so it can only work after processLogic has run.
 */
package com.veldavio.beautiful.ui.cover.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.Cover5Adapter;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.net.bean.response.CommentResponse;
import com.veldavio.beautiful.net.bean.response.CommodityDetail;
import com.veldavio.beautiful.net.bean.response.MallCommodityResponse;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.util.RefreshUtils;

import java.util.List;

public class CoverFragment5 extends BaseFragment<CoverAssessPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private Cover5Adapter mAdapter;
    private MallCommodityResponse mData;
    private CommodityDetail mDetail;

    /**
     * Stores the response under the key "data", which processLogic reads back. A fragment built
     * without this factory has no arguments, and processLogic fails on them.
     */
    public static CoverFragment5 newInstance(MallCommodityResponse response) {
        Bundle bundle = new Bundle();
        CoverFragment5 fragment = new CoverFragment5();
        bundle.putSerializable("data", response);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_cover_5;
    }

    @Override
    public CoverAssessPresenter createPresenter() {
        return new CoverAssessPresenter();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void setListener() {
        RefreshUtils.INSTANCE.setListener(mRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showList replace the whole list instead of appending
                // to it.
                pageNo = 1;
                fetchData();
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves forward before the request, so showList sees a page number
                // above 1 and appends.
                pageNo++;
                fetchData();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new Cover5Adapter();
        recyclerView.setAdapter(mAdapter);

        // The cast works because putSerializable in newInstance only accepts Serializable values.
        mData = (MallCommodityResponse) getArguments().getSerializable("data");
        mDetail = mData.getCommodityDetail();

        // The recyclerView is passed only as a layout-params parent, with attach set to false.
        // addHeaderView is what actually places the header in the list.
        View head = getLayoutInflater().inflate(R.layout.recycle_item_cover5_head, recyclerView, false);

        ImageView imageView = head.findViewById(R.id.iv_image);
        TextView tv = head.findViewById(R.id.tvTitle);
        GlideUtils.setImageView(getContext(), mDetail.getCommodityPicture(), imageView);
        tv.setText(mDetail.getCommodityName());

        mAdapter.addHeaderView(head);
    }

    /**
     * Starts at 1 and is shared by both refresh listeners, fetchData and showList.
     */
    private int pageNo = 1;

    @Override
    public void fetchData() {
        mPresenter.sendAssess(mDetail.getCommodityId(), pageNo);
    }

    /**
     * Takes one page of results. The current pageNo decides whether to replace the data and end
     * the refresh, or to append it and end the load-more.
     */
    public void showList(List<CommentResponse> list) {
        if (pageNo == 1) {
            mAdapter.setNewInstance(list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(list);
            mRefreshLayout.finishLoadMore();
        }

        // A page with fewer than 10 items counts as the last page. For example, 7 items turns
        // load-more off and 10 keeps it on. An empty first page clears the list and also turns
        // load-more off.
        mRefreshLayout.setEnableLoadMore(list.size() >= 10);
    }
}
