package com.dallero.personalvpn.utilities.general

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import timber.log.Timber

object SentryUtilities {

    /**
     * Reports the exception with a message, a level and the reporting class; nothing is sent
     * while Sentry is not set up.
     */
    fun sendEvent(message: String, level: SentryLevel, className: String, e: Exception) {
        Timber.d("$className: $message ${e.message}")
        val event = SentryEvent(e)
        event.message = Message().apply { this.message = message }
        event.level = level
        event.setTag("class", className)
        Sentry.captureEvent(event)
    }
}
