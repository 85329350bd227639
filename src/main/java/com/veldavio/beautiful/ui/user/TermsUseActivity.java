/*
 * Shows the user agreement in a WebView under a titled bar whose back icon closes the screen. The
 * web page is loaded in initView() with JavaScript, DOM storage and file access turned on. The
 * page has no presenter and makes no repository calls.
 */
package com.veldavio.beautiful.ui.user;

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

public class TermsUseActivity extends BaseActivity {

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, TermsUseActivity.class);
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
        return R.layout.activity_terms_use;
    }

    @Override
    public void initView() {
        mTitle.setText("隐私协议");
        WebSettings settings = mWebView.getSettings();
        // Built-in zoom stays on while the on-screen zoom buttons are hidden below, so users can
        // pinch to zoom without seeing the buttons.
        settings.setBuiltInZoomControls(true);
        // Form data and passwords are not saved, and the page is not cached by the app cache.
        settings.setAppCacheEnabled(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        //不显示webview滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        // 支持javascript
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode makes the page lay out at its declared width
        // and then scale to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置是否显示缩放条
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);

        mWebView.loadUrl("https://h5.app.example/#/userAgreement");
        // The background colour shows through until the page content has drawn.
        mWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorB6CCD2));
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created because nothing on this screen calls the network.
        return null;
    }

    @OnClick(R.id.m_back)
    public void onViewClicked() {
        finish();
    }
}
