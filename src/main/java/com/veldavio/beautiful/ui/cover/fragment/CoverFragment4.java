/*
 * Shows the culture section of a commodity. The culture list from the argument bundle fills a
 * Cover4ParentAdapter, and a header shows the commodity's culture background image and culture
 * name. Nothing is fetched and no listeners are added after setup.
 */
package com.veldavio.beautiful.ui.cover.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.Cover4ParentAdapter;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.mvp.base.BaseContract;
import com.veldavio.beautiful.net.bean.response.CommodityDetail;
import com.veldavio.beautiful.net.bean.response.MallCommodityResponse;
import com.veldavio.beautiful.util.GlideUtils;

public class CoverFragment4 extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The "data" key must match the one processLogic reads.
     */
    public static CoverFragment4 newInstance(MallCommodityResponse mallCommodityResponse){
        Bundle bundle = new Bundle();
        CoverFragment4 fragment = new CoverFragment4();
        bundle.putSerializable("data",mallCommodityResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_cover_4;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Cover4ParentAdapter adapter =new Cover4ParentAdapter();
        recyclerView.setAdapter(adapter);
        // Casts the argument stored by newInstance; a missing bundle or key fails here or on the
        // next call with an exception.
        MallCommodityResponse response = (MallCommodityResponse) getArguments().getSerializable("data");
        // getCulture() supplies the rows directly, without the alternating view-type wrapping the
        // other cover pages use.
        adapter.setNewInstance(response.getCulture());
        CommodityDetail commodityDetail=response.getCommodityDetail();
        // Passing recyclerView as the parent with attachToRoot set to false gives the header
        // layout params suited to the list, while leaving the attaching to setHeaderView.
        View view = getLayoutInflater().inflate(R.layout.recycle_item_cover4_head,recyclerView,false);
        ImageView tvbg=view.findViewById(R.id.iv_bg);
        TextView tvTitle =view.findViewById(R.id.tvTitle);
        GlideUtils.setImageView(getContext(),commodityDetail.getCultureBackgroundUrl(),tvbg);
        tvTitle.setText(commodityDetail.getCultureName());
        adapter.setHeaderView(view);

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public BasePresenter<BaseContract.IBaseView> createPresenter() {
        // No presenter, because all content comes from the arguments.
        return null;
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void setListener() {

    }
}
