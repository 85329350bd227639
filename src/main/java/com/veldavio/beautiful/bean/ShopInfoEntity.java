/*
 * One row of a shop page for a multi-type list adapter; itemType, fixed at construction and
 * returned by getItemType, picks which of the six row kinds is shown.
 */
package com.veldavio.beautiful.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.net.bean.response.Introduction;
import com.veldavio.beautiful.net.bean.response.ShopInfoBean;

public class ShopInfoEntity implements MultiItemEntity {
    /**
     * These values serve only as distinct type tags; their size and order mean nothing.
     */
    public static final int SHOP_INFO_LOGO = 672;//空头像
    public static final int SHOP_INFO_MAKING_LEFT = 50;//制作过程左
    public static final int SHOP_INFO_MAKING_RIGHT = 71;//制作过程右
    public static final int SHOP_INFO_INTRODUCE = 118;//作者简介
    public static final int SHOP_INFO_GOODS_TITLE = 682;//分类标题
    public static final int SHOP_INFO_GOODS = 728;//商品

    public int itemType;//数据类型

    public String producerName;//生产商

    public ShopInfoBean mDetail;//店铺详情
    public Introduction mIntroduction;//作者简介
    public Commodity mCommodity;//商品
    /**
     * Starts false, so a row's details begin hidden until something sets this flag.
     */
    public boolean isShow = false;//是否显示明细

    public ShopInfoEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
