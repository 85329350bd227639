/*
 * Response bean holding storage access credentials, security token, expiry, bucket, endpoint and
 * CDN values; every field is var.
 */
package com.veldavio.beautiful.net.bean.response

data class OssInfo(
    var accesskeyId: String,
    var accesskeySecret: String,
    var securityToken: String,
    var expiration: String,
    var requestId: String,
    var bucketName: String,
    var endpoint: String,
    var cdn: String
)
