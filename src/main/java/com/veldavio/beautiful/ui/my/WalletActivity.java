/*
 * Shows the wallet balance and, once the server's wallet data arrives, a two-tab pager holding
 * RechargeFragment and MemberFragment, both built from the same response. The title bar's right
 * text opens DetailedActivity. Tabs are styled by hand: the selected tab's title is bold and the
 * others use the default typeface.
 */
package com.veldavio.beautiful.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.pager.ViewPagerAdapter;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.WalletResponse;
import com.veldavio.beautiful.ui.my.wallet.DetailedActivity;
import com.veldavio.beautiful.ui.my.wallet.fragment.MemberFragment;
import com.veldavio.beautiful.ui.my.wallet.fragment.RechargeFragment;
import com.veldavio.beautiful.util.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity<WalletPresenter> {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_left_text)
    TextView mLeftText;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.m_right_img1)
    ImageView mRightImg1;
    @BindView(R.id.m_right_img2)
    ImageView mRightImg2;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled in setVP; its order must match titles, with index 0 for RechargeFragment and index 1
     * for MemberFragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] titles = new String[]{"充值", "购买会员"};

    /**
     * Launches from any context, while newInstance below launches through a fragment.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }
    public static void newInstance(Context context, Fragment fragment) {
        Intent intent = new Intent(context, WalletActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initView() {
        mTitle.setText("钱包");
        mRightText.setText("明细");
        // The right text is made visible as the entry to DetailedActivity.
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // The pager is built only after this request returns, through showWallet.
        presenter.sendWallet();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.m_back, R.id.m_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.m_right_text:
                DetailedActivity.newInstance(this);
                break;
        }
    }

    public void showWallet(WalletResponse response) {
        // Dividing by 100.0 keeps the fraction: 12345 becomes 123.45, whereas integer division by
        // 100 would give 123.
        mTvBalance.setText(DoubleUtils.format(response.getBalance()/100.0));
        setVP(response);
    }

    private void setVP(WalletResponse response){
        fragmentList.add(RechargeFragment.newInstance(response));
        fragmentList.add(MemberFragment.newInstance(response));

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Titles are matched to pages by index.
        slidingTabLayout.setViewPager(viewPager, titles);

        TextView w = slidingTabLayout.getTitleView(0);
        // The pager opens on page 0, and that initial page does not go through onPageSelected, so
        // the first tab is bolded here.
        w.setTypeface(Typeface.DEFAULT_BOLD);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当滑动状态改变时调用
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            //当当前页面被滑动时调用
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            //当新的页面被选中时调用
            @Override
            public void onPageSelected(int arg0) {
                // Walks every tab, bolding the selected index and resetting every other title, so
                // exactly one tab is bold after each page change.
                for (int i = 0; i < slidingTabLayout.getTabCount(); i++) {
                    TextView wSelected = slidingTabLayout.getTitleView(arg0);
                    if (arg0 == i) {
                        wSelected.setTypeface(Typeface.DEFAULT_BOLD);
                    }else{
                        TextView wOthers = slidingTabLayout.getTitleView(i);
                        wOthers.setTypeface(Typeface.DEFAULT);
                    }
                }
            }
        });
    }
}
