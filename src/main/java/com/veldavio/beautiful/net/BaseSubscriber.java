/*
 * Base RxJava subscriber for server calls. It turns each result into an onSuccess or onFail
 * callback and drives the view's loading indicator and error reporting. Loading is shown in
 * onStart and hidden on the first item or on error, unless the flag is off.
 */
package com.veldavio.beautiful.net;

import android.text.TextUtils;

import com.veldavio.beautiful.mvp.base.BaseContract;
import com.veldavio.beautiful.net.bean.BaseResult;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 基类订阅者
 */

public abstract class BaseSubscriber<T> extends ResourceSubscriber<T> {

    private BaseContract.IBaseView mIBaseView;
    /**
     * Defaults to true, so the one-argument constructor shows and hides loading.
     */
    private boolean mIsShowLoading = true;

    public BaseSubscriber(BaseContract.IBaseView iBaseView){
        this.mIBaseView = iBaseView;
    }

    public BaseSubscriber(BaseContract.IBaseView iBaseView,boolean isShowLoading){
        this.mIBaseView = iBaseView;
        this.mIsShowLoading = isShowLoading;
    }



    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        if(mIsShowLoading){
            mIBaseView.hideLoading();
        }
        mIBaseView.onError(e);
    }

    @Override
    public void onNext(T value) {
        if(mIsShowLoading){
            mIBaseView.hideLoading();
        }

       // Only BaseResult values are dispatched; any other value reaches neither onSuccess nor
       // onFail.
       if(value instanceof BaseResult){
           BaseResult baseResult = (BaseResult) value;
           if(baseResult.getResultStatus()){
               onSuccess(value);
           }else {
               String errorCode = baseResult.getErrorCode();
               String errorMessage = baseResult.getErrorMessage();
               onFail(errorCode,errorMessage);
           }
       }
    }




    protected abstract void onSuccess(T result);

    /**
     * Code "100101" also opens the login view, and the toast is shown in either case. A null or
     * empty message falls back to a fixed text.
     */
    protected void onFail(String errorCode, String errorMessage) {
        //重登陸
        if (TextUtils.equals(errorCode, "100101")) {
            mIBaseView.showLoginView();

        }
        if(TextUtils.isEmpty(errorMessage)){
            mIBaseView.showToast("服务器未知异常，请重试");
        }else {
            mIBaseView.showToast(errorMessage);
        }
    }

    @Override
    protected void onStart() {
        if (mIBaseView != null && mIsShowLoading) {
            mIBaseView.showLoading("");
        }
        // Loading is shown before super.onStart(), which sends the initial request, so it appears
        // before any item can arrive.
        super.onStart();

    }

}
