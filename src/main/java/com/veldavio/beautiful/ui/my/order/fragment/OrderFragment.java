/*
 * Shows a five-tab order screen in which each tab is an OrderListFragment for the same order type,
 * with a status index from 0 to 4. newInstance stores the type in the arguments, and setListener
 * reads it back, picks one of two title sets, fills the pager and links the tab strip to it. A
 * page-change listener keeps the tab strip in step with swipes and bolds only the selected title.
 * setListener needs slidingTabLayout and viewPager to be bound first.
 */
package com.veldavio.beautiful.ui.my.order.fragment;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.pager.ViewPagerAdapter;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.model.OrderTabEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] titles;

    public static final int BUY_IN_KEY = 0x325;
    public static final int SELL_KEY = 0x2bf;

    public static OrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setListener() {
        // A missing type falls back to -1, which is not BUY_IN_KEY and so gets the second title
        // set.
        int type = getArguments().getInt("type", -1);

        if (type == BUY_IN_KEY) {
            titles = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};
        } else {
            titles = new String[]{"全部", "待同意", "待发货", "已发货", "待评价"};
        }
        // Each list fragment's status index matches its position, so titles[i] labels the list
        // built with index i.
        fragmentList.add(OrderListFragment.newInstance(type, 0));
        fragmentList.add(OrderListFragment.newInstance(type, 1));
        fragmentList.add(OrderListFragment.newInstance(type, 2));
        fragmentList.add(OrderListFragment.newInstance(type, 3));
        fragmentList.add(OrderListFragment.newInstance(type, 4));

        // With a limit equal to the page count (5), all five list fragments stay alive across
        // swipes instead of being rebuilt.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList));
        ArrayList<OrderTabEntity> tabEntities = new ArrayList<>();
        for (String title : titles) {
            tabEntities.add(new OrderTabEntity(title));
        }
        slidingTabLayout.setViewPager(viewPager, titles);
        // The pager starts on page 0, and onPageSelected only fires on later changes, so the first
        // tab is made bold here.
        slidingTabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                slidingTabLayout.setCurrentTab(position);

                // For example, selecting position 2 bolds tab 2 and resets tabs 0, 1, 3 and 4 to
                // the default typeface.
                for (int i = 0; i < slidingTabLayout.getTabCount(); i++) {
                    if (position == i) {
                        slidingTabLayout.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        slidingTabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void fetchData() {

    }
}
