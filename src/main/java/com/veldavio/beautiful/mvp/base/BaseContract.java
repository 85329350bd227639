/*
 * Base MVP contract: a presenter attaches to and detaches from a view of type T, and every view
 * offers toast, error, loading, login and RxLifecycle binding hooks.
 */
package com.veldavio.beautiful.mvp.base;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface BaseContract{

    interface IBasePresenter<T extends IBaseView> {

        void attachView(T t);

        void detachView();
    }

    interface IBaseView {
        void showToast(String msg);
        void onError(Throwable value);

        void showLoading(int msgResId);

        void showLoading(String content);

        void hideLoading();

        void showLoginView();

        public <Life> LifecycleTransformer<Life> bindLifecycle();
    }
}
