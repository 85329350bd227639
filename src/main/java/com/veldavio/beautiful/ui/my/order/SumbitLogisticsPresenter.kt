/*
 * Sends an order's delivery entries through the repository and, on success, has the activity
 * confirm and close.
 */
package com.veldavio.beautiful.ui.my.order

import com.veldavio.beautiful.base.mvp.BasePresenter
import com.veldavio.beautiful.net.BaseSubscriber
import com.veldavio.beautiful.net.bean.BaseResult
import com.veldavio.beautiful.net.bean.request.OrderDeliverRequest

class SumbitLogisticsPresenter(): BasePresenter<SumbitLogisticsActivity>() {
    fun sendDeliver(orderId: Int, data: List<OrderDeliverRequest>){
        // Only onSuccess is overridden here; any other result is left to BaseSubscriber.
        dataCompose(mRepository.mineOrdersOrderIdDeliver(orderId, data), object : BaseSubscriber<BaseResult<Any>>(mView){
            override fun onSuccess(data: BaseResult<Any>) {
                mView.showSuccess()
            }

        })

    }
}
