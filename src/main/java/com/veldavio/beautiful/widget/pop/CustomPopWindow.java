package com.veldavio.beautiful.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow over the whole activity, made by PopupWindowBuilder. It can dim the activity
 * behind it while it shows.
 */
public class CustomPopWindow {

    private final Activity mActivity;
    private final PopupWindow mPopupWindow;
    private final boolean mBackgroundDark;
    private final float mBgDarkAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        mActivity = (Activity) builder.mContext;
        mBackgroundDark = builder.mBackgroundDark;
        mBgDarkAlpha = builder.mBgDarkAlpha;
        View contentView = LayoutInflater.from(mActivity).inflate(builder.mLayoutId, null);
        mPopupWindow = new PopupWindow(contentView, builder.mWidth, builder.mHeight, true);
        // A background is needed for the back key and outside touches to reach the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(builder.mOutsideTouchable);
        mPopupWindow.setOnDismissListener(this::restoreBackground);
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /**
     * Shows the window at the gravity and offset within the activity's window.
     */
    public void showAtLocation(int gravity, int x, int y) {
        if (mBackgroundDark) {
            setBackgroundAlpha(mBgDarkAlpha);
        }
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), gravity, x, y);
    }

    /**
     * Closes the window and lifts the dimming. Callers may replace the window's dismiss listener,
     * so the dimming is lifted here as well.
     */
    public void dissmiss() {
        restoreBackground();
        mPopupWindow.dismiss();
    }

    private void restoreBackground() {
        if (mBackgroundDark) {
            setBackgroundAlpha(1f);
        }
    }

    private void setBackgroundAlpha(float alpha) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private int mLayoutId;
        private int mWidth;
        private int mHeight;
        private boolean mBackgroundDark;
        private float mBgDarkAlpha = 0.7f;
        private boolean mOutsideTouchable;

        /**
         * The context must be an Activity: the window is shown over its decor view.
         */
        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mBackgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mBgDarkAlpha = alpha;
            return this;
        }

        /**
         * Whether a touch outside the window closes it.
         */
        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            mOutsideTouchable = touchable;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
