/* Stand-in for the QiYu customer-service SDK (a chat service that cannot run here), written from
   this project's callers: it opens no chat and holds no sessions. */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.view.ViewGroup;

import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public final class Unicorn {
    private Unicorn() {
    }

    /** Nothing to set up: no service is reached. */
    public static void init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
    }

    /** An empty chat page. */
    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup productContainer) {
        return new ServiceMessageFragment();
    }
}
