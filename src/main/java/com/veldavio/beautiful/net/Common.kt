/*
 * Holds fixed string codes sent in API calls, such as order statuses, ALI, WX, BALANCE and video
 * types, plus the paging defaults.
 */
package com.veldavio.beautiful.net

class Common {
    companion object {
        const val COMMODITY = "COMMODITY"
        const val ALI = "ALI"
        const val WX = "WX"
        const val UNPAID = "UNPAID"
        const val WAIT_DELIVER = "WAIT_DELIVER"
        const val WAIT_TAKE = "WAIT_TAKE"
        const val WAIT_COMMENT = "WAIT_COMMENT"
        const val FINISHED = "FINISHED"
        const val CANCELED = "CANCELED"
        const val WAIT_CONFIRM = "WAIT_CONFIRM"
        const val AGREE = "AGREE"
        const val REJECT = "REJECT"
        /**
         * Has the same value as WX, so either constant produces an identical request.
         */
        const val THREE_TYPE_WX = "WX"
        const val THREE_TYPE_QQ = "QQ"
        const val VIDEO = "VIDEO"
        const val COMMON = "COMMON"
        const val BALANCE = "BALANCE"
        /**
         * The first page number is 1, not 0.
         */
        const val REQUEST_PAGE_NO = 1
        const val REQUEST_PAGE_SIZE = 10
        const val PASSWORD = "PASSWORD"
        const val VALIDATE_CODE = "VALIDATE_CODE"
        const val CULTURAL_HERITAGE = "CULTURAL_HERITAGE"
        const val H_NAME = "H_NAME"
    }
}
