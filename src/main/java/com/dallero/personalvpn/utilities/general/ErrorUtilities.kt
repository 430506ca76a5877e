/*
 * Converts an unsuccessful Retrofit response into a Result.Error by reading its error body as JSON
 * with Moshi. Whenever no usable error can be parsed, it builds one from the HTTP status code, the
 * text "Bad request" and the caller's message.
 */
package com.dallero.personalvpn.utilities.general

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.dallero.personalvpn.networking.Result
import java.io.IOException
import retrofit2.Response
import timber.log.Timber

object ErrorUtilities {

  fun <T> parseApiError(errorResponse: Response<T>, errorMessage: String): Result.Error {
    // A fresh Moshi instance is built on every call. KotlinJsonAdapterFactory lets Moshi create
    // the Kotlin class Result.Error by reflection.
    val moshi = Moshi
      .Builder()
      .add(KotlinJsonAdapterFactory())
      .build()
    val jsonAdapter = moshi.adapter(Result.Error::class.java)
    Timber.d("Parsing error!")

    return errorResponse
      .errorBody()
      ?.source()
      ?.let {
        Timber.d("Buffered source: %s", it.toString())

        try {
          // If the body is the JSON literal null, fromJson returns null. For a 404, that yields
          // Error(404, "Bad request", errorMessage).
          jsonAdapter.fromJson(it)
            ?: Result.Error(errorResponse.code(), "Bad request", errorMessage)
        } catch (e: IOException) {
          // This catches malformed JSON and read failures; JsonDataException below catches fields
          // whose types or presence do not match Result.Error.
          Result.Error(errorResponse.code(), "Bad request", errorMessage)
        } catch (e: JsonDataException) {
          Result.Error(errorResponse.code(), "Bad request", errorMessage)
        }
      }
      ?: Result.Error(errorResponse.code(), "Bad request", errorMessage)
  }
}
