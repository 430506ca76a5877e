/*
 * Checks whether a REST API base URL answers, using a PingApi built from the ApiManager once, when
 * the repository is constructed. pingRestApiBaseUrl returns true only for a successful HTTP
 * status, while error statuses and exceptions are logged and yield false.
 */
package com.dallero.personalvpn.networking.repostitories

import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.networking.factory.ping.PingApi
import com.dallero.personalvpn.networking.factory.ping.PingApiFactory
import timber.log.Timber

class PingApiRepository(val apiManager: ApiManager) : BaseApiRepository() {

    private var pingApi: PingApi = PingApiFactory(apiManager).pingApi

    suspend fun pingRestApiBaseUrl(restApiBaseUrl: String): Boolean {
        try {
            val response = pingApi.pingEndPoint(restApiBaseUrl).await()
            if (response.isSuccessful) {
                return true
            } else {
                Timber.d("Ping response for url $restApiBaseUrl failed. Code: ${response.code()}")
            }

        } catch (e: Exception) {
            Timber.d("Exception occurred for ping response for url $restApiBaseUrl. Exception: ${e.message}")
        }
        // Reached for both non-2xx responses and thrown exceptions.
        return false
    }
}
