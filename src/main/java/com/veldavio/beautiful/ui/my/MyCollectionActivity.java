/*
 * Hosts the two collection pages in a ViewPager driven by a SlidingTabLayout. initView builds both
 * pages and links the tabs. The back button is the only click handler.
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
import com.veldavio.beautiful.ui.my.collection.CollectionShopFragment;
import com.veldavio.beautiful.ui.my.collection.CollectionVideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * My collections: collected goods and collected videos on two tabs. It has no presenter; each page
 * loads its own list.
 */
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles match fragmentList by index.
     */
    private String[] titles = new String[]{"商品", "短视频"};

    /**
     * The Intent is built from context, but the launch goes through the fragment's own
     * startActivity.
     */
    public static void newInstance(Context context, Fragment fragment) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; nothing in this class calls one.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView() {
        mTitle.setText("我的收藏");
        // Order matters: index 0 is the goods page and index 1 the video page, matching the order
        // of titles.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CollectionShopFragment.newInstance());
        fragmentList.add(CollectionVideoFragment.newInstance());
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // setViewPager needs the adapter already set and one title per page, so it must follow
        // setAdapter.
        slidingTabLayout.setViewPager(viewPager, titles);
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
        // Only m_back is bound to this method, so any click here closes the screen.
        finish();
    }
}
