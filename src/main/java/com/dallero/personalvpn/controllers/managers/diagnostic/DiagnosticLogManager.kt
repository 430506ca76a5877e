package com.dallero.personalvpn.controllers.managers.diagnostic

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dallero.personalvpn.R
import com.dallero.personalvpn.model.enums.LogType
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps application.log and debug.log under filesDir/Diagnostic and writes a device header into
 * each file when it is empty.
 */
class DiagnosticLogManager(context: Context) {

    private val _context: Context = context

    //Log Tag
    private val TAG: String = "Diagnosctic"

    /**
     * Kotlin runs property initializers and init blocks in textual order. Both files must be
     * declared above init, because checkAndPrintHeaderLogs reads them. getLogFile(String) creates
     * each file if missing.
     */
    private var debugLogFile: File = getLogFile(getLogFileName(LogType.DEBUG))

    private var applicationLogFile: File = getLogFile(getLogFileName(LogType.APPLICATION))

    init {
        checkAndPrintHeaderLogs()
    }

    private fun createLogFile(file: File) {
        try {
            // createNewFile returns false when the file exists. Failures are only logged, so
            // construction continues.
            file.createNewFile()
            postInternalDebugLog("Created ${file.name} file.")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to create file: ${file.name}")
        }
    }

    /**
     * Get diagnostic directory path as File.
     */
    private fun getDiagnosticDirectory(): File {
        val filesDir = _context.filesDir
        Log.d(TAG, "Files directory: $filesDir")
        val diagnosticDirectoryFile = File("${filesDir.path}/Diagnostic")
        Log.d(
            TAG,
            "Diagnostic directory path: ${diagnosticDirectoryFile.path}, exists: ${diagnosticDirectoryFile.exists()}"
        )
        if (!diagnosticDirectoryFile.exists()) {
            // mkdirs also creates any missing parent directories.
            diagnosticDirectoryFile.mkdirs()
            Log.d(TAG, "Creating Diagnostic directory.")
        }
        return diagnosticDirectoryFile
    }

    /**
     * Get log file from log type.
     */
    private fun getLogFile(logType: LogType): File {

        val logTypeFile = when (logType) {
            LogType.APPLICATION -> applicationLogFile
            LogType.DEBUG -> debugLogFile
        }

        // Passing a String selects the file-name overload, not this method, so there is no
        // recursion. This recreates a file removed by clearDiagnosticLogFiles.
        return if (!logTypeFile.exists()) getLogFile(getLogFileName(logType)) else logTypeFile
    }

    /**
     * Get log file name from log type.
     */
    private fun getLogFileName(logType: LogType): String {
        return when (logType) {
            LogType.APPLICATION -> "application.log"
            LogType.DEBUG -> "debug.log"
        }
    }

    /**
     * Internal debug logs to track events on this file.
     */
    private fun postInternalDebugLog(message: String) {
        Log.d(TAG, message)
    }

    /**
     * Print application information.
     */
    private fun printHeaderLogs() {
        writeLog(getHeaderLogs())
    }

    fun broadcastToDiagnosticLogs(message: String) {
        //send local broadcast with the log message.
        val intent = Intent("transmit_log_message")
        intent.putExtra("message", message)
        // The broadcast stays inside this app process. Receivers of action "transmit_log_message"
        // read the text from the "message" extra.
        LocalBroadcastManager.getInstance(_context).sendBroadcast(intent)
    }

    /**
     * Check existing header log and print if header is missing.
     */
    fun checkAndPrintHeaderLogs() {
        //Get application log file
        val applicationFile = applicationLogFile

        //Read application file
        val applicationFileSize = readFromLogFile(applicationFile).length

        // If application log file is empty , print header logs.
        if (applicationFileSize == 0) printHeaderLogs(LogType.APPLICATION)

        //Get debug log file
        val debugFile = debugLogFile

        //Read debug file
        val debugFileSize = readFromLogFile(debugFile).length

        // If debug log file is empty , print header logs.
        if (debugFileSize == 0) printHeaderLogs(LogType.DEBUG)
    }


    /**
     * Clear both application and debug log file.
     */
    fun clearDiagnosticLogFiles() {
        // deleteRecursively on a plain file just deletes it. getLogFile recreates it on the next
        // write.
        GlobalScope.launch(logDispatcher) {
            applicationLogFile.deleteRecursively()
            debugLogFile.deleteRecursively()
        }
        // Writes the header to both files and also broadcasts it.
        printHeaderLogs()
    }


