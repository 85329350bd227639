/*
 * Shows one of two merchant lists, chosen by an integer argument. The under-review type shows a
 * linear list of customer-service sessions read from POPManager. The on-the-shelf type shows a
 * three-column grid of the merchant's commodities, loaded page by page through
 * CommodityListPresenter. processLogic reads the type and builds the matching adapter, and
 * setListener wires pull-to-refresh and load-more; these reset or advance pageNo and call
 * fetchData, and the presenter answers with showList. Item clicks open either a customer-service
 * chat or the commodity's cover screen.
 */
package com.veldavio.beautiful.ui.my.shop.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;
import com.qiyukf.unicorn.api.pop.SessionListEntrance;
import com.qiyukf.unicorn.api.pop.ShopEntrance;
import com.qiyukf.unicorn.api.pop.ShopInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.CommodityAdapter;
import com.veldavio.beautiful.adapter.InformationAdapter;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.model.Information;
import com.veldavio.beautiful.net.bean.response.CommodityResponse;
import com.veldavio.beautiful.ui.cover.CoverActivity;
import com.veldavio.beautiful.util.QiYuUtils;
import com.veldavio.beautiful.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 商品列表
 */
public class CommodityListFragment extends BaseFragment<CommodityListPresenter> {
    /**
     * 审核中
     */
    public static final int COMMODITY_UNDER_REVIEW = 0;
    /**
     * 已上架
     */
    public static final int COMMODITY_ON_THE_SHELF = 1;
    /**
     * Bundle key under which newInstance stores the list type that processLogic reads back.
     */
    private static final String COMMODITY_TYPE = "commodity_type";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created only for the under-review type; its rows are Session objects.
     */
    private CommodityAdapter mCommodityAdapter;
    /**
     * Created only for the on-the-shelf type; showList makes its first row a header.
     */
    private InformationAdapter mInformationAdapter;
    /**
     * 类型
     */
    private int mCommodityType;

    /**
     * 新实例
     *
     * @param type 类型
     * @return {@link CommodityListFragment}
     */
    public static CommodityListFragment newInstance(int type) {
        Bundle args = new Bundle();
        // Only the two type constants are handled; any other value leaves the list with no layout
        // manager or adapter.
        args.putInt(COMMODITY_TYPE, type);
        CommodityListFragment fragment = new CommodityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommodityListPresenter createPresenter() {
        return new CommodityListPresenter();
    }

    @Override
    protected void setListener() {
        RefreshUtils.INSTANCE.setListener(mRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so showList replaces the rows instead of
                // appending.
                pageNo = 1;
                fetchData();
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before fetching, so showList sees pageNo above 1 and
                // appends.
                pageNo++;
                fetchData();
            }
        });
        // Each adapter exists only for its own list type, hence the null checks.
        if (mInformationAdapter != null) {
            mInformationAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Row 0 is the header that showList inserts on the first page; every other row
                    // wraps a CommodityResponse whose id opens the cover screen.
                    if (position != 0) {
                        Information item = (Information) adapter.getItem(position);
                        CoverActivity.start(getContext(), item.mResponse.getCommodityId());
                    } else {
                        QiYuUtils.startCustomer(getContext(), "www.baidu.com", null);
                    }
                }
            });
        }
        if (mCommodityAdapter != null) {
            mCommodityAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Session item = (Session) adapter.getItem(position);
                    ConsultSource source = new ConsultSource(null, "会话列表", null);
                    source.shopId = item.getContactId();
                    source.sessionListEntrance = new SessionListEntrance.Builder().build();
                    // The chat name falls back to the contact id; if POPManager has shop info, its
                    // name is used and a shop entrance with name and avatar is added.
                    String name = item.getContactId();
                    ShopInfo shopInfo = POPManager.getShopInfo(item.getContactId());
                    if (shopInfo != null) {
                        name = shopInfo.getName();
                        source.shopEntrance = new ShopEntrance.Builder()
                                .setName(shopInfo.getName())
                                .setLogo(shopInfo.getAvatar()).build();
                    }
                    QiYuUtils.startCustomer(getContext(), name, source);
                }
            });
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance; a fragment built another way has no
        // arguments bundle here.
        mCommodityType = getArguments().getInt(COMMODITY_TYPE);
        if (mCommodityType == COMMODITY_UNDER_REVIEW) {
            List<Session> list = POPManager.getSessionList();
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            mCommodityAdapter = new CommodityAdapter();
            recyclerView.setAdapter(mCommodityAdapter);
            // Sessions come from POPManager on the device, not from the server.
            mCommodityAdapter.setNewInstance(list);
            mCommodityAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    QiYuUtils.startCustomer(getContext(), "www.baidu.com", null);
                }
            });
        } else if (mCommodityType == COMMODITY_ON_THE_SHELF) {
            // Three-column grid; the adapter stays empty until showList delivers the first page.
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            mInformationAdapter = new InformationAdapter();
            recyclerView.setAdapter(mInformationAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // BaseFragment.onResume loads on the first resume; every later resume reloads here.
        if (isDataInitiated) {
            fetchData();
        }
        isDataInitiated = true;
    }

    /**
     * 分页
     */
    private int pageNo = 1;
    /**
     * 展示列表
     *
     * @param list 列表
     */
    public void showList(List<CommodityResponse> list) {
        // Example: a first page of 10 items gives 11 rows (the header plus 10), and the refresh
        // indicator stops; page 2 appends its items with no header.
        if (pageNo == 1) {
            List<Information> informationList = new ArrayList<>();
            informationList.add(new Information(true, null));
            for (CommodityResponse response : list) {
                informationList.add(new Information(false, response));
            }
            mInformationAdapter.setNewInstance(informationList);
            mRefreshLayout.finishRefresh();
        } else {
            List<Information> informationList = new ArrayList<>();
            for (CommodityResponse response : list) {
                informationList.add(new Information(false, response));
            }
            mInformationAdapter.addData(informationList);
            mRefreshLayout.finishLoadMore();
        }
        // A page with fewer than 10 items is taken as the last one: 7 items turn load-more off,
        // while 10 leave it on.
        mRefreshLayout.setEnableLoadMore(list.size() < 10 ? false : true);
    }

    @Override
    public void fetchData() {
        // The on-the-shelf list loads the current page from the server; the other type re-reads
        // the sessions locally.
        if (mCommodityType == COMMODITY_ON_THE_SHELF) {
            // The result arrives later through the presenter, which calls showList.
            mPresenter.sendGoods(pageNo);
        } else {
            // Sessions load in one step, so both the refresh and load-more indicators are stopped,
            // whichever gesture started the load.
            mCommodityAdapter.setNewInstance(POPManager.getSessionList());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_commodity_list;
    }

    @Override
    public void initImmersionBar() {

    }
}
