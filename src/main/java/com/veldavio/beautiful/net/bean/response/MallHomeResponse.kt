/*
 * Mall home payload holding a list of categories and a list of commodities.
 */
package com.veldavio.beautiful.net.bean.response

data class MallHomeResponse(
    val categories: List<Category>,
    val commodities: List<Commodity>
)
