/*
 * OkHttp interceptor that adds version, accept and user-agent headers plus a bearer token from
 * ApiManager to each request. When the server answers 401 it obtains a new access token using the
 * stored refresh token, saves it through ApiManager and repeats the request once. If no refresh
 * token exists or the refresh yields null, the original 401 response is returned unchanged.
 */
package com.dallero.personalvpn.networking.factory.main

import com.dallero.personalvpn.controllers.managers.api.ApiManager

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

class OauthInterceptor(private val apiManager: ApiManager): Interceptor
{
    // Always rebuilds from the untouched original request, so calling it again after a refresh
    // picks up the new token instead of stacking a second Authorization header.
    private fun request(request: Request): Request
    {
        val oldRequest = request.newBuilder()
        val access = apiManager.getAccessToken()
        oldRequest.addHeader("ApplicationVersion", "2.3.3")
                .addHeader("Accept", "application/json")
                .addHeader("User-Agent", "Android")
                .addHeader("App-Version", "2.3.3(25)")

        if (access != null)
            oldRequest.addHeader("Authorization", "Bearer $access")

        return oldRequest.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response
    {
        val request = chain.request()
        val response = chain.proceed(request(request))

        if (response.code() == 401)
        {
            Timber.d("Access denied! Code: %s", response.code())

            // Try to refresh the token and repeat the original request once
            return runBlocking {
                val oldRefreshToken = apiManager.getRefreshToken()
                val newAccessToken = if (oldRefreshToken == null) null else apiManager.refreshAccessToken(oldRefreshToken)
                Timber.d("Refreshed Access Token result: %s", newAccessToken)

                if (newAccessToken != null)
                {
                    apiManager.updateUserTokenCredential(newAccessToken)
                    // The first response is closed before proceeding a second time, as OkHttp
                    // requires for an interceptor that calls proceed more than once.
                    response.body()?.close()

                    val updateRequest = request(request)
                    // Only one retry is made: if this response is again 401 it is returned as is,
                    // with no further refresh.
                    val updateResponse = chain.proceed(updateRequest)
                    Timber.d("Updated response: %s", updateResponse)

                    updateResponse
                }
                else
                {
                    Timber.d("Failed to refresh token. Returning initial response: %s", response)
                    response
                }
            }
        }

        Timber.d("Response Okay: %s", response.code())
        return response
    }
}
