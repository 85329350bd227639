/*
 * Mutable data holder pairing an image string with a ConfigureBean value.
 */
package com.veldavio.beautiful.net.bean.response

data class Ocrapi(
    var image: String,
    var configure: ConfigureBean
)
