package com.veldavio.beautiful.net.ok;

import android.content.Context;

import com.veldavio.beautiful.base.DataManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds the OkHttpClient behind RetrofitFactory. Every request carries the saved token in the
 * "accessToken" header; it is read when the request goes out, so a new login applies at once.
 */
public class OkHttpManager {
    public static final OkHttpManager INSTANCE = new OkHttpManager();

    private OkHttpManager() {
    }

    public OkHttpClient initOkHttpClient(Context context) {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = DataManager.Companion.getInstance().getAccessToken();
                    // No header before login, so a public call goes out as it is.
                    return chain.proceed(token.isEmpty() ? request : request.newBuilder().header("accessToken", token).build());
                })
                .build();
    }
}
