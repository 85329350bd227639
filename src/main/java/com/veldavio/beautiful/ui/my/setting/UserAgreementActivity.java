/*
 * Shows the privacy agreement page in a WebView under a titled header, with a back button that
 * finishes the screen. All setup happens in initView, which applies the WebView settings before
 * loading a fixed page; createPresenter returns null, so the screen has no presenter.
 */
package com.veldavio.beautiful.ui.my.setting;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.base.mvp.BasePresenter;

/**
 * 隐私
 */
public class UserAgreementActivity extends BaseActivity {
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.webview)
    WebView mWebView;
    @Override
    public int getContentViewId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initView() {
        mTitle.setText("隐私协议");
        WebSettings webSettings = mWebView.getSettings();
        //设置滚动条
        mWebView.setVerticalScrollBarEnabled(true);
        //可显示右边的缩放控件
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAppCacheEnabled(false);//设置缓存
        webSettings.setSavePassword(false);//设置密码保存
        webSettings.setSaveFormData(false);//保存表单数据
        //设置滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        //设置是否支持js
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        // Together with setUseWideViewPort, this starts zoomed out so a page wider than the screen
        // first fits its width.
        webSettings.setLoadWithOverviewMode(true);
        //是否显示默认的缩放按钮
        webSettings.setDisplayZoomControls(false);
        //设置允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置在js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // This lets the page use localStorage and sessionStorage; scripts that rely on them fail
        // without it.
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // The page is loaded only after every setting above has been applied, so the first load
        // already uses them.
        mWebView.loadUrl("https://h5.agreement-site.example/#/userAgreement");

        // The WebView's background color shows behind the page wherever the page paints no
        // background of its own.
        mWebView.setBackgroundColor(ContextCompat.getColor(this,R.color.colorB6CCD2));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    @OnClick(R.id.m_back)
    public void onViewClicked() {
        finish();
    }
}
