/*
 * Stores a ServiceStatus in Room as its rawValue string; reading returns the first constant whose
 * rawValue matches, or null when none matches.
 */
package com.dallero.personalvpn.data.converters

import androidx.room.TypeConverter
import com.dallero.personalvpn.model.enums.ServiceStatus

class ServiceStatusTypeConverter {
    @TypeConverter
    fun toRawValue(value: ServiceStatus?): String? = value?.rawValue

    @TypeConverter
    fun toTransformedValue(value: String?): ServiceStatus? =
        ServiceStatus.values().firstOrNull { it.rawValue == value }
}
