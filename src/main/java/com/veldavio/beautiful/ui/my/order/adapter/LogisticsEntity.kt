/*
 * Holds one row of a sectioned express list: either a header with a title or a child carrying an
 * ExpressesResponse.
 */
package com.veldavio.beautiful.ui.my.order.adapter

import com.chad.library.adapter.base.entity.SectionEntity
import com.veldavio.beautiful.net.bean.response.ExpressesResponse

/**
 * 快递
 */
class LogisticsEntity(
    var isHead: Boolean = false,
    var title: String,
    var item: ExpressesResponse?
) : SectionEntity {

    override val isHeader: Boolean
        get() = isHead
}
