/*
 * Stores a ConnectionState in Room as its rawValue string and reads it back, turning any value
 * that matches no rawValue into DISCONNECTED rather than null.
 */
package com.dallero.personalvpn.data.converters

import androidx.room.TypeConverter
import com.dallero.personalvpn.model.enums.ConnectionState

class ConnectionStateTypeConverters {
    @TypeConverter
    fun toRawValue(value: ConnectionState?): String? = value?.rawValue

    @TypeConverter
    fun toTransformedValue(value: String?): ConnectionState =
        ConnectionState.values().firstOrNull { it.rawValue == value } ?: ConnectionState.DISCONNECTED
}
