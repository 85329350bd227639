/* Stand-in for the appupdate library (not served by any registry here): a working replacement
   written from this project's callers. */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new package from apkUrl into the app's cache folder as apkName, on a thread of its
 * own. Installing it cannot happen here: the finished download is only logged. The version name,
 * description and icon are taken for a notification this replacement does not show.
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private final Context context;
    private String apkUrl;
    private String apkName;
    private boolean showNewerToast;

    private DownloadManager(Context context) {
        this.context = context;
    }

    /** A new manager each time: every download stands on its own. */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context.getApplicationContext());
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public void download() {
        if (showNewerToast) {
            Toast.makeText(context, "开始下载新版本", Toast.LENGTH_SHORT).show();
        }
        File file = new File(context.getCacheDir(), apkName);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                Log.i(TAG, "downloaded " + apkUrl + " to " + file);
            } catch (IOException e) {
                Log.e(TAG, "download of " + apkUrl + " failed", e);
            }
        }, TAG).start();
    }
}
