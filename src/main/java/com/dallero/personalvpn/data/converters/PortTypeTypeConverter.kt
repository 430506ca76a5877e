/*
 * Stores a PortType in Room as its rawValue string; reading, a value that matches no rawValue
 * falls back to AUTOMATIC instead of null.
 */
package com.dallero.personalvpn.data.converters

import androidx.room.TypeConverter
import com.dallero.personalvpn.model.enums.PortType

class PortTypeTypeConverter {
    @TypeConverter
    fun toRawValue(value: PortType?): String? = value?.rawValue

    @TypeConverter
    fun toTransformedValue(value: String?): PortType =
        PortType.values().firstOrNull { it.rawValue == value } ?: PortType.AUTOMATIC
}
