/*
 * Serializable holder for third-party login data: external ids, profile, phone and validation
 * code; accountType defaults to WX.
 */
package com.veldavio.beautiful.bean;

import java.io.Serializable;

/**
 * 第三方登录
 */
public class ThirdBean implements Serializable {
    public String accountType = "WX";//账户类型：WX(微信登录)
    public String thirdId;
    public String nickname;
    public String avatar;
    public String unionId;
    public String phoneNumber;
    public String validateCode;
}
