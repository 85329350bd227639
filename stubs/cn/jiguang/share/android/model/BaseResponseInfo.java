/* Stand-in for the JiGuang share SDK (WeChat sign-in cannot happen here), written from this
   project's callers: the device is signed in to one stand-in WeChat account. */
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
    private String originData;

    public String getOriginData() {
        return originData;
    }
}
