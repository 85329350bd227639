/* Stand-in for the JiGuang share SDK (WeChat sign-in cannot happen here), written from this
   project's callers: the device is signed in to one stand-in WeChat account, whose openid is made
   once and kept on the device, with a nickname and no avatar. */
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;

public final class JShareInterface {
    private static Context sContext;

    private JShareInterface() {
    }

    /** Keeps the application, whose store holds the stand-in account. */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** Answers at once with the device's stand-in WeChat account. */
    public static void getUserInfo(String platformName, AuthListener listener) {
        SharedPreferences store = sContext.getSharedPreferences("jshare", Context.MODE_PRIVATE);
        String openid = store.getString("openid", null);
        if (openid == null) {
            openid = "wx_" + UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("openid", openid).apply();
        }
        listener.onComplete(new Wechat(), Platform.ACTION_USER_INFO, new UserInfo(openid, "微信用户", "", ""));
    }
}
