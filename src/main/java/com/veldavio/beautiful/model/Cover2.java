package com.veldavio.beautiful.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.veldavio.beautiful.net.bean.response.ProduceProcesse;

/**
 * One production step on the cover page. Cover2Adapter picks the row layout from itemType.
 */
public class Cover2 implements MultiItemEntity {

    public int itemType;//数据类型

    public ProduceProcesse mProcesse;//制作过程

    public Cover2(int itemType) {
        this.itemType = itemType;
    }

    public void setProcesse(ProduceProcesse processe) {
        mProcesse = processe;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
