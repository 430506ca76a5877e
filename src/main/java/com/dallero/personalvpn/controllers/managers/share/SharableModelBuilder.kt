package com.dallero.personalvpn.controllers.managers.share

import android.content.Context
import android.net.Uri

import com.dallero.personalvpn.controllers.managers.diagnostic.DiagnosticLogManager
import com.dallero.personalvpn.model.common.EmailModel
import com.dallero.personalvpn.model.common.SharableModel
import com.dallero.personalvpn.model.enums.LogType
import com.dallero.personalvpn.utilities.general.ProviderUtilities

import java.io.File

import timber.log.Timber

/**
 * Contains methods to prepare predefined [SharableModel] instances.
 */
object SharableModelBuilder {

    /**
     * Creates a list of content Uri out of stored log files on the disk.
     *
     * @return the list of attachment Uris.
     */
    private fun getLogFileUris(context: Context): ArrayList<Uri> {
        val attachmentUris = ArrayList<Uri>()
        // Attachments are collected in a fixed order: application log, debug log, then the ipsec
        // log. Any exception stops collection but keeps the Uris already added, so callers get a
        // partial list instead of an error.
        try {
            // Attach application and debug logs
            val diagnosticLogManager = DiagnosticLogManager(context.applicationContext)
            var absoluteLogPath = diagnosticLogManager.getLogFilePath(LogType.APPLICATION)
            Timber.d("Application log file path: $absoluteLogPath")
            var attachmentUri = ProviderUtilities.getFileContentUri(context, absoluteLogPath)
            Timber.d("Application log uri: ${attachmentUri}.")
            // A path that yields no content Uri is skipped rather than failing the whole list.
            if (attachmentUri != null) {
                attachmentUris.add(attachmentUri)
            }
            absoluteLogPath = diagnosticLogManager.getLogFilePath(LogType.DEBUG)
            Timber.d("Debug log file path: $absoluteLogPath")
            attachmentUri = ProviderUtilities.getFileContentUri(context, absoluteLogPath)
            Timber.d("Debug log uri: ${attachmentUri}.")
            if (attachmentUri != null) {
                attachmentUris.add(attachmentUri)
            }

            // Attach Ipsec log
            val logFolder = context.filesDir
            val logFile = File(logFolder, "ipsec.log")
            // A missing or zero-length ipsec log is left out so no empty file is attached.
            if (logFile.exists() && logFile.length() > 0) {
                absoluteLogPath = logFile.path
                Timber.d("Ipsec log file path: ${absoluteLogPath}.")
                attachmentUri = ProviderUtilities.getFileContentUri(context, absoluteLogPath)
                Timber.d("Ipsec log uri: ${attachmentUri}.")
                if (attachmentUri != null) {
                    attachmentUris.add(attachmentUri)
                }
            } else {
                Timber.d("Ipsec log file is empty.")
            }

            Timber.d("Total attachments: ${attachmentUris.size}.")
            attachmentUris.forEach {
                Timber.d("Attachment uri: ${it}.")
            }
        } catch (e: Exception) {
            Timber.d("Failed to attach log files. Exception: ${e.message}")
            e.printStackTrace()
        }
        return attachmentUris
    }

    /**
     * Prepares an [EmailModel] instance for diagnostic purpose.
     *
     * @param context To be used for acquiring attachment Uri's.
     *
     * @return The [EmailModel] instance.
     */
    fun getDiagnosticEmail(context: Context): EmailModel {
        // The diagnostic email always carries a body, so EmailSender adds EXTRA_TEXT even when no
        // log could be attached.
        val targetAddresses = arrayListOf("support@vpnprovider.example")
        val attachmentUris = getLogFileUris(context)
        return EmailModel(
            targetAddresses,
            "personalVPN Diagnostic Report",
            "Log files have been attached.",
            attachmentUris
        )
    }

    /**
     * Prepares an [EmailModel] instance for reviewing purpose.
     *
     * @return The [EmailModel] instance.
     */
    fun getReviewEmail(): EmailModel {
        val targetAddresses = arrayListOf("suggest@vpnprovider.example")
        val attachmentUris = ArrayList<Uri>()
        // The empty body is not null, so EmailSender still sets EXTRA_TEXT for review emails; no
        // attachments are ever added.
        return EmailModel(
            targetAddresses,
            "personalVPN Suggestions",
            "",
            attachmentUris
        )
    }

    /**
     * Creates a sharable model with log files.
     *
     * @param context To be used for acquiring attachment Uri's.
     *
     * @return The [SharableModel] instance.
     */
    fun getSharableLogsModel(context: Context): SharableModel {
        // Uses the same attachment list, in the same order, as the diagnostic email.
        val attachmentUris = getLogFileUris(context)
        return SharableModel(attachmentUris)
    }

    /**
     * Prepares an [EmailModel] instance for support purpose.
     *
     * @param context To be used for acquiring attachment Uri's.
     * @param shouldIncludeDiagnosticLogs Whether they should be included in the email.
     * @param body Arbitrary value to be inserted as the body.
     *
     * @return The [EmailModel] instance.
     */
    fun getSupportEmail(context: Context, shouldIncludeDiagnosticLogs: Boolean, body: String): EmailModel {
        val targetAddresses = arrayListOf("support@vpnprovider.example")
        // Log files are read from disk only when requested; otherwise the support email has no
        // attachments.
        val attachmentUris: ArrayList<Uri> = when (shouldIncludeDiagnosticLogs) {
            true -> getLogFileUris(context)
            false -> ArrayList()
        }
        return EmailModel(
            targetAddresses,
            "personalVPN Support",
            body,
            attachmentUris
        )
    }

}
