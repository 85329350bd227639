/*
 * Builds the order screen. initView sets the title, fills a ViewPager with two OrderFragment pages
 * made from BUY_IN_KEY and SELL_KEY, and hands the pager to the tab strip with the titles. The two
 * static launchers differ only in whether a context or a fragment starts the activity. The back
 * button finishes the screen.
 */
package com.veldavio.beautiful.ui.my;

import android.content.Context;
import android.content.Intent;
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
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.ui.my.order.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders: bought orders and sold orders on two tabs, each an OrderFragment with its own status
 * tabs. Bought orders show first. It has no presenter.
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.orderTabLayout)
    SlidingTabLayout orderTabLayout;
    @BindView(R.id.orderViewPager)
    ViewPager orderViewPager;
    /**
     * Titles line up by index with the pages built in initView, so both arrays must change
     * together.
     */
    private String[] titles = new String[]{"我买的", "我卖的"};

    /**
     * start works from any Context, while newInstance launches through the given fragment.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * The Intent is built from context, but the launch goes through the fragment's startActivity.
     */
    public static void newInstance(Context context, Fragment fragment) {
        Intent intent = new Intent(context, OrderActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; nothing in this class calls one.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        mTitle.setText("我的订单");
        List<Fragment> fragmentList = new ArrayList<>();
        // The two pages differ only in the key each OrderFragment is created with; page 0 gets
        // BUY_IN_KEY and page 1 SELL_KEY.
        fragmentList.add(OrderFragment.newInstance(OrderFragment.BUY_IN_KEY));
        fragmentList.add(OrderFragment.newInstance(OrderFragment.SELL_KEY));
        orderViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Must follow setAdapter, and the titles array must hold one entry per page.
        orderTabLayout.setViewPager(orderViewPager, titles);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.m_back)
    public void onViewClicked(View view) {
        // m_back is the only id bound here, so no switch on the view is needed.
        finish();
    }
}
