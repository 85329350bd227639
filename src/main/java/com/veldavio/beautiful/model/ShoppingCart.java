package com.veldavio.beautiful.model;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.veldavio.beautiful.net.bean.response.Commodity;

import java.io.Serializable;

/**
 * One row of the cart: a shop header (isHead) or one commodity of that shop. Serializable, because
 * the chosen rows travel to the confirm page inside ShoppingIntent.
 */
public class ShoppingCart extends JSectionEntity implements Serializable {

    public boolean isHead;//是否店铺头
    public boolean isAll;//店铺全选
    public boolean enabledStatus;//店铺是否可用
    public int shopId;
    public String shopName;
    public Commodity mCommodities;//商品

    public ShoppingCart(boolean isHead) {
        this.isHead = isHead;
    }

    @Override
    public boolean isHeader() {
        return isHead;
    }
}
