package com.veldavio.beautiful.module.shooting.module.record.bean;

import androidx.annotation.DrawableRes;

import com.tencent.liteav.demo.beauty.model.ItemInfo;

/**
 * One beauty style of the effect panel, shown by `VideoEffectAdapter` with its own name and icon;
 * `type` is the beauty style handed to the recorder, -1 for none.
 */
public class VideoEffect extends ItemInfo {
    private final int type;

    public VideoEffect(String name, @DrawableRes int iconRes, int type) {
        super(name, iconRes);
        this.type = type;
    }

    public String getName() {
        return getItemName();
    }

    public int getIconRes() {
        return getItemIconNormal();
    }

    public int getType() {
        return type;
    }
}
