/*
 * Supplies images to the Unicorn SDK by loading them with Glide as bitmaps and reporting the
 * result through the SDK's listener.
 */
package com.veldavio.beautiful.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader implements UnicornImageLoader {

    private Context context;

    public GlideImageLoader(Context context) {
        // Only the application context is kept, so the loader holds no reference to the Activity
        // or other context passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        //尺寸无效时加载原图尺寸
        if (width <= 0 || height <= 0) {
            // SIZE_ORIGINAL makes Glide load at the image's own size, so a request of 0 × 0 or -1
            // × 100 loads the full image.
            width = Target.SIZE_ORIGINAL;
            height = Target.SIZE_ORIGINAL;
        }

        // Center crop fills the requested width and height, cutting off whatever overflows.
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // If listener is null, the bitmap is loaded and then dropped.
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (listener != null) {
                            // Glide's error drawable is not passed on; the listener gets a new
                            // Throwable with a fixed message.
                            listener.onLoadFailed(new Throwable("加载异常"));
                        }
                    }
                });
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
