package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

/**
 * Every field is a String or primitive, so Java serialization succeeds. commodityId is Long here
 * but Int in CommodityResponse, so copying an id between them needs an explicit conversion.
 */
data class CommodityDetail(
    val categoryName: String,//分类名
    val commodityCover: String,//商品封面
    val commodityDescription: String,//商品描述
    val commodityId: Long,//商品id
    val commodityName: String,//商品名字
    val commodityPicture: String,//商品图片路径
    val commodityPrice: Double,//商品价格
    val cultureBackgroundUrl: String,//文化背景url
    val cultureName: String,
    val introductionVideoUrl: String,//介绍视频url
    val introductionVideoCoverUrl: String,//介绍视频封面
    val producerIntroduction: String,//非遗传承人介绍
    val producerName: String,// 非遗传承人名字
    val shopId: Int,//店铺id
    val shopName: String,//店铺名字
    val shopPictureUrl: String,//店铺图片
    val shortProcuerName: String, //非遗传承人简称
    val stockNum: Int //库存
):Serializable
