package com.dallero.personalvpn.utilities.formatters

/**
Formatter for service information such as usernames.
 */
object ServiceInformationFormatter {

    /*
    * Format supplied username by removing W\ prefix from it
    * */
    fun serviceDisplayUsernameFormatter(username: String) : String {
        var result = username
        // Only one leading W\ is removed; for example W\name becomes name, and any other string is
        // returned unchanged.
        if (result.startsWith("W\\")) {
            result = result.substring(2)
        }
        return result
    }
}
