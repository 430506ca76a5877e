package com.dallero.personalvpn.networking.factory.ping

import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Every ping passes its full address, so the base URL only completes the Retrofit setup.
 */
class PingApiFactory(apiManager: ApiManager) {

    val pingApi: PingApi = Retrofit.Builder()
        .baseUrl(apiManager.restApiBaseUrl)
        .client(OkHttpClient.Builder().build())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
        .create(PingApi::class.java)
}
