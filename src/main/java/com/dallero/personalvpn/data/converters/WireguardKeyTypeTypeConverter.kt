/*
 * Stores a WireguardKeyType in Room as its integer rawValue; reading returns the first constant
 * with that rawValue, or null when none matches.
 */
package com.dallero.personalvpn.data.converters

import androidx.room.TypeConverter
import com.dallero.personalvpn.model.enums.WireguardKeyType

class WireguardKeyTypeTypeConverter {
    @TypeConverter
    fun toRawValue(value: WireguardKeyType?): Int? = value?.rawValue

    @TypeConverter
    fun toTransformedValue(value: Int?): WireguardKeyType? =
        WireguardKeyType.values().firstOrNull { it.rawValue == value }
}
