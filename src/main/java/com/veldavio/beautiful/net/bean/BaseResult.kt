/*
 * Generic result holding a status flag, error code, error message and a nullable payload of type
 * T.
 */
package com.veldavio.beautiful.net.bean

data class BaseResult<T>(val resultStatus: Boolean, val errorCode: String, val errorMessage: String, val resultData: T?)
