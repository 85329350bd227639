/*
 * Shows a static about page: newInstance starts the activity, and BaseActivity shows the layout
 * from getContentViewId. initView then fills the title, app name and version name, both read from
 * the installed package at runtime. The back arrow is the only view that reacts to input.
 */
package com.veldavio.beautiful.ui.my.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.base.mvp.BasePresenter;

/**
 * About page: the app's logo, name and version. It has no presenter.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.tvAppName)
    TextView tvAppName;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is built, since the page only shows local values and makes no requests.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        mTitle.setText("关于我们");
        tvAppName.setText(AppUtils.getAppName());
        // The version text is the fixed prefix followed by the package's version name, so it
        // follows the build without a string to keep in step.
        tvVersion.setText("版本 " + AppUtils.getAppVersionName());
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
        // Only m_back is wired to this handler, so any click it receives ends the activity.
        finish();
    }
}
