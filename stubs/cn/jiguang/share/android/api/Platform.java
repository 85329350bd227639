/* Stand-in for the JiGuang share SDK (WeChat sign-in cannot happen here), written from this
   project's callers: the device is signed in to one stand-in WeChat account. */
package cn.jiguang.share.android.api;

public abstract class Platform {
    /** The action of a user-information request (the callers' "8"). */
    public static final int ACTION_USER_INFO = 8;
}
