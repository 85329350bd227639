/*
 * Hosts the home screen. Three tabs switch between the goods, stage and personal fragments in one
 * container, and a search header moves between two holders as the page scrolls. lastId records the
 * shown tab and is shared by tab switching, state restore and back handling. initData asks the
 * presenter once for the app version and shows an update dialog when the version differs.
 * processLogic starts a timer that calls sendLineTime every hour, and onDestroy cancels it.
 */
package com.veldavio.beautiful.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.AppVersionBean;
import com.veldavio.beautiful.net.bean.response.LatestAppVersion;
import com.veldavio.beautiful.ui.main.fragment.HomeGoodsFragment;
import com.veldavio.beautiful.ui.main.fragment.HomeStageFragment;
import com.veldavio.beautiful.ui.main.fragment.MyFragment;
import com.veldavio.beautiful.util.XPopHelp;
import com.veldavio.beautiful.widget.HoveringScrollview;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<MainPresenter> implements HoveringScrollview.OnScrollListener {

    @BindView(R.id.tab_goods)
    TextView tabGoods;
    @BindView(R.id.tab_stage)
    TextView tabStage;
    @BindView(R.id.tab_my)
    TextView tabMy;
    @BindView(R.id.home_notice)
    TextView homeNoticeTv;
    @BindView(R.id.hoveringScrollview)
    public HoveringScrollview hoveringScrollview;
    @BindView(R.id.hoveringLayout)
    ConstraintLayout hoveringLayout;
    @BindView(R.id.search01)
    LinearLayout search01;
    @BindView(R.id.search02)
    LinearLayout search02;
    @BindView(R.id.b_scrollview)
    NestedScrollView bScrollView;
    @BindView(R.id.real_bg)
    ImageView realIv;

    @BindView(R.id.iv_top)
    ImageView mIvTop;

    /**
     * 0 means no tab has been chosen yet; 1 is goods, 2 is stage and 3 is my, matching SwitchTo.
     */
    private int lastId = 0;//记录您点击的导航菜单的id

    /**
     * This default instance is replaced by initFragment or by the restored fragment in initSave.
     */
    Fragment goodsFragment = HomeGoodsFragment.newInstance();

    HomeStageFragment stageFragment = HomeStageFragment.newInstance();

    Fragment myFragment = MyFragment.newInstance();

    private int bHeight;//背景的高度
    private TimerTask mTask;
    private Timer mTimer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Marks only the matching tab as selected, then shows its fragment. For example, select 2
     * selects tabStage alone and shows stageFragment.
     */
    private void updateTabBg(int select) {
        tabGoods.setSelected(select == 1);
        tabStage.setSelected(select == 2);
        tabMy.setSelected(select == 3);
        SwitchTo(select);
    }

    /**
     * All three fragments are added under fixed tags so that initSave and initView can find them
     * again by tag.
     */
    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        goodsFragment = new HomeGoodsFragment();
        stageFragment = new HomeStageFragment();
        myFragment = new MyFragment();
        transaction.add(R.id.fragment_layout, goodsFragment, "goodsFragment");
        transaction.add(R.id.fragment_layout, stageFragment, "stageFragment");
        transaction.add(R.id.fragment_layout, myFragment, "myFragment");
        transaction.commit();//执行添加
    }

    // 此方法可以通过代码 隐藏前一个fragment, 显示 当前Fragment
    public void SwitchTo(int id) {
        // An id outside 1 to 3 still hides all three fragments and shows none.
        lastId = id;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding all three first leaves only the chosen fragment visible, whichever one was shown
        // before.
        ft.hide(goodsFragment);
        ft.hide(stageFragment);
        ft.hide(myFragment);


        switch (id) {
            case 1:
                ft.show(goodsFragment);
                break;
            case 2:
                ft.show(stageFragment);
                break;
            case 3:
                ft.show(myFragment);
                break;
        }
        //fragment切换处理异常
        ft.commitAllowingStateLoss();
    }

    /**
     * 将点击事件代理到Activity中，可以减少setOnClickListener的代码
     */
    @OnClick({R.id.tab_goods, R.id.tab_my, R.id.tab_stage})
    public void clickMethod(View v) {
        // Maps each tab view to its index. goods is 1, stage is 2 and my is 3, which is not the
        // order of the cases.
        switch (v.getId()) {
            case R.id.tab_goods:
                updateTabBg(1);
                break;
            case R.id.tab_my:
                updateTabBg(3);
                break;
            case R.id.tab_stage:
                updateTabBg(2);
                break;
            default:
                break;
        }
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initSave(Bundle savedInstanceState) {
        // Runs only on a restore, taking back the fragments the FragmentManager kept, by tag,
        // instead of making new ones.
        if (savedInstanceState != null) {
            goodsFragment = (HomeGoodsFragment) getSupportFragmentManager().findFragmentByTag("goodsFragment");
            stageFragment = (HomeStageFragment) getSupportFragmentManager().findFragmentByTag("stageFragment");
            myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("myFragment");

            String visibleTag = savedInstanceState.getString("lastVisibleFragment");
            assert visibleTag != null;
            // Any tag other than stageFragment or myFragment, goodsFragment included, yields tab
            // 1.
            lastId = "stageFragment".equals(visibleTag) ? 2 : "myFragment".equals(visibleTag) ? 3 : 1;
            switch (visibleTag) {
                case "goodsFragment":
                    getSupportFragmentManager().beginTransaction().hide(goodsFragment).commitAllowingStateLoss();
                    break;
                case "stageFragment":
                    getSupportFragmentManager().beginTransaction().hide(stageFragment).commitAllowingStateLoss();
                    // falls through: also hides myFragment
                case "myFragment":
                    getSupportFragmentManager().beginTransaction().hide(myFragment).commitAllowingStateLoss();
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tag of the first visible fragment so that initSave can pick the tab again.
        outState.putString("lastVisibleFragment", getVisibleFragment().getTag());
    }

    /**
     * Returns the first fragment in the manager's list that is currently visible, or null when
     * none is.
     */
    private Fragment getVisibleFragment() {
        List<Fragment> allFragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : allFragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    @Override
    public void initView() {
        // After a restore initSave has taken the fragments back; adding new ones would double them.
        if (getSupportFragmentManager().findFragmentByTag("goodsFragment") == null) {
            initFragment();
        }
        // Shows the restored tab, or tab 1 on a fresh start.
        updateTabBg(lastId == 0 ? 1 : lastId);
    }

    @Override
    public void initListener() {
        hoveringScrollview.setOnScrollListener(this);
    }

    @Override
    public void initData() {
        presenter.sendAppVersion(AppUtils.getAppVersionName(), "ANDROID");
    }

    @Override
    protected void processLogic() {
        startTime();
    }

    private void startTime() {
        // An existing timer and task are reused rather than replaced.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTask == null) {
            mTask = new TimerTask() {
                @Override
                public void run() {
                    presenter.sendLineTime();
                }
            };
        }

        // Runs the task at once, then every 60 * 60 * 1000 = 3,600,000 ms, one hour, on the
        // Timer's own background thread.
        mTimer.schedule(mTask, 0, 60 * 60 * 1000);
    }

    @Override
    public void onScroll(int scrollY) {
        // Example: if ivTop is 300 px high, scrollY 450 puts the header in search01 with a solid
        // background and scrolls the background to 300. scrollY 120 keeps the header in search02,
        // transparent, and scrolls the background to 120.
        int ivTopHeight = mIvTop.getHeight();

        if (scrollY >= ivTopHeight) {
            // The parent checks make the move happen once per crossing rather than on every scroll
            // event.
            if (hoveringLayout.getParent() != search01) {
                search02.removeView(hoveringLayout);
                search01.addView(hoveringLayout);

                hoveringLayout.setBackgroundColor(Color.parseColor("#E0C795"));
            }
        } else {
            if (hoveringLayout.getParent() != search02) {
                search01.removeView(hoveringLayout);
                search02.addView(hoveringLayout);
                hoveringLayout.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
        // Caps the background scroll at the height of the top image.
        int y = scrollY >= ivTopHeight ? ivTopHeight : scrollY;
        bScrollView.scrollTo(0, y);
    }

    public void showVersion(AppVersionBean mAppVersionBean) {
        // Returns without a dialog when the response or its latest version is null, or when the
        // installed version name equals the latest versionCode.
        if (mAppVersionBean == null) return;
        final LatestAppVersion latestAppVersion = mAppVersionBean.getLatestAppVersion();
        if (latestAppVersion == null) return;

        if (TextUtils.equals(AppUtils.getAppVersionName(), latestAppVersion.getVersionCode()))
            return;
        // The dialog's button starts DownloadManager, which fetches the apk from the download URL
        // and names it after the package name plus ".apk".
        XPopHelp.showUpdate(this, "新版本", latestAppVersion.getDescription(), !mAppVersionBean.getUserClientForceStatus(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadManager.getInstance(MainActivity.this)
                        .setApkVersionName(latestAppVersion.getVersionCode())
                        .setApkDescription(latestAppVersion.getDescription())
                        .setShowNewerToast(true)
                        .setApkName(latestAppVersion.getPackageName() + ".apk")
                        .setApkUrl(latestAppVersion.getDownloadUrl())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .download();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and clearing both stops any further sendLineTime runs once the activity is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }

    }

    /**
     * Time of the back press that last showed the exit prompt. It is 0 until the first press, so
     * the first press always prompts.
     */
    private long firstBackTime;

    @Override
    public void onBackPressed() {
        // the stage tab handles back itself
        if (lastId == 2) {
            // While tab 2 is shown, back never reaches the exit check below; it returns even when
            // stageFragment is null.
            if (stageFragment != null) {
                stageFragment.onBackPressed();
            }
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Example: a press at 10,000 ms shows the prompt. A press at 11,500 ms falls inside 2000
        // ms and exits, while one at 12,500 ms would prompt again.
        if (currentTime - firstBackTime > 2000) {
            ToastUtils.showShort("再次点击退出");
            firstBackTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isDarkFont() {
        return false;
    }

}
