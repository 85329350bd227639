/*
 * Gives each model subclass an mService built at construction: an OkHttp client from the
 * application context goes to the shared RetrofitFactory, which creates the Service type found by
 * reflection.
 */
package com.veldavio.beautiful.net

import com.veldavio.beautiful.BeautifulApplication
import com.veldavio.beautiful.net.ok.OkHttpManager

import java.lang.reflect.ParameterizedType

/**
 * 代表model的基类
 */
open class BaseImpl<Service> {
    /**
     * 获取retrofit实现的API service
     */
    protected var mService: Service

    constructor() {
        val okHttpClient = OkHttpManager.INSTANCE.initOkHttpClient(BeautifulApplication.getInstance().applicationContext)
        mService = RetrofitFactory.getInstance(okHttpClient).create(serviceClass)
    }

    /**
     * 目的是为了获取类[Service]作为范型传入到当前类
     */
    @Suppress("UNCHECKED_CAST")
    private val serviceClass: Class<Service>
        get() {
            // 通过反射获取类class
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            // Works only when the direct subclass names a concrete class, e.g.
            // BaseImpl<RobotService>; otherwise the cast fails.
            return type as Class<Service>
        }
}
