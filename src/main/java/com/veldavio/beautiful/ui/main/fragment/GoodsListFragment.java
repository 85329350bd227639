/*
 * Shows one category's goods in a two-column grid with pull-to-refresh and paging, and lets the
 * user open or like an item. The refresh and load-more callbacks set pageNo and ask
 * GoodsListPresenter for that page. The presenter answers through showGoods, which replaces the
 * list when pageNo is 1 and appends otherwise. A like-icon tap records the item and its position
 * and sends a collect request. On success, showCollect flips that stored item.
 */
package com.veldavio.beautiful.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvishew.xlog.XLog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.GoodsAdapter;
import com.veldavio.beautiful.base.Constant;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.ui.cover.CoverActivity;
import com.veldavio.beautiful.util.RefreshUtils;
import com.veldavio.beautiful.widget.CommonActivity;
import com.veldavio.beautiful.widget.SpacesItemDecoration;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsListFragment extends BaseFragment<GoodsListPresenter> {

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Category sent with every page request; read from the arguments, -1 when the key is absent.
     */
    private int mCategoryId;

    /**
     * Page to request next and the value showGoods checks; 1 means the list is being replaced.
     */
    private int pageNo = 1;
    private GoodsAdapter mAdapter;

    /**
     * Item and adapter position from the most recent like-icon tap, read back by showCollect once
     * the request succeeds.
     */
    private Commodity mOldCommodity;
    private int mOldPosition;

    /**
     * Opens the shared host activity with this fragment class and the given title;
     * HomeGoodsFragment puts the category id in the bundle.
     */
    public static void start(Context context, String title, Bundle bundle) {
        CommonActivity.start(context, title, true, bundle, GoodsListFragment.class);
    }

    @Override
    public GoodsListPresenter createPresenter() {
        return new GoodsListPresenter();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void setListener() {
        // Pull-down restarts at page 1 and pull-up moves to the next page; both send the same
        // request, and showGoods tells them apart by pageNo.
        RefreshUtils.INSTANCE.setListener(refreshLayout, refreshLayout1 -> {
            pageNo = 1;
            mPresenter.sendGoods(mCategoryId, pageNo);
        }, refreshLayout12 -> {
            pageNo++;
            mPresenter.sendGoods(mCategoryId, pageNo);
        });
        // mAdapter must already exist here; it is created in processLogic.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Commodity entity = (Commodity) adapter.getItem(position);
                CoverActivity.start(getContext(), entity.getCommodityId());
            }
        });
        mAdapter.addChildClickViewIds(R.id.like_img);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mOldPosition = position;
                mOldCommodity = (Commodity) adapter.getItem(position);
                if (view.getId() == R.id.like_img) {
                    mPresenter.sendCollect(mOldCommodity.getCommodityId());
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Arguments must be set before this runs, or getInt is called on null.
        mCategoryId = bundle.getInt(Constant.CATEGORY_ID, -1);

        // The cast requires recyclerView to sit directly inside the SmartRefreshLayout in
        // fragment_recyclerview.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = SizeUtils.dp2px(6);
        layoutParams.rightMargin = SizeUtils.dp2px(6);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.addItemDecoration(new SpacesItemDecoration(16));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new GoodsAdapter(null, 1);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void fetchData() {
        mPresenter.sendGoods(mCategoryId, pageNo);
    }

    public void showGoods(List<Commodity> datas) {
        // datas must be non-null, since its size is read before anything else.
        XLog.e(datas.size());
        if (pageNo == 1) {
            mAdapter.setNewInstance(datas);
            refreshLayout.finishRefresh();
        } else {
            mAdapter.addData(datas);
            refreshLayout.finishLoadMore();
        }
        // A page shorter than 10 is taken as the last: 7 items turns load-more off, 10 keeps it
        // on.
        refreshLayout.setEnableLoadMore(datas.size() >= 10);
        // Reached only when nothing has loaded at all, for example when page 1 comes back empty.
        if (mAdapter.getData().isEmpty()) {
            mAdapter.setEmptyView(R.layout.empty_view);
        }
    }

    public void showCollect() {
        // Flips the stored like state locally; the collect response is not read, so the row shows
        // the toggled state.
        mOldCommodity.setCollectStatus(!mOldCommodity.getCollectStatus());
        mAdapter.setData(mOldPosition, mOldCommodity);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recyclerview;
    }
}
