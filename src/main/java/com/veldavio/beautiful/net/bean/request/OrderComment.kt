/*
 * Wraps a list of OrderCommentRequest items in a var, so it can be replaced.
 */
package com.veldavio.beautiful.net.bean.request

data class OrderComment (
    var comments:List<OrderCommentRequest>
)
