package com.veldavio.beautiful.module.shooting.module.record.constant;

/**
 * Recording duration bounds, 15000 and 5000, the same values RecordVideoActivity uses as intent
 * defaults.
 */
public interface RecordDefaultConfig {
    /**
     * 视频最大时长
     */
    int MAX_DURATION = 15 * 1000;
    /**
     * 视频最小时长
     */
    int MIN_DURATION = 5 * 1000;
}
