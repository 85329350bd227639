/*
 * Builds Retrofit instances that parse JSON with Gson and return RxJava 2 types. getInstance keeps
 * one lazily created factory for the whole process. Its base URL comes from the beautiful.api.base
 * system property, or from API_ROBOT_BASE when that property is unset. createApi is separate: it
 * builds a new, uncached RobotService for whatever base URL it is given.
 */
package com.veldavio.beautiful.net

import com.veldavio.beautiful.net.service.RobotService

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * retrofit生产类
 */
class RetrofitFactory private constructor(client: OkHttpClient) {
    private val retrofit: Retrofit

    init {
        // The system property is read only once, when the singleton is built, so changing it later
        // has no effect on services created afterwards.
        this.retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("beautiful.api.base", API_ROBOT_BASE))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
    }

    fun <T> create(service: Class<T>): T {
        return this.retrofit.create(service)
    }

    companion object {
        @Volatile
        private var instance: RetrofitFactory? = null
        const val API_ROBOT_BASE = "https://api.shop.example/"

        fun getInstance(client: OkHttpClient): RetrofitFactory {
            if (instance == null) {
                synchronized(RetrofitFactory::class) {
                    if (instance == null) {
                        instance = RetrofitFactory(client)
                    }
                }
            }
            return instance!!
        }

        /**
         * 单独创建 RobotService 类
         *
         * @param baseUrl 切换的url地址
         */
        fun createApi(baseUrl: String, client: OkHttpClient): RobotService {
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
            return retrofit.create(RobotService::class.java)
        }
    }
}
