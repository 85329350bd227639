/*
 * Fetches the express company list through the repository and hands resultData to the activity's
 * showList. A null response passes null, which leaves the list empty.
 */
package com.veldavio.beautiful.ui.my.order

import com.veldavio.beautiful.base.mvp.BasePresenter
import com.veldavio.beautiful.net.BaseSubscriber
import com.veldavio.beautiful.net.bean.BaseResult
import com.veldavio.beautiful.net.bean.response.ExpressesResponse

class LogisticsNamePresenter : BasePresenter<LogisticsNameActivity>() {
    fun commonExpresses() {
        dataCompose(mRepository.commonExpresses(), object : BaseSubscriber<BaseResult<List<ExpressesResponse>>>(mView) {
            override fun onSuccess(data: BaseResult<List<ExpressesResponse>>?) {
                mView.showList(data?.resultData)
            }
        })
    }
}
