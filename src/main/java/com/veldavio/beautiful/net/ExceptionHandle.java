/*
 * Maps a network or parsing throwable to a short user-facing message by testing its type in a
 * fixed order. HTTP errors are split further by status code.
 */
package com.veldavio.beautiful.net;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * 统一处理捕获的异常
 */
public class ExceptionHandle {

    private static final String JSON_EXCEPTION =  "解析错误";
    private static final String SOCKET_TIMEOUT_EXCEPTION =  "服务器响应超时，稍后重试";
    private static final String CONNECT_EXCEPTION =  "网络连接异常，稍后重试";
    private static final String UNKNOWN_EXCEPTION          =  "域名解析失败";
    private static final String HTTP_EXCEPTION             =  "请求失败";
    private static final String SSL_EXCEPTION              =  "证书验证失败";
    private static final String HTTP_404_EXCEPTION         =  "请求的地址不存在";
    private static final String HTTP_504_EXCEPTION         =  "网络异常，请检查您的网络状态";
    private static final String TOTAL_EXCEPTION            =  "返回异常";

    /**
     * Every branch assigns msg, so the empty start value is never returned. A null e fails each
     * instanceof test and yields TOTAL_EXCEPTION, as does any type not listed.
     */
    public static String handleException(Throwable e) {
        String msg = "";
        if (e instanceof SocketTimeoutException) {
            msg = SOCKET_TIMEOUT_EXCEPTION;
        } else if (e instanceof ConnectException) {
            msg = CONNECT_EXCEPTION;
        } else if (e instanceof HttpException) {
            // Example: a 504 gives HTTP_504_EXCEPTION, a 404 gives HTTP_404_EXCEPTION, and any
            // other code such as 500 gives the generic HTTP_EXCEPTION.
            int code = ((HttpException) e).code();
            if(code == 504){
                msg = HTTP_504_EXCEPTION;
            }else if(code == 404){
                msg = HTTP_404_EXCEPTION;
            }else {
                msg = HTTP_EXCEPTION;
            }
        } else if (e instanceof UnknownHostException) {
            msg = UNKNOWN_EXCEPTION;
        } else if (e instanceof JsonParseException) {
            msg = JSON_EXCEPTION;
        } else if (e instanceof SSLHandshakeException) {
            msg = SSL_EXCEPTION;
        } else {
            msg = TOTAL_EXCEPTION;
        }
        return msg;
    }
}
