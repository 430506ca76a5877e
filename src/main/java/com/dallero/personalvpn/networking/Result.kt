/*
 * Represents an API outcome: Success wraps non-null data, while Error, typed as Result<Nothing>,
 * fits any Result<T> and carries a status code plus server error fields.
 */
package com.dallero.personalvpn.networking

import com.squareup.moshi.Json

sealed class Result<out T>
{
    data class Error(
            val statusCode: Int = 400,
            @Json(name = "error") val error: String,
            @Json(name = "error_description") val errorMessage: String?
    ) : Result<Nothing>()

    data class Success<T : Any>(val data: T) : Result<T>()
}
