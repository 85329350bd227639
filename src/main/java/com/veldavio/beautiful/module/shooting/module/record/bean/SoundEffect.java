package com.veldavio.beautiful.module.shooting.module.record.bean;

import androidx.annotation.DrawableRes;

/**
 * One voice-changer or reverb choice of the sound effect panel; `type` is the value handed to the
 * recorder.
 */
public class SoundEffect {
    private final String name;
    @DrawableRes
    private final int iconRes;
    private final int type;

    public SoundEffect(String name, @DrawableRes int iconRes, int type) {
        this.name = name;
        this.iconRes = iconRes;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getType() {
        return type;
    }
}
