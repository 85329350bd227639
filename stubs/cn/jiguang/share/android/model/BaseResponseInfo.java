/* Stand-in for the JiGuang share SDK (WeChat sign-in cannot happen here), written from this
   project's callers: it answers that no account is signed in. */
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
    private String originData;

    public String getOriginData() {
        return originData;
    }
}
