/*
 * Shows the details of one commodity passed in the arguments: shop, pictures, title, description,
 * category, stock and price. It has no data loading and no listener setup of its own. Clicks reach
 * onViewClicked through the binding class. The shop name and logo open the shop page. The
 * production request and add-to-cart actions stop with a toast when stock is zero or less.
 * Add-to-cart goes through CoverPayPresenter, which calls showAdd when the request succeeds.
 */
package com.veldavio.beautiful.ui.cover.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.net.bean.response.CommodityDetail;
import com.veldavio.beautiful.net.bean.response.MallCommodityResponse;
import com.veldavio.beautiful.ui.cover.ShopInfoActivity;
import com.veldavio.beautiful.ui.good.AskMakeActivity;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.widget.dialog.DefineDialog;

public class CoverFragment6 extends BaseFragment<CoverPayPresenter> {

    @BindView(R.id.shopName)
    TextView mShopName;
    @BindView(R.id.headImage)
    RoundedImageView mHeadImage;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvSubTitle)
    TextView mTvSubTitle;
    @BindView(R.id.tvCategory1)
    TextView mTvCategory1;
    @BindView(R.id.tvNumber1)
    TextView mTvNumber1;
    @BindView(R.id.tvMoneyBottom)
    TextView mTvMoney;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    private CommodityDetail mDetail;
    private MallCommodityResponse mResponse;

    public static CoverFragment6 newInstance(MallCommodityResponse response) {
        Bundle bundle = new Bundle();
        CoverFragment6 fragment = new CoverFragment6();
        bundle.putSerializable("data", response);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_cover_6;
    }

    @Override
    public CoverPayPresenter createPresenter() {
        return new CoverPayPresenter();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mResponse = (MallCommodityResponse) getArguments().getSerializable("data");
        mDetail = mResponse.getCommodityDetail();

        mShopName.setText(mDetail.getShopName());
        GlideUtils.setImageView(getContext(), mDetail.getCommodityPicture(), mHeadImage);
        GlideUtils.setImageView(getContext(), mDetail.getShopPictureUrl(), mIvLogo);

        mTvTitle.setText(mDetail.getCommodityName());
        mTvSubTitle.setText(mDetail.getCommodityDescription());
        mTvCategory1.setText(mDetail.getCategoryName());
        // Puts the stock count in front of the fixed suffix. For example, a stock of 5 gives
        // "5件可购买".
        mTvNumber1.setText(String.format("%s件可购买", String.valueOf(mDetail.getStockNum())));
        // Dividing by 100.0 gives a double even when the price is whole. For example, 1999 becomes
        // 19.99 before it is passed to DoubleUtils.format.
        mTvMoney.setText(DoubleUtils.format(mDetail.getCommodityPrice() / 100.0));
    }

    @Override
    public void fetchData() {

    }

    /**
     * All four clickable views share this handler and are told apart by id.
     */
    @OnClick({R.id.shopName, R.id.applicationProduction, R.id.addCart, R.id.iv_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopName:
            case R.id.iv_logo:
                // Opens the shop page with both the shop id and the commodity id, taken from the
                // same detail object as mDetail.
                ShopInfoActivity.start(getContext(), mResponse.getCommodityDetail().getShopId()
                        , mResponse.getCommodityDetail().getCommodityId());
                break;
            case R.id.applicationProduction:
                // Both purchase paths check stock the same way and return before starting anything
                // when it is zero or less.
                if (mDetail.getStockNum() <= 0) {
                    showToast("库存不足");
                    return;
                }
                AskMakeActivity.start(getContext(), mResponse);
                break;
            case R.id.addCart:
                if (mDetail.getStockNum() <= 0) {
                    showToast("库存不足");
                    return;
                }
                // Always adds a quantity of 1.
                mPresenter.sendAddCarts(mDetail.getCommodityId(), 1);
                break;
        }
    }

    /**
     * Called by CoverPayPresenter after the add-to-cart request succeeds. It shows a dialog with
     * an icon and a message, passing 2000L to show.
     */
    public void showAdd() {
        new DefineDialog(getContext())
                .tipIv(true)
                .tipTv("商品已加入购物车")
                .show(2000L);
    }
}
