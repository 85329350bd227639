package com.veldavio.beautiful.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.veldavio.beautiful.net.bean.response.CommodityResponse;

/**
 * One row of the shop's commodity grid: type 0 is the leading title row (no commodity), type 1 a
 * commodity.
 */
public class Information implements MultiItemEntity {

    private final int itemType;

    public CommodityResponse mResponse;//商品

    public Information(boolean isHead, CommodityResponse response) {
        itemType = isHead ? 0 : 1;
        mResponse = response;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
