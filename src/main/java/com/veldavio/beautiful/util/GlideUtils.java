/*
 * Wraps common Glide loads into an ImageView: plain, GIF and circular crop. Each call builds its
 * own RequestOptions.
 */
package com.veldavio.beautiful.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veldavio.beautiful.R;

public class GlideUtils {

    public static RequestOptions getOptions() {
        // Empty options, so Glide's defaults apply.
        return new RequestOptions();
    }

    public static RequestOptions getOptionsNo() {
        // Shows the launcher icon both while loading and when loading fails.
        return new RequestOptions()
                .placeholder(R.mipmap.ic_launcher) //设置占位图
                .error(R.mipmap.ic_launcher); //加载错误占位图
    }

    private static RequestOptions getCircleOptions() {
        // Applies the circle crop as the bitmap transform.
        return RequestOptions.bitmapTransform(new CircleCrop());
    }

    public static void setImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(getOptions()).into(imageView);
    }

    /**
     * Accepts any model that Glide's load accepts, such as a resource id, Uri or File.
     */
    public static void setImageView(Context context, Object object, ImageView imageView) {
        Glide.with(context).load(object).apply(getOptions()).into(imageView);
    }

    public static void setGifImageView(Context context, int id, ImageView imageView) {
        // id should name an animated GIF resource, since asGif decodes only GIFs.
        Glide.with(context).asGif().load(id).apply(getOptions()).into(imageView);
    }

    public static void setCircleImageView(Context context, Object object, ImageView imageView) {
        Glide.with(context).load(object).apply(getCircleOptions()).into(imageView);
    }

}
