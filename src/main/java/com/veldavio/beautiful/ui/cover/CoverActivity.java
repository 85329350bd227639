/*
 * Shows a commodity's details as six swipeable pages with a page counter. start puts the commodity
 * id into the launching Intent, and initData reads it back and asks CoverPresenter for the
 * details. The presenter then calls showDetails with the response, which builds six fragments from
 * that one response and installs them in the ViewPager. The counter text is updated on each page
 * selection and hidden while the screen is landscape.
 */
package com.veldavio.beautiful.ui.cover;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.elvishew.xlog.XLog;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.pager.ViewPagerAdapter;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.MallCommodityResponse;
import com.veldavio.beautiful.ui.cover.fragment.CoverFragment1;
import com.veldavio.beautiful.ui.cover.fragment.CoverFragment2;
import com.veldavio.beautiful.ui.cover.fragment.CoverFragment3;
import com.veldavio.beautiful.ui.cover.fragment.CoverFragment4;
import com.veldavio.beautiful.ui.cover.fragment.CoverFragment5;
import com.veldavio.beautiful.ui.cover.fragment.CoverFragment6;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 作品详情
 */
public class CoverActivity extends BaseActivity<CoverPresenter> {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvCurrentPage)
    TextView tvCurrentPage;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Callers launch the screen through here so the id is stored under the same "commodityId" key
     * that initData reads back.
     */
    public static void start(Context context, long commodityId) {
        Intent intent = new Intent(context, CoverActivity.class);
        intent.putExtra("commodityId", commodityId);
        context.startActivity(intent);
    }

    @Override
    public CoverPresenter createPresenter() {
        return new CoverPresenter();
    }

    @Override
    public void initData() {
        // Falls back to -1 when the extra is absent, and that value is passed to the presenter
        // unchanged.
        long CommodityId = getIntent().getLongExtra("commodityId", -1);
        presenter.sendDetial(CommodityId);
    }

    /**
     * Called by CoverPresenter once the detail request succeeds. Each call appends six more
     * fragments to fragmentList rather than replacing the ones already there.
     */
    public void showDetails(MallCommodityResponse detail) {
        fragmentList.add(CoverFragment1.newInstance(detail));
        fragmentList.add(CoverFragment2.newInstance(detail));
        fragmentList.add(CoverFragment3.newInstance(detail));
        fragmentList.add(CoverFragment4.newInstance(detail));
        fragmentList.add(CoverFragment5.newInstance(detail));
        fragmentList.add(CoverFragment6.newInstance(detail));
        // The limit equals the page count, so all six fragments stay alive off screen and none is
        // destroyed and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page indexes are zero-based, so selecting index 2 shows "3 / 6". The total
                // matches the six fragments added above.
                tvCurrentPage.setText((i + 1) + " / 6");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        XLog.e("qiepingle");
        // Reads the orientation through ScreenUtils rather than from newConfig. The page counter
        // is hidden in landscape and shown again in portrait.
        if (ScreenUtils.isLandscape()) {
            tvCurrentPage.setVisibility(View.GONE);
        } else {
            tvCurrentPage.setVisibility(View.VISIBLE);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cover;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void processLogic() {

    }
}
