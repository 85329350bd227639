package com.veldavio.beautiful.util;

import android.content.Context;

import com.qiyukf.unicorn.api.ConsultSource;
import com.veldavio.beautiful.ui.my.shop.QiYuActivity;

public class QiYuUtils {

    /**
     * Opens the customer service chat. Without a source, one is made whose page and title are the
     * given title.
     */
    public static void startCustomer(Context context, String title, ConsultSource source) {
        if (source == null) {
            source = new ConsultSource(title, title, null);
        }
        QiYuActivity.start(context, title, source);
    }
}
