/*
 * Shows two commodity lists in a swipeable pager under a sliding tab strip and keeps the selected
 * tab's title bold. setListener builds one CommodityListFragment page per list type and hands the
 * pages to a pager adapter. It then links the tab strip to the pager with matching titles and
 * registers a page listener that restyles the titles. The fragment has no presenter and loads
 * nothing itself; each page fetches its own data.
 */
package com.veldavio.beautiful.ui.my.shop.fragment;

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

import java.util.ArrayList;
import java.util.List;

public class CommodityFragment extends BaseFragment {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Page order must match titles: index 0 is the under-review list and index 1 is the
     * on-the-shelf list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles for the two pages, in the same order as fragmentList.
     */
    private String[] titles = {"审核中", "已上架"};

    public static CommodityFragment newInstance() {
        Bundle args = new Bundle();
        CommodityFragment fragment = new CommodityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setListener() {
        fragmentList.add(CommodityListFragment.newInstance(CommodityListFragment.COMMODITY_UNDER_REVIEW));
        fragmentList.add(CommodityListFragment.newInstance(CommodityListFragment.COMMODITY_ON_THE_SHELF));
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList));
        slidingTabLayout.setViewPager(viewPager, titles);
        // The page listener only fires on later page changes, so the first tab is bolded here by
        // hand.
        slidingTabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Bold the selected tab title, reset the others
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
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this container sends no requests of its own.
        return null;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_commodity;
    }

    @Override
    public void initImmersionBar() {

    }
}
