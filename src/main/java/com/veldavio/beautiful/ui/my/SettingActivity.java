/*
 * Settings screen that links to account security, feedback and help, about-us and user agreement
 * pages, and also offers cache clearing and logout. initData measures the cache size once.
 * Clearing runs only after the user confirms in a ChoiceDialog; after that a tip dialog appears
 * and the label is set to zero rather than measured again. Logout also asks for confirmation and
 * then hands off to the presenter. showSuccess drops the stored token and leaves the login screen
 * as the only activity.
 */
package com.veldavio.beautiful.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.ui.my.setting.AboutUsActivity;
import com.veldavio.beautiful.ui.my.setting.AccountSecurityActivity;
import com.veldavio.beautiful.ui.my.setting.FeedbackHelpActivity;
import com.veldavio.beautiful.ui.my.setting.UserAgreementActivity;
import com.veldavio.beautiful.ui.user.LoginPhoneActivity;
import com.veldavio.beautiful.util.CacheUtil;
import com.veldavio.beautiful.widget.dialog.ChoiceDialog;
import com.veldavio.beautiful.widget.dialog.DefineDialog;

/**
 * The presenter type is named settingPresenter, in lower case, and is used with that name.
 */
public class SettingActivity extends BaseActivity<settingPresenter> {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.m_right_img1)
    ImageView mRightImg1;
    @BindView(R.id.m_right_img2)
    ImageView mRightImg2;
    @BindView(R.id.rlAccountSecurity)
    RelativeLayout rlAccountSecurity;
    @BindView(R.id.rlFeedbackHelp)
    RelativeLayout rlFeedbackHelp;
    @BindView(R.id.rlAboutUs)
    RelativeLayout rlAboutUs;
    @BindView(R.id.ivCache)
    ImageView ivCache;
    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.rlCleanCache)
    RelativeLayout rlCleanCache;
    @BindView(R.id.rlLogout)
    RelativeLayout rlLogout;
    @BindView(R.id.rlUserAgreement)
    RelativeLayout rlUserAgreement;

    /**
     * Starts this screen from a fragment; the context is only used to build the Intent.
     */
    public static void newInstance(Context context, Fragment fragment) {
        fragment.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public settingPresenter createPresenter() {
        return new settingPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        mTitle.setText("设置");
    }

    @Override
    public void initData() {
        try {
            // The size text from CacheUtil is shown as it is. If measuring throws, the trace is
            // printed and the label keeps its layout text.
            String totalCacheSize = CacheUtil.getTotalCacheSize(this);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.m_back, R.id.rlAccountSecurity, R.id.rlFeedbackHelp, R.id.rlAboutUs, R.id.rlCleanCache, R.id.rlLogout, R.id.rlUserAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.rlAccountSecurity:
                AccountSecurityActivity.newInstance(this);
                break;
            case R.id.rlFeedbackHelp:
                FeedbackHelpActivity.newInstance(this);
                break;
            case R.id.rlAboutUs:
                AboutUsActivity.newInstance(this);
                break;
            case R.id.rlCleanCache:
                new ChoiceDialog.Builder(this)
                        .setCancel("取消")
                        .setDefine("确定")
                        .setContent("是否要删除缓存？")
                        .setDoubleListener(new ChoiceDialog.OnChoiceDoubleListener() {
                            @Override
                            public void onCancelClick(ChoiceDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onDefineClick(ChoiceDialog dialog) {
                                // The cache is cleared first, and only then are the tip and the
                                // zero label shown.
                                CacheUtil.clearAllCache(SettingActivity.this);
                                DefineDialog dialogBuilder = new DefineDialog(SettingActivity.this)
                                        .tipIv(false).tipTv("缓存已清空");
                                dialogBuilder.show(2000L);
                                // The label is set directly instead of calling getTotalCacheSize
                                // again.
                                tvCache.setText("0.00MB");
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.rlLogout:
                new ChoiceDialog.Builder(this)
                        .setCancel("取消")
                        .setDefine("确定")
                        .setContent("确定要退出登录？")
                        .setDoubleListener(new ChoiceDialog.OnChoiceDoubleListener() {
                            @Override
                            public void onCancelClick(ChoiceDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onDefineClick(ChoiceDialog dialog) {
                                // The dialog closes as soon as the request starts; any screen
                                // change happens later in showSuccess.
                                presenter.sendLineTime();
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.rlUserAgreement:
                UserAgreementActivity.newInstance(this);
                break;
        }
    }

    public void showSuccess() {
        // The token is dropped before the login screen starts.
        DataManager.Companion.getInstance().closeToken();
        LoginPhoneActivity.newInstance(this);
        // After 500 ms, every activity except the newest is finished, so the login screen just
        // started is meant to be the one that stays.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.finishAllActivitiesExceptNewest();
            }
        }, 500);
    }
}
