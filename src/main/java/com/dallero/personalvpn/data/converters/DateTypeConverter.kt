/*
 * Stores a Date in Room as epoch milliseconds from Date.time, keeping null as null both ways.
 */
package com.dallero.personalvpn.data.converters

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {
    @TypeConverter
    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toLong(value: Date?): Long? = value?.time
}
