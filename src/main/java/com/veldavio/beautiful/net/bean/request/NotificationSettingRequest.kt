/*
 * Holds five independent Boolean switches; each must be given, as none has a default.
 */
package com.veldavio.beautiful.net.bean.request

data class NotificationSettingRequest(
    val pushSwitch:Boolean,
    val likeSwitch:Boolean,
    val commentSwitch:Boolean,
    val followSwitch:Boolean,
    val mallSwitch:Boolean
)
