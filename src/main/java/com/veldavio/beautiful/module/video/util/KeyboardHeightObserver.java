/*
 * Callback for reporting a keyboard height change as two integers.
 */
package com.veldavio.beautiful.module.video.util;

/**
 * 键盘高度监听器
 */

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int keyboard);
}
