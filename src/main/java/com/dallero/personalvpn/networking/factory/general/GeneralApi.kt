package com.dallero.personalvpn.networking.factory.general

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads from the configuration and key data servers. Each call gets its address, so the body
 * comes back raw and the caller must close it.
 */
interface GeneralApi
{
    @GET
    fun getXmlAsync(@Url url: String): Deferred<ResponseBody>

    @GET
    fun getXmlBackupAsync(@Url url: String): Deferred<ResponseBody>

    @GET
    fun getScrambleSuitKeyDataAsync(@Url url: String): Deferred<ResponseBody>

    @GET
    fun getScrambleSuitSignatureDataAsync(@Url url: String): Deferred<ResponseBody>

    @Streaming
    @GET
    fun getScrambleSuitZipDataAsync(@Url url: String): Deferred<ResponseBody>
}
