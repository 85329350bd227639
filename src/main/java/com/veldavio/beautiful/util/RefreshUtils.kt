/*
 * Attaches both the pull-to-refresh and the load-more listener to a SmartRefreshLayout in one
 * call.
 */
package com.veldavio.beautiful.util

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

object RefreshUtils {

    fun setListener(
        refreshLayout: SmartRefreshLayout,
        onRefreshListener: OnRefreshListener,
        loadMoreListener: OnLoadMoreListener
    ) {
        // Both listeners are non-null parameters, so callers must supply one for each gesture.
        refreshLayout.setOnRefreshListener(onRefreshListener)
        refreshLayout.setOnLoadMoreListener(loadMoreListener)
    }
}
