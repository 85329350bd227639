package com.veldavio.beautiful.net.bean.response

/**
 * description ：商家介绍
 */
data class Introduction(
    val description: String,
    val introductionId: Int,
    val pictures: String
)
