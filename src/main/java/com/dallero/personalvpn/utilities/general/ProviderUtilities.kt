package com.dallero.personalvpn.utilities.general

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.File

object ProviderUtilities {

    /**
     * A content Uri of the app's FileProvider for a file under filesDir, which other apps can read
     * when granted; null when the provider does not serve the path.
     */
    fun getFileContentUri(context: Context, path: String): Uri? = try {
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(path))
    } catch (e: IllegalArgumentException) {
        Timber.d("No content uri for $path: ${e.message}")
        null
    }
}
