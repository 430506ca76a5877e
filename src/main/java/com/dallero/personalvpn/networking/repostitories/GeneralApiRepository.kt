/*
 * Fetches raw response bodies from GeneralApi for the systems list, the systems list without a
 * version parameter, and the scramble suit key, signature and zip files. Each method builds a
 * relative path, starts the deferred request and suspends on await until it completes. Failures
 * are not caught here and reach the caller. The systems list has a primary path under /tools and a
 * backup path without that prefix, and each path goes through its own GeneralApi method.
 */
package com.dallero.personalvpn.networking.repostitories

import com.dallero.personalvpn.networking.factory.general.GeneralApi
import okhttp3.ResponseBody
import timber.log.Timber

class GeneralApiRepository(private val general: GeneralApi): BaseApiRepository() {

    suspend fun getConfigurationXmlResponse(version: String): ResponseBody {
        val xmlUrl = "/tools/systemlist/systems.php?ver=$version"
        return general.getXmlAsync(xmlUrl).await()
    }

    suspend fun getConfigurationXmlResponseFromBackupUrl(version: String): ResponseBody {
        val xmlUrl = "/systemlist/systems.php?ver=$version"
        return general.getXmlBackupAsync(xmlUrl).await()
    }

    /**
     * Same path as getConfigurationXmlResponse but without the ver query parameter.
     */
    suspend fun getConfigurationXmlVersionResponse(): ResponseBody {
        val xmlUrl = "/tools/systemlist/systems.php"
        return general.getXmlAsync(xmlUrl).await()
    }

    suspend fun getConfigurationXmlVersionResponseFromBackupUrl(): ResponseBody {
        val xmlUrl = "/systemlist/systems.php"
        return general.getXmlBackupAsync(xmlUrl).await()
    }

    suspend fun getScrambleSuitKeyData(): ResponseBody  {
        Timber.d("Fetching scramble suit key data.")
        val url = "/realdata/scandata"
        return general.getScrambleSuitKeyDataAsync(url).await()
    }
    suspend fun getScrambleSuitSignatureData(): ResponseBody  {
        Timber.d("Fetching scramble suit signature data.")
        val url = "/realdata/scandata.sig"
        return general.getScrambleSuitSignatureDataAsync(url).await()
    }
    suspend fun getScrambleSuitZipData(): ResponseBody  {
        Timber.d("Fetching scramble suit zip data.")
        val url = "/realdata/scandata.zip"
        val response = general.getScrambleSuitZipDataAsync(url).await()
        // Logged after await, so this message appears only when the download finished without
        // throwing.
        Timber.d("Fetching scramble suit zip data completed.")
        return response
    }
}
