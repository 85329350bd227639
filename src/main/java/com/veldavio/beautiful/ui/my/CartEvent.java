package com.veldavio.beautiful.ui.my;

/**
 * 下单后刷新购物车
 */
public class CartEvent {
}
