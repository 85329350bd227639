/*
 * Shows a shop page: a title bar over one list that mixes a header, the shop introduction,
 * alternating introduction rows and the shop's commodities. start stores the shop id and commodity
 * id, and initData reads them and asks ShopInfoPresenter for page pageNo. The presenter hands the
 * result to showView, which flattens it into typed ShopInfoEntity rows for ShopInfoAdapter.
 * showView relies on the adapter that initView creates.
 */
package com.veldavio.beautiful.ui.cover;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.bean.ShopInfoEntity;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.net.bean.response.Introduction;
import com.veldavio.beautiful.net.bean.response.ShopInfoBean;
import com.veldavio.beautiful.ui.cover.adapter.ShopInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoActivity extends BaseActivity<ShopInfoPresenter> {
    /**
     * Page number sent with the shop request. Only the first page is requested in this class.
     */
    int pageNo = 1;
    @BindView(R.id.m_title)
    TextView mMTitle;
    @BindView(R.id.cl_title)
    ConstraintLayout mClTitle;
    @BindView(R.id.rv_info)
    RecyclerView mRvInfo;
    private ShopInfoAdapter mAdapter;

    public static void start(Context context, int shopid, long CommodityId) {
        Intent intent = new Intent(context, ShopInfoActivity.class);
        intent.putExtra("shopid", shopid);
        intent.putExtra("CommodityId", CommodityId);
        context.startActivity(intent);
    }

    @Override
    public ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_info;
    }

    @Override
    public void initView() {
        // Pushes the title bar below the status bar by setting its top margin to the status bar
        // height. The cast assumes the title bar's layout params are FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mClTitle.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        mClTitle.setLayoutParams(layoutParams);

        // The adapter starts empty, and rows arrive later through showView.
        mAdapter = new ShopInfoAdapter(null);
        mRvInfo.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        // Missing extras default to -1 and are sent to the presenter as they are. The commodity
        // key here is "CommodityId" with a capital C, matching start in this class.
        int shopid = getIntent().getIntExtra("shopid", -1);
        long CommodityId = getIntent().getLongExtra("CommodityId", -1);
        presenter.sendShopGoods(shopid, CommodityId, pageNo);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.m_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Rows are built in a fixed order, and each row's type number selects its layout and binding
     * in ShopInfoAdapter. First comes the header row (672), then the shop introduction row (118),
     * then one row per introduction. If there are commodities, a goods title row (682) follows,
     * then one row per commodity (728). The new list replaces whatever the adapter held.
     */
    public void showView(ShopInfoBean mDetail) {
        mMTitle.setText(mDetail.getShopInfo().getShopName());
        List<ShopInfoEntity> multipleItemEntities = new ArrayList<>();
        ShopInfoEntity entity1 = new ShopInfoEntity(672);
        entity1.mDetail = mDetail;
        entity1.producerName = mDetail.getShopInfo().getProducerName();
        multipleItemEntities.add(entity1);
        ShopInfoEntity entity = new ShopInfoEntity(118);
        entity.mDetail = mDetail;
        multipleItemEntities.add(entity);
        // Introductions alternate between types 50 and 71 by position, so three introductions get
        // the types 50, 71, 50.
        int i = 0;
        if (mDetail.getShopInfo().getIntroductions() != null) {
            for (Introduction mIntroduction : mDetail.getShopInfo().getIntroductions()) {
                ShopInfoEntity entity2;
                if (i % 2 == 0) {
                    entity2 = new ShopInfoEntity(50);
                } else {
                    entity2 = new ShopInfoEntity(71);
                }

                entity2.mIntroduction = mIntroduction;
                multipleItemEntities.add(entity2);
                i++;
            }
        }

        // The goods title row is added whenever the list is non-null, even if it is empty.
        if (mDetail.getCommodities() != null) {
            ShopInfoEntity entity3 = new ShopInfoEntity(682);
            multipleItemEntities.add(entity3);
            for (Commodity commodity : mDetail.getCommodities()) {
                ShopInfoEntity shopInfoEntity = new ShopInfoEntity(728);
                shopInfoEntity.mCommodity = commodity;
                multipleItemEntities.add(shopInfoEntity);
            }
        }
        mAdapter.setNewInstance(multipleItemEntities);
    }
}
