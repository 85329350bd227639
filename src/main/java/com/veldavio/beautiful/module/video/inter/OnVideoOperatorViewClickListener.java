/*
 * Receives clicks from a video's operator controls: single and double taps, favorite with its
 * attention flag, writing or opening comments, commodity and program.
 */
package com.veldavio.beautiful.module.video.inter;

public interface OnVideoOperatorViewClickListener {

    /**
     * 单击事件
     */
    void onSingleClick();

    /**
     * 双击事件
     */
    void onDoubleClick();

    void onClickFavorite(boolean isAttention);

    void onClickWriteComment();

    void onClickComment();

    void onClickCommodity();

    void onClickProgram();
}
