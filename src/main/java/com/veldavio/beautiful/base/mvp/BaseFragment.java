/*
 * Base for MVP fragments that keeps one inflated view for the instance's whole life: onCreateView
 * inflates it once through setContentView and, on later calls, reuses mContentView after detaching
 * it from its old parent. The presenter is created and attached along with the view and detached
 * in onDestroyView. onViewCreated runs processLogic and then setListener, and fetchData runs on
 * the first onResume or through prepareFetchData. Loading and toast calls go through the host
 * BaseActivity captured in onActivityCreated, and the immersion proxy receives the lifecycle and
 * visibility events.
 */
package com.veldavio.beautiful.base.mvp;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elvishew.xlog.XLog;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.mvp.base.BaseContract;
import com.veldavio.beautiful.ui.user.LoginPhoneActivity;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseFragment<T extends BasePresenter> extends RxFragment
        implements BaseContract.IBaseView, SimpleImmersionOwner {

    public T mPresenter;
    protected View mContentView;
    protected boolean isVisibleToUser;
    protected boolean isViewInitiated;
    protected boolean isDataInitiated;
    protected boolean isLazyLoad = false;
    protected BaseActivity activity;
    private boolean mIsVisible = true;
    private static final String TAG = "BaseFragment";
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The first call inflates; later calls, after onDestroyView, reuse the same view tree, so
        // its widgets keep their state.
        if (mContentView == null) {
            setContentView(getContentViewId());
        } else {
            // onDestroyView cleared the presenter, so a reused view needs a new one attached.
            if (mPresenter == null) {
                mPresenter = createPresenter();
                if (mPresenter != null) {
                    mPresenter.attachView(this);
                }
            }
            // A view can have only one parent, and returning one still attached to the old
            // container would throw when the fragment adds it.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        // Runs on every call, rebinding fields to the same or a newly inflated view.
        ButterKnife.bind(this, mContentView);

        return mContentView;
    }

    protected void setContentView(@LayoutRes int layoutResID) {
        // A presenter is created together with inflation; for a cached view onCreateView creates
        // it.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Inflating with a null root skips the root element's layout_ attributes.
        mContentView = LayoutInflater.from(getActivity()).inflate(layoutResID, null);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        processLogic(savedInstanceState);
        setListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "BaseFragment onActivityCreated...");
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        activity = (BaseActivity) getActivity();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    public abstract int getContentViewId();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void setListener();

    public abstract T createPresenter();

    @Override
    public void onResume() {
        super.onResume();
        // mIsVisible starts true and is cleared after the first fetch, so onResume fetches only
        // once per instance.
        if (mIsVisible) {
            fetchData();
            mIsVisible = false;
        }
    }

    public abstract void fetchData();

    public boolean prepareFetchData() {
        // Needs the user-visible hint and onActivityCreated to have run. With isLazyLoad false it
        // then fetches on every call; with it true, only until isDataInitiated is set.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || !isLazyLoad)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    @Override
    public void showLoading(String msg) {
        if (isViewAttach()) {
            activity.showLoading(msg);
        }
    }

    @Override
    public void showLoading(int resId) {
        if (isViewAttach()) {
            String msg = getResources().getString(resId);
            activity.showLoading(msg, false);
        }
    }

    public void showLoading(String msg, boolean canBack) {
        if (isViewAttach()) {
            activity.showLoading(msg, canBack);
        }
    }

    public void showLoading(int resId, boolean canBack) {
        if (isViewAttach()) {
            String msg = getResources().getString(resId);
            activity.showLoading(msg, canBack);
        }
    }

    @Override
    public void hideLoading() {
        if (isViewAttach()) {
            activity.hideLoading();
        }
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showLongToast(int resId) {
        showToast(getString(resId), Toast.LENGTH_LONG);
    }

    public void showLongToast(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    @Override
    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    private void showToast(String msg, int duration) {
        if (isViewAttach()) {
            activity.showToast(msg, duration);
        }
    }

    /**
     * True only between onActivityCreated and the host's finishing; loading and toast calls are
     * dropped otherwise.
     */
    public boolean isViewAttach() {
        return activity != null && !activity.isFinishing();
    }


    @Override
    public <Life> LifecycleTransformer<Life> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the message is logged; unlike BaseActivity, no toast is shown.
        XLog.e(throwable.getMessage());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for prepareFetchData, which this method does not call itself.
        this.isVisibleToUser = isVisibleToUser;
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void showLoginView() {
        DataManager.Companion.getInstance().closeToken();
        LoginPhoneActivity.newInstance(getContext());
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.finishAllActivitiesExceptNewest();
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        // The presenter is dropped but mContentView is kept, which is why onCreateView recreates
        // the presenter when the view is reused.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        mSimpleImmersionProxy.onDestroy();
    }
}
