/*
 * Immutable category record pairing an integer id with a name and icon string.
 */
package com.veldavio.beautiful.net.bean.response

data class Category(
    val categoryIcon: String,
    val categoryId: Int,
    val categoryName: String
)
