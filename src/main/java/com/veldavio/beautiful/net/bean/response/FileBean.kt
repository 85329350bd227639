/*
 * Mutable file name and link pair, both required since neither has a default.
 */
package com.veldavio.beautiful.net.bean.response

data class FileBean(
    var fileName:String, var fileLink:String
)
