/*
 * Builds one Retrofit GeneralApi on a plain OkHttp client with the coroutine call adapter and no
 * converter, so every call returns a raw ResponseBody.
 */
package com.dallero.personalvpn.networking.factory.general

import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Relative download paths resolve against the REST base URL.
 */
class GeneralApiFactory(apiManager: ApiManager) {

    /**
     * Built once per factory instance, and each factory creates its own OkHttpClient.
     */
    val generalApi: GeneralApi = Retrofit.Builder()
        .baseUrl(apiManager.restApiBaseUrl)
        .client(OkHttpClient.Builder().build())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
        .create(GeneralApi::class.java)
}
