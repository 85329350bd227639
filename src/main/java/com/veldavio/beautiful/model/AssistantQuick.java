package com.veldavio.beautiful.model;

import androidx.annotation.DrawableRes;

/**
 * A quick-reply chip of the assistant chat; icon 0 means a chip without an icon.
 */
public class AssistantQuick {

    private final String text;
    @DrawableRes
    private final int icon;

    public AssistantQuick(String text, @DrawableRes int icon) {
        this.text = text;
        this.icon = icon;
    }

    public AssistantQuick(String text) {
        this(text, 0);
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }
}
