/*
 * Draft of one product review: the commodity, a score starting at 0, text starting empty, and
 * files to attach.
 */
package com.veldavio.beautiful.bean;

import com.veldavio.beautiful.net.bean.response.Commodity;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写评论
 */
public class CommentsBean {
    public Commodity mCommodity;//商品

    public float score = 0f;//商品评分
    public String commentContent = "";//评论内容
    public List<UpdataFile> mFiles = new ArrayList<>();

}
