/* Stand-in for the JiGuang share SDK (WeChat sign-in cannot happen here), written from this
   project's callers: it answers that no account is signed in. A signed-in user's profile (never made by this stand-in). */
package cn.jiguang.share.android.model;

public class UserInfo extends BaseResponseInfo {
    private String openid;
    private String name;
    private String imageUrl;
    private String gender;

    public String getOpenid() {
        return openid;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGender() {
        return gender;
    }
}
