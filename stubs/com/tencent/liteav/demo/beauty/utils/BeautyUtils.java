/* Stand-in for the helpers of the Tencent LiteAV beauty module (not served by any registry here): a
   plain stand-in written from this project's callers. */
package com.tencent.liteav.demo.beauty.utils;

import android.widget.ImageView;
import android.widget.TextView;

public class BeautyUtils {

    public static void setTextViewText(TextView textView, String text) {
        textView.setText(text);
    }

    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
