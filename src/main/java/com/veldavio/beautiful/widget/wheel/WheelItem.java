/*
 * Holds the fixed text that one row of the wheel shows.
 */
package com.veldavio.beautiful.widget.wheel;

/**
 * One row of a WheelItemView.
 */
public class WheelItem {

    private final String mShowText;

    public WheelItem(String showText) {
        mShowText = showText;
    }

    public String getShowText() {
        return mShowText;
    }
}
