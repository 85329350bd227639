package com.veldavio.beautiful.bean.event;

/**
 * 发订单支付完成事件
 */
public class OrderEvents {
}
