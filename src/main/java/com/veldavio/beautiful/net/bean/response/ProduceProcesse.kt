/*
 * Serializable record of a titled entry in three parts; part3Urls is one String, not a list.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

data class ProduceProcesse(
    val part1Url: String,//	文字封面url
    val part2Description: String,//	文字描述
    val part3Urls: String,//	文字封面url
    val title: String //    标题
) : Serializable
