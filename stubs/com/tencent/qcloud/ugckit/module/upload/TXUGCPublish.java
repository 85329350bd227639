/* Stand-in for the UGCKit video publisher of the Tencent UGC SDK (not served by any registry here): a
   plain stand-in written from this project's callers. The video goes to the app's own backend: a
   multipart POST (part "files") to <base URL>/beautiful/app/v1/vod/upload?signature=<the publish
   signature>, whose answer {resultStatus, errorCode, errorMessage, resultData:[{fileName, fileLink}]}
   gives the video URL.
   The base URL is the system property "beautiful.api.base" if set, else RetrofitFactory.API_ROBOT_BASE. */
package com.tencent.qcloud.ugckit.module.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the file at param.videoPath in one asynchronous multipart POST and reports on the main
 * thread: a true resultStatus gives retCode 0 with the first fileLink as videoURL, while a false
 * resultStatus, a network failure or an answer that cannot be parsed gives retCode -1 with a
 * message. publishVideo returns 0 at once, before the upload ends.
 */
public class TXUGCPublish {
    private static final String UPLOAD_PATH = "beautiful/app/v1/vod/upload";

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /** Uploads {@code param.videoPath}; the listener hears on the main thread. */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        File video = new File(param.videoPath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files", video.getName(), RequestBody.create(video, MediaType.get("video/mp4")))
                .build();
        HttpUrl url = HttpUrl.get(baseUrl() + UPLOAD_PATH).newBuilder().addQueryParameter("signature", param.signature).build();
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(-1, e.toString(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    JsonObject answer = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    if (answer.get("resultStatus").getAsBoolean()) {
                        String url = answer.getAsJsonArray("resultData").get(0).getAsJsonObject().get("fileLink").getAsString();
                        mainHandler.post(() -> {
                            // In this stub, progress comes once, with the full file size, and only
                            // after a successful upload. The Tencent publisher reports progress
                            // while the upload runs.
                            if (listener != null) listener.onPublishProgress(video.length(), video.length());
                        });
                        complete(0, null, url);
                    } else {
                        JsonElement message = answer.get("errorMessage");
                        complete(-1, message == null || message.isJsonNull() ? "upload failed" : message.getAsString(), null);
                    }
                } catch (RuntimeException e) {
                    complete(-1, e.toString(), null);
                }
            }
        });
        return 0;
    }

    private void complete(int retCode, String descMsg, String videoURL) {
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = retCode;
        result.descMsg = descMsg;
        result.videoURL = videoURL;
        mainHandler.post(() -> {
            if (listener != null) listener.onPublishComplete(result);
        });
    }

    private static String baseUrl() {
        String base = System.getProperty("beautiful.api.base");
        if (base == null) {
            try {
                Field field = Class.forName("com.veldavio.beautiful.net.RetrofitFactory").getDeclaredField("API_ROBOT_BASE");
                field.setAccessible(true);
                base = (String) field.get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return base.endsWith("/") ? base : base + "/";
    }
}
