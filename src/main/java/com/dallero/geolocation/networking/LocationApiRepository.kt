/*
 * Turns LocationApi's deferred geolocation call into one suspending lookup, so callers test the
 * result for null instead of catching errors.
 */
package com.dallero.geolocation.networking

import com.dallero.geolocation.networking.jsonmodels.GeoLocation
import timber.log.Timber

class LocationApiRepository(private val api: LocationApi) {

    /**
     * Null when the lookup fails for any reason; nothing is thrown.
     */
    suspend fun getGeoLocation(): GeoLocation? {
        return try {
            val response = api.getGeoLocationAsync().await()
            // A failed status code gives null, and so does a successful response with no body.
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            Timber.d("Failed to get geolocation. Exception: ${e.message}")
            null
        }
    }
}
