/*
 * Stores a DnsType in Room as its rawValue string; reading, a value that matches no rawValue falls
 * back to SECURE.
 */
package com.dallero.personalvpn.data.converters

import androidx.room.TypeConverter
import com.dallero.personalvpn.model.enums.DnsType

class DnsaSelectionTypeConverter {
    @TypeConverter
    fun toRawValue(value: DnsType?): String? = value?.rawValue

    @TypeConverter
    fun toTransformedValue(value: String?): DnsType =
        DnsType.values().firstOrNull { it.rawValue == value } ?: DnsType.SECURE
}
