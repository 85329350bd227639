/*
 * Holds feedback text, a contact way and the pictures as a single string.
 */
package com.veldavio.beautiful.net.bean.request

data class FeedbackRequest(val feedbackContent: String, val contactWay: String, val pictures: String)
