package com.veldavio.beautiful.util;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Subscribes on the io pool and delivers on the main thread, so a request never blocks the UI
     * and its result may touch views.
     */
    public static <T> FlowableTransformer<T, T> rxFSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
