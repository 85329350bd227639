/*
 * Province holding its cities, shown in the picker by its name.
 */
package com.veldavio.beautiful.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * 省
 */

data class ProvinceBean(
    var name: String,
    var city: MutableList<CityBean>
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }

}
