/*
 * Returns a language-country tag for the device's current default locale, logging the locale's
 * parts first.
 */
package com.dallero.personalvpn.utilities.general

import java.util.Locale
import timber.log.Timber

object LocaleUtilities {

  fun getDefaultLocaleIdentifier(): String {
    @Suppress("LocaleID")
    val defaultLocale = Locale.getDefault()
    return defaultLocale.apply {
      Timber.d(
        "Language: ${this.language}, Country: ${this.country}, Locale: ${this.displayName}"
      )
    }.run {
      // For example, "en" and "US" give "en-US". If either part is empty, the function returns the
      // display name instead, such as "French".
      if (this.language.isNotEmpty() && this.country.isNotEmpty()) {
        "${this.language}-${this.country}"
      } else {
        this.displayName
      }
    }
  }
}
