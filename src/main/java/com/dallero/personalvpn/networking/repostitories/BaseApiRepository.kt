/*
 * Wraps suspend Retrofit calls so that an Exception thrown by the call comes back as Result.Error
 * rather than propagating. safeApiResult runs the call once and maps it to Result. safeApiCall
 * reduces that Result to the body or null and reports errors, while apiCall returns the Result as
 * is.
 */
package com.dallero.personalvpn.networking.repostitories

import com.dallero.personalvpn.networking.Result
import com.dallero.personalvpn.utilities.general.ErrorUtilities
import io.sentry.Sentry
import io.sentry.SentryLevel
import retrofit2.Response
import timber.log.Timber

open class BaseApiRepository {
    private suspend fun <T> safeApiResult(call: suspend () -> Response<T>, errorMessage: String) : Result<T> =
        try {
            val response = call.invoke()
            if (response.isSuccessful) {
                Result.Success(response.body()!!)
            } else {
                // Non-2xx responses are converted into a Result by ErrorUtilities.parseApiError,
                // using the caller's errorMessage.
                ErrorUtilities.parseApiError(response, errorMessage)
            }
        } catch (e: Exception) {
            Timber.d("Exception occurred: "+e.message)
            // Any exception from the call, such as a network failure, is reported as status 503
            // with the caller's errorMessage.
            Result.Error(503, "Bad Request", errorMessage)
        }

    suspend fun <T> safeApiCall(call: suspend () -> Response<T>, errorMessage: String) : T? {
        var responseBody: T? = null
        when (val result = safeApiResult(call, errorMessage)) {
            is Result.Success -> {
                responseBody = result.data
            }
            is Result.Error -> {
                Timber.d("HttpError: Code: ${result.statusCode}, Message: ${result.error}")
                Sentry.captureMessage("HttpError: Code: ${result.statusCode}, Message: ${result.error}", SentryLevel.ERROR)
            }
        }
        // Callers see null for any failure, and the error details go only to Timber and Sentry.
        return responseBody
    }

    /**
     * Unlike safeApiCall, this returns the Result unchanged and does not log, so callers can
     * inspect the status code themselves.
     */
    suspend fun <T> apiCall(call: suspend () -> Response<T>, errorMessage: String) : Result<T> {
       return safeApiResult(call, errorMessage)
    }
}
