/*
 * Stores a Boolean in Room as 1 or 0; reading, any nonzero integer means true.
 */
package com.dallero.personalvpn.data.converters

import androidx.room.TypeConverter

class BooleanTypeConverter {
    @TypeConverter
    fun toInt(value: Boolean): Int = if (value) 1 else 0

    @TypeConverter
    fun toBoolean(value: Int): Boolean = value != 0
}
