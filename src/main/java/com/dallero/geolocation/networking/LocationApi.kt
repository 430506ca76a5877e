package com.dallero.geolocation.networking

import com.dallero.geolocation.networking.jsonmodels.GeoLocation
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET

interface LocationApi
{
    // Looks up the address the request comes from.
    @GET("check")
    fun getGeoLocationAsync(): Deferred<Response<GeoLocation>>
}
