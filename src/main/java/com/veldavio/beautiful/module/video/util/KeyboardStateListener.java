package com.veldavio.beautiful.module.video.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘显示/隐藏监听: watches the visible height of the window's decor view. A drop of more
 * than 200 px counts as the keyboard showing, a rise of more than 200 px as it hiding; the height
 * given is that change.
 */
public class KeyboardStateListener {

    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private KeyboardStateListener(Activity activity) {
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            int change = rootViewVisibleHeight - visibleHeight;
            if (change > KEYBOARD_MIN_HEIGHT) {
                rootViewVisibleHeight = visibleHeight;
                if (listener != null) {
                    listener.keyBoardShow(change);
                }
            } else if (-change > KEYBOARD_MIN_HEIGHT) {
                rootViewVisibleHeight = visibleHeight;
                if (listener != null) {
                    listener.keyBoardHide(-change);
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new KeyboardStateListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
