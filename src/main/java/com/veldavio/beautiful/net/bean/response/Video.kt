/*
 * Immutable video metadata paired with mutable counters and collect status that callers update in
 * place.
 */
package com.veldavio.beautiful.net.bean.response

/**
 * Equality and hashCode include the var counters, so they change when a counter changes.
 */
data class Video(
    val bgMusicUrl: String,
    val bgMusicName: String,
    var commentNum: Int,
    var commodityNum: Int,
    val coverUrl: String,
    val description: String,
    var collectNum: Int,
    var collectStatus: Boolean,
    val nickname: String,
    val publishTime: String,
    val videoId: Int,
    val videoType: String,
    val videoUrl: String,
    var totalShowNum: Int
)
