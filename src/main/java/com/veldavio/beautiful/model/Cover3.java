package com.veldavio.beautiful.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.veldavio.beautiful.net.bean.response.ProducerIntroduction;

/**
 * One producer introduction on the cover page. Cover3Adapter picks the row layout from itemType.
 */
public class Cover3 implements MultiItemEntity {

    public int itemType;//数据类型

    public ProducerIntroduction mIntroduction;//作者简介

    public Cover3(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
