package com.veldavio.beautiful.util;

import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads files to OSS with temporary STS credentials.
 */
public class OSSUtil {

    private final OSSClient mClient;

    private OSSUtil(Context context, String accessKeyId, String accessKeySecret, String endpoint,
                    String securityToken) {
        mClient = new OSSClient(context, endpoint,
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken));
    }

    /**
     * STS credentials expire, so each call builds a client with the values just fetched instead
     * of keeping an old one.
     */
    public static OSSUtil getInstance(Activity activity, String accessKeyId, String accessKeySecret,
                                      String endpoint, String securityToken) {
        return new OSSUtil(activity.getApplicationContext(), accessKeyId, accessKeySecret, endpoint,
                securityToken);
    }

    /**
     * Puts the local file into the bucket under objectKey. The callback runs on an SDK worker
     * thread, not on the main thread.
     */
    public void uploadFile(String bucketName, String objectKey, String localPath,
                           OnUploadCallback callback) {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, localPath);
        mClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.onResult(true, result, null);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // A client error (network, local file) comes without a service error and the other
                // way round.
                Exception error = clientException != null ? clientException : serviceException;
                callback.onResult(false, null, error.getMessage());
            }
        });
    }

    public interface OnUploadCallback {
        void onResult(boolean success, PutObjectResult result, String message);
    }
}
