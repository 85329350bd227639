/* Stand-in for the QiYu customer-service SDK (a chat service that cannot run here), written from
   this project's callers: it opens no chat and holds no sessions. */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
