/*
 * Holds one shared Gson built with default builder settings.
 */
package com.veldavio.beautiful.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonExt {


    val gson: Gson = GsonBuilder().create()

}
