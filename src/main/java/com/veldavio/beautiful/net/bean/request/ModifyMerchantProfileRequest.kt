/*
 * Holds five non-null strings for shop, contact, address and licence picture.
 */
package com.veldavio.beautiful.net.bean.request

data class ModifyMerchantProfileRequest(
   val shopName:String,
   val contactName:String,
   val contactPhone:String,
   val detailAddress:String,
   val licencePicture:String,
)
