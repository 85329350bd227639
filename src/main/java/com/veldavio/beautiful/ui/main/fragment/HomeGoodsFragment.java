/*
 * Builds the mall home screen: a category strip with a search header, above a paged goods list.
 * Both adapters are created empty in processLogic. onResume and onHiddenChanged reset pageNo to 1
 * and ask HomeGoodsPresenter for the home page, and the load-more module requests later pages.
 * showHome fills categories only from page 1, replaces or appends goods depending on pageNo, and
 * switches load-more on the page size. Tapping a category opens GoodsListFragment for it, a good
 * opens CoverActivity, and the like icon goes through sendCollect and then showCollect.
 */
package com.veldavio.beautiful.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.GoodsAdapter;
import com.veldavio.beautiful.base.Constant;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.net.bean.response.Category;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.net.bean.response.MallHomeResponse;
import com.veldavio.beautiful.ui.cover.CoverActivity;
import com.veldavio.beautiful.ui.good.SearchActivity;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.widget.SpacesItemDecoration;

import java.util.List;

public class HomeGoodsFragment extends BaseFragment<HomeGoodsPresenter> {
    @BindView(R.id.type_recycler)
    RecyclerView typeRv;
    @BindView(R.id.goods_recycler)
    RecyclerView goodsRv;

    private BaseQuickAdapter<Category, BaseViewHolder> mTypeAdapter;
    private GoodsAdapter mAdapter;

    /**
     * Item and position from the most recent like-icon tap, read back in showCollect.
     */
    private int mOldPosition;
    private Commodity mOldCommodity;

    private boolean isShow = true;

    /**
     * Page last requested; 1 tells showHome to replace data instead of appending.
     */
    private int pageNo = 1;

    public static HomeGoodsFragment newInstance() {
        Bundle args = new Bundle();
        HomeGoodsFragment fragment = new HomeGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HomeGoodsPresenter createPresenter() {
        return new HomeGoodsPresenter();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void setListener() {
        // mAdapter must already exist; showGoodsData creates it during processLogic.
        BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
        loadMoreModule.setAutoLoadMore(true);
        loadMoreModule.setEnableLoadMoreIfNotFullPage(true);
        // Load-more is triggered before the end of the list is reached, using this preload count
        // of items.
        loadMoreModule.setPreLoadNumber(8);
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo advances before the request, so showHome appends the result.
                pageNo++;
                mPresenter.sendHome(pageNo, true);
            }
        });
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
                    mPresenter.sendCollect(mOldCommodity.getCommodityId(), true);
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both adapters start with null data and get their content later from showHome.
        showTypeData(null);
        showGoodsData(null);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, replacing whatever was already shown.
        pageNo = 1;
        mPresenter.sendHome(pageNo, true);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            pageNo = 1;
            // Same reload as onResume, but it passes isShow as false to the subscriber.
            mPresenter.sendHome(pageNo, false);
        }
    }

    public void showHome(MallHomeResponse response) {
        // A null response leaves both lists as they were.
        if (response != null) {
            // Categories are not paged, so only the first page replaces them.
            if (pageNo == 1) {
                mTypeAdapter.setNewInstance(response.getCategories());
            }
            if (pageNo == 1) {
                mAdapter.setNewInstance(response.getCommodities());
            } else {
                mAdapter.addData(response.getCommodities());
            }
            // At least 10 goods means more may follow, so load-more stays on and its current round
            // is marked done; fewer, for example 6, ends paging.
            if (response.getCommodities().size() >= 10) {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        }
    }


    private void showTypeData(List<Category> data) {
        // Each category row shows the category name and loads its icon through GlideUtils.
        mTypeAdapter = new BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_home_type_recycler, data) {
            @Override
            protected void convert(BaseViewHolder helper, Category item) {
                helper.setText(R.id.type_name, item.getCategoryName());
                GlideUtils.setImageView(getContext(), item.getCategoryIcon(), (ImageView) helper.getView(R.id.type_img));
            }
        };
        View view = View.inflate(getContext(), R.layout.header_home_type_recycler, null);
        mTypeAdapter.addHeaderView(view);
        typeRv.addItemDecoration(new SpacesItemDecoration(6, 25));
        typeRv.setAdapter(mTypeAdapter);

        // The header view opens SearchActivity instead of a category.
        view.setOnClickListener(v -> SearchActivity.start(getContext()));
        mTypeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Category entity = (Category) adapter.getItem(position);
            Bundle bundle = new Bundle();
            // The category id goes into the bundle and the category name becomes the list screen's
            // title.
            bundle.putInt(Constant.CATEGORY_ID, entity.getCategoryId());
            GoodsListFragment.start(getContext(), entity.getCategoryName(), bundle);
        });
    }

    private void showGoodsData(List<Commodity> data) {
        goodsRv.addItemDecoration(new SpacesItemDecoration(12));
        mAdapter = new GoodsAdapter(data, 1);
        goodsRv.setAdapter(mAdapter);

    }

    public void showCollect() {
        // The same local toggle as in GoodsListFragment: the stored item flips and its row is
        // redrawn at the stored position.
        mOldCommodity.setCollectStatus(!mOldCommodity.getCollectStatus());
        mAdapter.setData(mOldPosition, mOldCommodity);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_goods;
    }

}
