/*
 * Holds a file's link and its name as two plain strings.
 */
package com.veldavio.beautiful.net.bean.response

data class UploadResponse(
    val fileLink: String,
    val fileName: String
)
