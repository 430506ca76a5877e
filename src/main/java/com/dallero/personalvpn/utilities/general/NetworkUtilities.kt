/*
 * Opens a URL in whichever app handles ACTION_VIEW for it, and logs when none exists.
 */
package com.dallero.personalvpn.utilities.general

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

object NetworkUtilities {

    fun openWebURL(context: Context, url: String) {
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d("No browser found to open $url")
        }
    }
}
