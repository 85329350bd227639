/*
 * Sets up process-wide services once per start. The static block gives every SmartRefreshLayout a
 * classic header and footer by default. onCreate then stores the application as a static singleton
 * and initializes utilities, MMKV storage, XLog at all levels, the Unicorn customer-service SDK
 * with the shared ysfOptions, and JShare. getRepository hands out the DataRepository singleton.
 */
package com.veldavio.beautiful;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.veldavio.beautiful.net.DataRepository;
import com.veldavio.beautiful.util.GlideImageLoader;

import cn.jiguang.share.android.api.JShareInterface;

/**
 * 应用入口：初始化本地存储、日志、客服、分享和下拉刷新的默认头尾
 */
public class BeautifulApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static BeautifulApplication instance;

    /**
     * 客服配置，QiYuActivity 会修改其中的回调
     */
    public static YSFOptions ysfOptions = new YSFOptions();

    static {
        // Runs at class load, before onCreate, so layouts that set no header or footer of their
        // own get these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static BeautifulApplication getInstance() {
        return instance;
    }

    public DataRepository getRepository() {
        return DataRepository.Companion.getINSTANCE();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDKs below initialize, so code they trigger can already reach
        // getInstance.
        instance = this;
        Utils.init(this);
        MMKV.initialize(this);
        XLog.init(LogLevel.ALL);
        Unicorn.init(this, null, ysfOptions, new GlideImageLoader(this));
        JShareInterface.init(this);
    }
}
