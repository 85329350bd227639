/*
 * Groups a shop's name and text strings with a list of Introduction entries; generated equals
 * compares every field, including that list.
 */
package com.veldavio.beautiful.net.bean.response

data class ShopInfo(
    val cultureUrl: String,
    val introductions: List<Introduction>,
    val paintingUrl: String,
    val producerName: String,
    val producerTitle: String,
    val shopIntroduction: String,
    val shopName: String,
    val titleAndName: String
)
