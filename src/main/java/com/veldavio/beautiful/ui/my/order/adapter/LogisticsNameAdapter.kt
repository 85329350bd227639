/*
 * Binds LogisticsEntity rows into two layouts: headers show their title and children show the
 * express name. Each entity's isHeader decides which layout a row gets.
 */
package com.veldavio.beautiful.ui.my.order.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldavio.beautiful.R

/**
 * 快递
 */
class LogisticsNameAdapter(data: MutableList<LogisticsEntity>?) :
    BaseSectionQuickAdapter<LogisticsEntity, BaseViewHolder>(
        R.layout.recycle_item_add_logistics_head,
        R.layout.recycle_item_add_logistics_child, data
    ) {

    override fun convert(holder: BaseViewHolder, item: LogisticsEntity) {
        // A null item gives a null expressName, which is passed to setText unchanged.
        holder.setText(R.id.tv_value, item.item?.expressName)
    }

    override fun convertHeader(helper: BaseViewHolder, item: LogisticsEntity) {
        helper.setText(R.id.tv_head, item.title)
    }
}
