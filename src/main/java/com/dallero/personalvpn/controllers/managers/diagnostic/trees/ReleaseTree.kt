package com.dallero.personalvpn.controllers.managers.diagnostic.trees

import android.content.Context
import android.util.Log
import com.dallero.personalvpn.controllers.managers.diagnostic.DiagnosticLogManager
import com.dallero.personalvpn.utilities.general.DateTimeUtilities
import timber.log.Timber

/**
 * Writes every log line to the debug log file, and lines of INFO and above also to the application
 * log, which the diagnostics screen shows live and support emails attach.
 */
class ReleaseTree(context: Context) : Timber.Tree() {

    private val diagnosticLogManager by lazy { DiagnosticLogManager(context.applicationContext) }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val line = "${DateTimeUtilities.currentTime} $message\n"
        if (priority >= Log.INFO) diagnosticLogManager.writeApplicationLog(line)
        diagnosticLogManager.writeDebugLog(line)
    }
}
