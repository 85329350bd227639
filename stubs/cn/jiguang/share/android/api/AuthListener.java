/* Stand-in for the JiGuang share SDK (WeChat sign-in cannot happen here), written from this
   project's callers: the device is signed in to one stand-in WeChat account. */
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.BaseResponseInfo;

public interface AuthListener {
    void onComplete(Platform platform, int action, BaseResponseInfo data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
