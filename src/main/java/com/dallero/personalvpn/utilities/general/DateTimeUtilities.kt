package com.dallero.personalvpn.utilities.general

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 *
 * Utility class to perform all operations related to date and time
 *
 * Can be used like - Output:
 * Check in DateTime: ${DateTimeUtilities.currentTime}
 * Time Zone is: ${DateTimeUtilities.getTimeZone()}
 *
 * */

object DateTimeUtilities {
    private const val DEFAULT_DATE_TIME_PATTERN = "dd-MM-yyyy hh:mm:ss"
    private const val DEFAULT_TIME_ZONE_PATTERN = "ZZZZ"

    /**
     * A single shared formatter is created with the default locale when the object is first used.
     */
    private var DEFAULT_DATE_TIME_FORMAT =
        SimpleDateFormat(DEFAULT_DATE_TIME_PATTERN, Locale.getDefault())

    /*
    * Get current date time based on default pattern
    * */
    val currentTime: String get() {
        return DEFAULT_DATE_TIME_FORMAT.format(Date())
    }

    /*
    * Get current time zone based on default time zone pattern
    * */
    fun getTimeZone(): String {
        // A new formatter is created on every call, so it picks up the current default time zone.
        val simpleDateFormat =
            SimpleDateFormat(DEFAULT_TIME_ZONE_PATTERN, Locale.getDefault())
        // The millisecond Long is accepted as a Number by format.
        return simpleDateFormat.format(System.currentTimeMillis())
    }
}
