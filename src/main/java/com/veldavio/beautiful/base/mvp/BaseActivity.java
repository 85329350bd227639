/*
 * Base for MVP screens whose onCreate runs a fixed order: saved state, layout, view binding,
 * status bar, loading dialog, presenter, then initView, initListener, initData and processLogic.
 * The presenter is attached before those hooks so they can use it, and it is detached in
 * onDestroy. Loading and toast calls go through runOnUiThread, so a presenter may call them from
 * any thread, and their display is skipped once the activity is finishing. showLoginView clears
 * the token, opens the login screen and then closes the rest of the stack.
 */
package com.veldavio.beautiful.base.mvp;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elvishew.xlog.XLog;
import com.gyf.immersionbar.ImmersionBar;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.mvp.base.BaseContract;
import com.veldavio.beautiful.net.ExceptionHandle;
import com.veldavio.beautiful.ui.user.LoginPhoneActivity;
import com.veldavio.beautiful.widget.LoadingDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

public abstract class BaseActivity<T extends BasePresenter> extends RxFragmentActivity implements BaseContract.IBaseView {

    public T presenter;
    private boolean isKeyboardEnable = true;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so subclasses can read saved state before any view exists.
        initSave(savedInstanceState);
        setContentView(getContentViewId());
        // Must follow setContentView, since binding looks views up in the inflated layout.
        ButterKnife.bind(this);

        if (isImmersionBar()) {
            ImmersionBar.with(this).keyboardEnable(isKeyboardEnable).statusBarDarkFont(isDarkFont()).init();
        }

        // Created before the presenter and the hooks, because showLoading uses it without a null
        // check.
        loadingDialog = new LoadingDialog(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        initListener();
        initData();
        processLogic();
    }

    protected boolean isDarkFont() {
        return true;
    }

    public abstract int getContentViewId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    protected abstract void processLogic();

    public abstract T createPresenter();

    @Override
    public void showLoading(String msg) {
        showLoading(msg, false);
    }

    @Override
    public void showLoading(int resId) {
        showLoading(getResources().getString(resId), false);
    }

    @Override
    public void onError(Throwable throwable) {
        // The throwable is mapped to a message by ExceptionHandle twice, once for the log and once
        // for the toast.
        XLog.e(ExceptionHandle.handleException(throwable));
        showToast(ExceptionHandle.handleException(throwable));
    }

    public void showLoading(String msg, boolean canBack) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                // If the dialog is already showing, a second call changes neither its text nor its
                // cancel setting.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.setContent(msg);
                    loadingDialog.setCancelable(canBack);
                    loadingDialog.setCancledOnTouchOutside(canBack);
                    loadingDialog.show();
                }
            }
        });
    }

    public void showLoading(int resId, boolean canBack) {
        showLoading(getResources().getString(resId), canBack);
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> {
            // The check covers a call that runs after onDestroy has set the field to null.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public <Life> LifecycleTransformer<Life> bindLifecycle() {
        return bindToLifecycle();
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
    public void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void showToast(String text, int duration) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                Toast.makeText(
                        this,
                        text,
                        duration
                ).show();
            }
        });
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Every lookup resets the configuration to defaults, which pins fontScale at 1, so the
        // system text size does not scale this screen's text.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public boolean isKeyboardEnable() {
        return isKeyboardEnable;
    }

    public void setKeyboardEnable(boolean keyboardEnable) {
        isKeyboardEnable = keyboardEnable;
    }

    @Override
    public void showLoginView() {
        DataManager.Companion.getInstance().closeToken();
        LoginPhoneActivity.newInstance(this);
        // After 500 ms it finishes all activities but the newest; the delay gives the login screen
        // time to become that newest one.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.finishAllActivitiesExceptNewest();
            }
        }, 500);
    }

    private boolean isImmersionBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached and dropped so it no longer refers to this destroyed activity.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * 如果需要用到activity的保存数据，请拓展此方法
     */
    protected void initSave(Bundle savedInstanceState) {
    }
}
