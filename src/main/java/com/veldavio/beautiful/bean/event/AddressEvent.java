package com.veldavio.beautiful.bean.event;

/**
 * 选择收货地址刷新订单和结算
 */
public class AddressEvent {
}
