package com.veldavio.beautiful.module.shooting.module.record.constant;

/**
 * Two string keys: an action for dialog visibility changes and the extra that carries the flag.
 */
public interface CommonConstant {
    String EXTRA_DIALOG_VISIBLE = "extra.visible";
    String ACTION_DIALOG_VISIBLE_CHANGE = "action.video.effect.show";
}
