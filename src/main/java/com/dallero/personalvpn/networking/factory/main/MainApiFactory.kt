package com.dallero.personalvpn.networking.factory.main

import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.utilities.general.CertificateUtilities
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.net.ssl.SSLException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the main API on the REST base URL held by the api manager. Each client has its own
 * dispatcher, so a token refresh made from inside the authenticated client never waits for it.
 */
class MainApiFactory(private val apiManager: ApiManager) {

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * A call that fails on the server's certificate starts the CA certificate check before the
     * failure goes on to the caller.
     */
    private val certificateInterceptor = Interceptor { chain ->
        try {
            chain.proceed(chain.request())
        } catch (e: SSLException) {
            CertificateUtilities.checkCertificates(
                apiManager.context, chain.request().url().encodedPath(), MainApiFactory::class.java.name, e
            )
            throw e
        }
    }

    fun getMainAuthenticatedApi(): MainApi = getRetrofit(
        OkHttpClient.Builder()
            .addInterceptor(certificateInterceptor)
            .addInterceptor(OauthInterceptor(apiManager))
            .build()
    ).create(MainApi::class.java)

    fun getMainApi(): MainApi = getRetrofit(
        OkHttpClient.Builder().addInterceptor(certificateInterceptor).build()
    ).create(MainApi::class.java)

    private fun getRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(apiManager.restApiBaseUrl)
        .client(client)
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}
