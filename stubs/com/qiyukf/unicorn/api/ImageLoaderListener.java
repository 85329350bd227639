/* Stand-in for the QiYu customer-service SDK (a chat service that cannot run here), written from
   this project's callers: it opens no chat and holds no sessions. */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
