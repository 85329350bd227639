/*
 * Lets a merchant pick commodities from a paged list and return them to the calling screen. The
 * presenter loads one page for the current pageNo and calls showList, which replaces the list for
 * page 1 and appends for later pages. Tapping a row's choose control toggles its selection and
 * updates the right-hand button's label with the count. Pressing that button collects every
 * selected item into an AddGoodsBean, sets it as the "data" extra with RESULT_OK and finishes; the
 * left button finishes without setting a result.
 */
package com.veldavio.beautiful.ui.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.AddItemAdapter;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.AddGoodsBean;
import com.veldavio.beautiful.net.bean.response.CommodityResponse;
import com.veldavio.beautiful.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class AddItemActivity extends BaseActivity<AddItemPresenter> {
    public static void start(Context context) {
        Intent intent = new Intent(context, AddItemActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_left_text)
    TextView mLeftText;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 默认加载第一页
     */
    private int pageNo = 1;
    private AddItemAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_item;
    }

    @Override
    public AddItemPresenter createPresenter() {
        return new AddItemPresenter();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initView() {
        mTitle.setText("添加商品");
        mLeftText.setText("取消");
        // The back icon is hidden and replaced by a "取消" text, which closes the screen without
        // setting a result.
        mBack.setVisibility(View.GONE);
        mRightText.setVisibility(View.VISIBLE);
        mLeftText.setVisibility(View.VISIBLE);

        mRightText.setText("选择");
        mRightText.setTextColor(ContextCompat.getColor(this, R.color.color505F5A));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddItemAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // Child clicks are reported only for ids registered here, so the listener below never
        // fires without this call.
        mAdapter.addChildClickViewIds(R.id.choose);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityResponse item = (CommodityResponse) adapter.getItem(position);
                if (view.getId() == R.id.choose) {
                    item.setIschoose(!item.getIschoose());
                    // Writing the item back through setData makes the adapter redraw that row with
                    // its new selection state.
                    mAdapter.setData(position, item);
                    int c = chooseSize();
                    // The label shows the selected count, for example three selected items give
                    // "确定（3）", and it returns to "选择" when none are selected.
                    mRightText.setText(c == 0 ? "选择" : String.format("确定（%s）", String.valueOf(c)));
                }
            }
        });

        RefreshUtils.INSTANCE.setListener(mRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes back to page 1, so showList replaces the whole list.
                pageNo = 1;
                initData();
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so showList sees pageNo greater
                // than 1 and appends.
                pageNo++;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        presenter.sendGoods(pageNo);
    }

    @OnClick({R.id.m_left_text, R.id.m_right_text})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_left_text) {
            finish();
        } else if (id == R.id.m_right_text) {
            // Selected items are taken in adapter order, so the result keeps the order in which
            // they appear on screen.
            List<CommodityResponse> data = mAdapter.getData();
            List<CommodityResponse> res = new ArrayList<>();
            for (CommodityResponse datum : data) {
                if (datum.getIschoose()) {
                    res.add(datum);
                }
            }
            AddGoodsBean addGoodsBean = new AddGoodsBean(res);

            Intent intent = new Intent();
            intent.putExtra("data", addGoodsBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Scans the whole adapter list on each toggle, so the count is always recomputed from the rows
     * and never tracked separately.
     */
    private int chooseSize() {
        int count = 0;
        if (mAdapter != null) {
            List<CommodityResponse> data = mAdapter.getData();
            for (CommodityResponse datum : data) {
                if (datum.getIschoose()) {
                    count++;
                }
            }
        }
        return count;
    }

    public void showList(List<CommodityResponse> list) {
        // Every loaded item is marked to show its choose control before it reaches the adapter.
        for (CommodityResponse commodityResponse : list) {
            commodityResponse.setShowChoose(true);
        }
        if (pageNo == 1) {
            mAdapter.setNewInstance(list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(list);
            mRefreshLayout.finishLoadMore();
        }
        // Load-more stays enabled only while a page arrives full, taking 10 as the page size: 10
        // items leave it on, while 7 items turn it off.
        mRefreshLayout.setEnableLoadMore(list.size() >= 10);
    }

}
