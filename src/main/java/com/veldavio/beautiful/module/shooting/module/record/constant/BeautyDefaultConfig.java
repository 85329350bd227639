package com.veldavio.beautiful.module.shooting.module.record.constant;

/**
 * Default beauty levels and the default style index, kept as shared interface constants.
 */
public interface BeautyDefaultConfig {
    int BEAUTY_WHITENING_DEFAULT_LEVEL = 1;
    int BEAUTY_DEFAULT_LEVEL = 4;
    int BEAUTY_DEFAULT_STYLE = 0;
}
