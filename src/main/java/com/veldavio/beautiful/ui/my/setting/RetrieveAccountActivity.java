/*
 * Shows the detail of one help question. start puts the question id into the launch intent, and
 * initData reads it back and asks RetrieveAccountPresenter for the detail. showView then writes
 * the title into the header and renders the HTML content in a WebView. Only the back icon is
 * clickable, and it closes the screen.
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
import com.veldavio.beautiful.net.bean.response.QuestionsDetailResponse;

/**
 * 找回账号
 */

public class RetrieveAccountActivity extends BaseActivity<RetrieveAccountPresenter> {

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
    @BindView(R.id.webview)
    WebView mWebView;


    @Override
    public RetrieveAccountPresenter createPresenter() {
        return new RetrieveAccountPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_retrieve_account;
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, RetrieveAccountActivity.class);
        // Stored under the key "id", which initData reads back.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Falls back to -1 when the intent carries no id, and that value is still sent to the
        // presenter.
        int id = getIntent().getIntExtra("id", -1);
        presenter.sendRetrieve(id);
    }

    @Override
    public void initListener() {

    }


    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.m_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Called by the presenter with the question detail, which supplies both the header title and
     * the page body.
     */
    public void showView(QuestionsDetailResponse response) {
        mTitle.setText(response.getTitle());
        WebSettings webSettings = mWebView.getSettings();
        //启用垂直滚动条
        mWebView.setVerticalScrollBarEnabled(true);
        webSettings.setBuiltInZoomControls(true);//设置显示隐藏放大、缩小控件
        webSettings.setAppCacheEnabled(true);//应用可以有缓存
        webSettings.setSavePassword(false);//设置webview不保存密码
        webSettings.setSaveFormData(false);//设置webview不保存表单数据
        //关闭垂直滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true);//设置js可用
        //单列显示，按手机屏幕大小适配
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //不使用宽视口
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        //不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        //允许访问文件
        webSettings.setAllowFileAccess(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //默认文本编码为utf-8
        webSettings.setDefaultTextEncodingName("utf-8");
        // Loads the HTML string directly as page data, decoded as utf-8, with no history URL.
        mWebView.loadDataWithBaseURL("", response.getContent(), "text/html", "utf-8", null);
        mWebView.setBackgroundColor(ContextCompat.getColor(this,R.color.colorB6CCD2));
    }
}
