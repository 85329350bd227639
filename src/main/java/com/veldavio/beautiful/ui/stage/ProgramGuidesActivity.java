/*
 * Shows two video-list tabs in a pager and keeps the tab strip's background images in step with
 * the selected page. Each tab is a ProgramGuidesFragment built with a different type constant.
 * initView adds the fragments, wires the pager adapter and tab layout, and paints the starting
 * backgrounds with tab 0 selected and tab 1 unselected. It then listens for page changes to
 * repaint them. The header icons close the screen, open ShowVideoActivity, or show a tip popup.
 */
package com.veldavio.beautiful.ui.stage;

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
import com.veldavio.beautiful.widget.pop.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgramGuidesActivity extends BaseActivity {
    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_img1)
    ImageView mRightImg1;
    @BindView(R.id.m_right_img2)
    ImageView mRightImg2;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled once in initView with INTANGIBLE first. Its order must match titles, because the tab
     * layout pairs page i with titles[i].
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] titles = new String[]{"非遗", "推荐"};


    /**
     * Launches with no extras; the screen reads nothing from its intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ProgramGuidesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter here: this screen only hosts fragments, and each fragment creates its own
        // presenter.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_program_guides;
    }

    @Override
    public void initView() {
        fragmentList.add(ProgramGuidesFragment.newInstance(ProgramGuidesFragment.INTANGIBLE));
        fragmentList.add(ProgramGuidesFragment.newInstance(ProgramGuidesFragment.ORDINARY));
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        slidingTabLayout.setViewPager(viewPager, titles);

        // onPageSelected only runs when the page changes, so the state for the initial page 0 is
        // painted here. Without this, neither tab shows these images until the first swipe.
        slidingTabLayout.getTitleView(0).setBackgroundResource(R.mipmap.tab_select);
        slidingTabLayout.getTitleView(1).setBackgroundResource(R.mipmap.tab_unselect);

        // Highlight the selected tab's background, reset the others
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Walks every tab so the previously selected one is reset. For example, moving to
                // page 1 sets tab 1 to tab_select and tab 0 back to tab_unselect.
                for (int i = 0; i < slidingTabLayout.getTabCount(); i++) {
                    if (position == i) {
                        slidingTabLayout.getTitleView(position).setBackgroundResource(R.mipmap.tab_select);
                    } else {
                        slidingTabLayout.getTitleView(i).setBackgroundResource(R.mipmap.tab_unselect);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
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

    @OnClick({R.id.m_back, R.id.m_right_img1, R.id.m_right_img2})
    public void onViewClicked(View view) {
        // All three header views share this handler, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.m_right_img1:
                ShowVideoActivity.start(this);
                break;
            case R.id.m_right_img2:
                PopWindowUtils.showTipPopWindow(this, "发布非遗类相关视频可添加商品", true);
                break;
        }
    }
}
