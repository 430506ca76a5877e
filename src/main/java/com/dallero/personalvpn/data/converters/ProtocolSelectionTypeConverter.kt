package com.dallero.personalvpn.data.converters

import androidx.room.TypeConverter
import com.dallero.personalvpn.model.enums.ProtocolType

class ProtocolSelectionTypeConverter {
    @TypeConverter
    fun toRawValue(value: ProtocolType?): String? = value?.rawValue

    /**
     * 'ipsec' is the value rows written before WireGuard (and the column default) hold.
     */
    @TypeConverter
    fun toTransformedValue(value: String?): ProtocolType? = when (value) {
        null -> null
        "ipsec" -> ProtocolType.IKEv2
        else -> ProtocolType.values().firstOrNull { it.rawValue == value } ?: ProtocolType.NONE
    }
}
