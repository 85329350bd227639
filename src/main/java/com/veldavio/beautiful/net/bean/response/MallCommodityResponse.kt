package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

/**
 * description ：商品详情
 */
data class MallCommodityResponse(
    val commodityDetail: CommodityDetail,
    val produceProcesses: List<ProduceProcesse>,
    val producerIntroductions: List<ProducerIntroduction>,
    val culture: List<Culture>
) : Serializable
