/*
 * Shows the current user's shop screen: a two-page pager with tabs, plus one of two panels
 * depending on whether the user already has a shop. initView starts the profile request on the
 * presenter and builds the pages. The presenter later calls showInfo with the result to pick the
 * panel. The two back buttons close the screen, and the become-merchant and edit buttons both open
 * the same QiYuUtils customer screen.
 */
package com.veldavio.beautiful.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.pager.ViewPagerAdapter;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.ApplyResponse;
import com.veldavio.beautiful.ui.my.shop.fragment.CommodityFragment;
import com.veldavio.beautiful.ui.my.shop.fragment.InformationFragment;
import com.veldavio.beautiful.util.QiYuUtils;
import com.veldavio.beautiful.widget.tab.ShopTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity<ShopPresenter> {
    /**
     * The context only builds the intent, and the launch goes through the fragment; the new
     * activity gets no extras.
     */
    public static void newInstance(Context context, Fragment fragment) {
        Intent intent = new Intent(context, ShopActivity.class);
        fragment.startActivity(intent);
    }


    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.shop_title)
    TextView shopTitle;
    @BindView(R.id.become_merchant)
    TextView becomeMerchant;
    @BindView(R.id.m_back_tab)
    ImageView mBackTab;
    @BindView(R.id.tabLayout)
    ShopTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.yes_merchants)
    ConstraintLayout mYesMerchants;
    @BindView(R.id.no_merchants)
    ConstraintLayout mNoMerchants;

    /**
     * Page order matters: index 0 is the commodity page and index 1 the information page, matching
     * the order of titles and the position check in onPageSelected.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    private String[] titles = {"商品", "信息"};
    private InformationFragment mInformation;
    private boolean isEdit =false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initView() {
        mTitle.setText("店铺");
        // Hidden at first because the pager opens on page 0; only a switch to page 1 shows it.
        mTvEdit.setVisibility(View.GONE);
        // Sends the request before the pages exist, which is fine because showInfo only touches
        // the two panels and not the pager.
        presenter.sendProfile();
        fragmentList.add(CommodityFragment.newInstance());
        mInformation = InformationFragment.newInstance();
        fragmentList.add(mInformation);
        // With two pages this limit is 2, so the page that is off screen is kept rather than
        // destroyed when swiping between them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
           public void onPageSelected(int position) {
               // the edit button is only shown on the information page
               if (position == 1) {
                   mTvEdit.setVisibility(View.VISIBLE);
               } else {
                   mTvEdit.setVisibility(View.GONE);
               }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A zero indicator height hides the underline under the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.bindTitle(titles);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * One handler serves four ids, and the switch pairs them: both back buttons do the same thing,
     * and so do the other two.
     */
    @OnClick({R.id.m_back, R.id.become_merchant, R.id.m_back_tab,R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
            case R.id.m_back_tab:
                finish();
                break;
            case R.id.become_merchant:
            case R.id.tv_edit:
                // Both buttons pass identical arguments, so becoming a merchant and editing open
                // the same screen.
                QiYuUtils.startCustomer(ShopActivity.this, "www.baidu.com", null);
                break;
        }
    }

    public void showInfo(ApplyResponse resultData) {
        // Any non-empty status counts as having a shop: null or "" shows the no-merchant panel,
        // while a value such as "0" shows the merchant panel.
        if (resultData.getShopStatus() == null || resultData.getShopStatus().isEmpty()) {
            mNoMerchants.setVisibility(View.VISIBLE);
            mYesMerchants.setVisibility(View.GONE);
        } else {
            mNoMerchants.setVisibility(View.GONE);
            mYesMerchants.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ShopPresenter createPresenter() {
        return new ShopPresenter();
    }

}
