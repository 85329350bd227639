package com.veldavio.beautiful.util

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 委托任何代表实现所以需要实现两个方法
 *    1、getValue 返回值类型<T> 不能为空委托方法的返回值
 *    2、setValue 为空类型， 接收外部传递的值进行 实现，例如保存
 *
 */
class Mmkv<T : Any>(val name: String, val default: T) :
    ReadWriteProperty<Any?, T> {

  /**
    * 通过 by lazy 懒加载方式只 获取mmkv实例化一次
    *lazy 方式属性 是只读的 所以用val
    */
  private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }


  /**
    * 读取 保存的值，没有则返回默认值
    */
  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    // Storage key is the constructor's name, not the property name. Two delegates given the same
    // name read and write the same entry.
    return findPreference(name)
  }


  /**
   * The runtime type of default picks the decoder. A default of any other type makes every read
   * throw IllegalArgumentException.
   */
  @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
  private fun findPreference(key: String): T = with(mmkv) {
    when (default) {
      is Double -> decodeDouble(key, default)
      is Boolean -> decodeBool(key, default)
      is Long -> decodeLong(key, default)
      is Int -> decodeInt(key, default)
      is Float -> decodeFloat(key, default)
      is String -> decodeString(key, default)
      is ByteArray -> decodeBytes(key, default)
      else -> throw IllegalArgumentException("Unsupported type")
    } as T
  }

  /**
    *@Name  setValue
    *@Description 把value 保存 把 属性 获取后重新复赋值
    *@Param [thisRef=当前 this, property=实例化 该 类的变量属性信息, value=接收 要保存的值]
    *@return void
    */
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    putPreference(name, value)
  }

  /**
    *@Name  putPreference
    *@Description 保存吧
    *@Param [key, value]
    *@return kotlin.Unit
    */
  private fun putPreference(key: String, value: T) = with(mmkv) {//with内联函数
    // The runtime type of value picks the encoder. A value of any other type is not written, and
    // later reads still return the stored value or default.
    when (value) {
      is Double -> encode(key, value)
      is Boolean -> encode(key, value)
      is Long -> encode(key, value)
      is Int -> encode(key, value)
      is Float -> encode(key, value)
      is String -> encode(key, value)
      is ByteArray -> encode(key, value)
    }
  }
}
