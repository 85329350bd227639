/*
 * Holds the app's user profile, access token, VIP and pay flags, pay type, search history and
 * province list in properties delegated to Mmkv under the keys above, each with the default shown.
 * Callers reach the one shared object through instance. Profiles and lists are written as JSON
 * strings and parsed back with Gson on every read, so the stored string is the only state.
 * Clearing the token or history writes an empty string, which the readers treat as no data.
 */
package com.veldavio.beautiful.base

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.veldavio.beautiful.bean.ProvinceBean
import com.veldavio.beautiful.net.bean.response.ProfileResponse
import com.veldavio.beautiful.util.GsonExt
import com.veldavio.beautiful.util.GsonUtil
import com.veldavio.beautiful.util.Mmkv

/**
 *  存到mmkv中的数据
 */
const val MMKV_USER_INFO = "mmkv_user_info"
const val MMKV_OSS_BEAN = "mmkv_oss_bean"
const val MMKV_ACCESS_TOKEN = "accessToken"  //token
const val MMKV_HISTORY = "mmkv_history" //历史搜索记录
const val MMKV_IS_VIP = "mmkv_is_vip" //是否vip
const val MMKV_PROVINCE = "mmkv_province"//全部省和市
const val MMKV_PAY_TYPE = "mmkv_pay_type"//支付类型

class DataManager private constructor() {
    var province: String by Mmkv(MMKV_PROVINCE, "")
    var userInfo: String by Mmkv(MMKV_USER_INFO, "")
    var ossBean: String by Mmkv(MMKV_OSS_BEAN, "")
    var accessToken: String by Mmkv(MMKV_ACCESS_TOKEN, "")
    var mHistory: String by Mmkv(MMKV_HISTORY, "")
    var mIsVip: Boolean by Mmkv(MMKV_IS_VIP, false)
    var mPayVip: Boolean by Mmkv("MMKV_PAY_VIP", false)
    var mPayType: Int by Mmkv(MMKV_PAY_TYPE, -1)//支付类型

    companion object {
        // SYNCHRONIZED lazy init creates a single instance even on concurrent first access, and
        // the private constructor leaves this as the only way to get one.
        val instance: DataManager by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) { DataManager() }
    }

    /**
     * 保存用户信息
     */
    fun saveUser(any: ProfileResponse) {
        // getUser reads this back with GsonExt.gson instead of GsonUtil, so both must map
        // ProfileResponse fields the same way.
        userInfo =
            GsonUtil.gToJson(any)
    }

    /**
     * 保存是否vip
     */
    fun saveIsVip(isVip: Boolean) {
        mIsVip = isVip
    }

    fun saveToken(token: String) {
        accessToken = token
    }

    fun closeToken() {
        accessToken = ""
    }

    /**
     * 保存历史搜索记录
     */
    fun saveHistory(history: String) {
        mHistory = history
    }

    /**
     * 获取历史搜索记录
     */
    fun getHistory(): List<String> {
        val list: ArrayList<String> = ArrayList()
        // The empty default, also written by closeHistory, gives an empty list without parsing.
        // Otherwise mHistory must be a JSON array: ["a","b"] gives the list a, b, while anything
        // else makes parsing or asJsonArray throw.
        if (mHistory.isNotEmpty()) {
            var element: JsonElement = JsonParser.parseString(mHistory)
            var asJsonArray = element.asJsonArray
            for (jsonElement in asJsonArray) {
                var fromJson = GsonExt.gson.fromJson<String>(
                    jsonElement,
                    object : TypeToken<String>() {}.type
                )
                list.add(fromJson)
            }
        }
        return list
    }

    fun closeHistory() {
        mHistory = ""
    }

    fun saveProvince(provinceJson: String) {
        province = provinceJson
    }

    fun getProvinceList(): ArrayList<ProvinceBean> {
        var fromJson = GsonExt.gson.fromJson<ArrayList<ProvinceBean>>(
            province,
            object : TypeToken<ArrayList<ProvinceBean>>() {}.type
        )
        // Gson returns null for empty input, as when no province was saved, so the empty list
        // covers that case.
        return fromJson ?: ArrayList()
    }

    /**
     * Returns null while userInfo is still empty.
     */
    fun getUser(): ProfileResponse? {
        return GsonExt.gson.fromJson(
            userInfo,
            object : TypeToken<ProfileResponse>() {}.type
        )

    }

    fun setPayType(type: Int) {
        mPayType = type
    }

    fun savePayVip(payVip: Boolean) {
        mPayVip = payVip
    }

    fun getPayType(): Int = mPayType

}