    /**
     * Get application information as header logs.
     * @return header logs
     */
    fun getHeaderLogs(): String {

        val applicationName = _context.getString(R.string.app_name)
        val releaseOsVersion = android.os.Build.VERSION.RELEASE
        val incrementalOsVersion = android.os.Build.VERSION.INCREMENTAL
        val osVersionSdk: Int = android.os.Build.VERSION.SDK_INT
        val osVersionCodeName: String = android.os.Build.VERSION.CODENAME
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val id = Build.ID

        var headerLogString = "===================================\n\n" +
            "Application name : $applicationName\n" +
            "Application version : 2.3.3 (25)\n" +
            "Release Os version : $releaseOsVersion\n" +
            "Incremental Os version : $incrementalOsVersion\n" +
            "Os Version (Sdk) : $osVersionSdk\n" +
            "Os Version (Code name) : $osVersionCodeName\n"

        // SECURITY_PATCH exists only from API 23 (M), so older devices omit the line.
        headerLogString += if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val securityPatchVersion = Build.VERSION.SECURITY_PATCH

            "Security Patch Level : $securityPatchVersion\n"
        } else {
            ""
        }

        headerLogString += "Model : $model\n" +
            "Manufacturer : $manufacturer\n" +
            "Id : $id\n" +
            "\n===================================\n\n"

        return headerLogString
    }

    /**
     * Get application log file path as string.
     * @return file path as string.
     */
    fun getLogFilePath(logType: LogType): String {
        return getLogFile(logType).path
    }

    /**
     * Read application log file and returns string.
     *
     * @return Application log file.
     */
    fun readFromApplicationLogFile(logType: LogType): String {
        // The whole file is read into memory.
        return getLogFile(logType).bufferedReader().use {
            it.readText()
        }
    }

    /**
     * Read log given log file.
     *
     * @return Application log file.
     */
    fun readFromLogFile(file: File): String {
        return file.bufferedReader().use {
            it.readText()
        }
    }

    /**
     * Read Ipsec log file and returns string.
     *
     * @return Ipsec log file.
     */
    fun readIpsecLogFile(): String {
        // ipsec.log sits directly in filesDir, not in the Diagnostic directory. A missing file
        // yields an empty string.
        val ipsecFileDirectoryPath = _context.filesDir.toString() + "/ipsec.log"
        val file = File(ipsecFileDirectoryPath)
        var fileText = ""
        Timber.d("Ipsec log file path: ${file.path}, File exists: ${file.exists()}")
        if (file.exists()) {
            try {
                fileText = file.bufferedReader().use {
                    it.readText()
                }
            } catch (e: FileNotFoundException) {
                Timber.d("Ipsec log file not found.")
                Timber.i("Ipsec log file not found.")
            }
        }
        return fileText
    }

    /**
     * Writes log to the application log file and broadcast a message to diagnostic logs as observer.
     *
     * @param message log message
     *
     * @see writeToApplicationLogFile to only write on file.
     */
    fun writeApplicationLog(message: String) {
        writeToApplicationLogFile(LogType.APPLICATION, message)
        //broadcast message to diagnostic logs as live logs
        broadcastToDiagnosticLogs(message)
    }

    /**
     * Writes log to debug file.
     *
     * @param message Text message
     */
    fun writeDebugLog(message: String) {
        writeToApplicationLogFile(LogType.DEBUG, message)
    }

    /**
     * Write log to debug log file and application log file.
     */
    fun writeLog(message: String) {
        writeDebugLog(message)
        writeApplicationLog(message)
    }

    /**
     * Writes log to the application log file with log type.
     *
     * @param message log message
     */
    fun writeToApplicationLogFile(logType: LogType, message: String) {
        // Returns before the text is written. Calls append one at a time, in call order.
        GlobalScope.launch(logDispatcher) {
            // appendText adds no newline, so callers must include their own separators.
            getLogFile(logType).appendText(message)
        }
    }

    /**
     * Print application information up to header lines.
     *
     * @see writeToApplicationLogFile to print header logs.
     */
    private fun printHeaderLogs(logType: LogType) {
        val headerLogs = getHeaderLogs()
        when (logType) {
            // The application header also goes out as a live broadcast. The debug header is only
            // written to its file.
            LogType.APPLICATION -> writeApplicationLog(headerLogs)
            LogType.DEBUG -> writeDebugLog(headerLogs)
        }
    }

    /**
     * Get App log file from given file name
     */
    private fun getLogFile(fileName: String): File {
        // The Diagnostic directory is created here first if it is missing.
        val logFile = File(getDiagnosticDirectory().path + "/$fileName")
        if (!logFile.exists()) {
            createLogFile(logFile)
        }
        return logFile
    }

    private companion object {
        // One worker thread keeps file operations in submission order.
        private val logDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

}
