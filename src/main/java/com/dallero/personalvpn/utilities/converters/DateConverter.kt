package com.dallero.personalvpn.utilities.converters

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Converts the server's ISO-8601 UTC dates (for example 2030-01-31T00:00:00Z) to epoch
 * milliseconds, and epoch milliseconds to a date for display.
 */
object DateConverter {
    private const val SERVER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
    private const val DISPLAY_DATE_PATTERN = "dd MMM yyyy"

    /**
     * An empty or unparsable date gives 0.
     */
    fun dateStringToLong(dateString: String): Long {
        val format = SimpleDateFormat(SERVER_DATE_PATTERN, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(dateString)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    fun dateLongToString(date: Long): String {
        return SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale.getDefault()).format(Date(date))
    }
}
