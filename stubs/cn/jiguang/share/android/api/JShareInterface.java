/* Stand-in for the JiGuang share SDK (WeChat sign-in cannot happen here), written from this
   project's callers: it answers that no account is signed in. */
package cn.jiguang.share.android.api;

import android.content.Context;

import cn.jiguang.share.wechat.Wechat;

public final class JShareInterface {
    private JShareInterface() {
    }

    /** Nothing to set up: there is no share service here. */
    public static void init(Context context) {
    }

    /** Reports an error at once: there is no WeChat client and no signed-in account. */
    public static void getUserInfo(String platformName, AuthListener listener) {
        listener.onError(new Wechat(), Platform.ACTION_USER_INFO, -1,
                new Throwable("No " + platformName + " account is signed in on this device"));
    }
}
