package com.veldavio.beautiful.bean

/**
 * 市
 */

data class CityBean(
    var name: String,
    var area: MutableList<String>
)
