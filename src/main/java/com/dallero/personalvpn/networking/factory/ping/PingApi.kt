package com.dallero.personalvpn.networking.factory.ping

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface PingApi
{
    // Only the status matters, so the body is not read.
    @GET
    fun pingEndPoint(@Url url: String): Deferred<Response<Void>>
}
