/*
 * Declares the Retrofit endpoints for OAuth tokens, the account, services, device registration and
 * WireGuard keys, each returning a Deferred that a coroutine awaits. Most calls wrap the body in
 * Response so the caller can read the status code and error body. refreshAccessToken and
 * getXmlAsync return the body directly, so their callers never see a status code. Form-encoded
 * calls send each @Field as a key-value pair in the request body.
 */
package com.dallero.personalvpn.networking.factory.main

import com.dallero.personalvpn.model.response.network.AccessTokenJsonModel
import com.dallero.personalvpn.model.response.network.DeviceInformationJsonModel
import com.dallero.personalvpn.model.response.network.account.AccountJsonModel
import com.dallero.personalvpn.model.response.network.service.ServiceDetailsJsonModel
import com.dallero.personalvpn.model.response.network.service.ServiceJsonModel
import com.dallero.personalvpn.model.response.network.wireguard.PreSharedKeyJsonModel
import com.dallero.personalvpn.model.response.network.wireguard.WireguardPeerIpAddressJsonModel

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface MainApi
{
    // Password grant on the token endpoint: the grant type string is supplied by the caller, not
    // fixed here, and the headers are added on top of any set by an interceptor.
    @FormUrlEncoded
    @POST("/oauth/token")
    @Headers("User-Agent: Android", "App-Version: 2.3.3(25)")
    fun getNewAccessToken(
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String,
            @Field("grant_type") grantType: String,
            @Field("username") username: String,
            @Field("password") password: String
    ): Deferred<Response<AccessTokenJsonModel>>

    // Same endpoint as getNewAccessToken but sends a refresh token, and yields the parsed token
    // model without a Response wrapper.
    @FormUrlEncoded
    @POST("/oauth/token")
    @Headers("User-Agent: Android", "App-Version: 2.3.3(25)")
    fun refreshAccessToken(
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String,
            @Field("grant_type") grantType: String,
            @Field("refresh_token") refreshToken: String
    ): Deferred<AccessTokenJsonModel>

    @GET("/api/v1/account/summary")
    fun getUserSummaryAsync(): Deferred<Response<AccountJsonModel>>

    // PUT and POST share this path: PUT changes the password using the old one, while
    // retrievePassword below POSTs only an email address.
    @FormUrlEncoded
    @PUT("/api/v1/account/password")
    fun updateAccountPasswordAsync(
            @Field("old_password") oldPassword: String,
            @Field("new_password") newPassword: String
    ): Deferred<Response<Void>>

    @DELETE("/api/v1/account")
    fun deleteUserAsync(): Deferred<Response<Void>>

    @FormUrlEncoded
    @POST("/api/v1/account/password")
    fun retrievePassword(@Field("email") emailAddress: String): Deferred<Response<Void>>

    @GET("/api/v1/services")
    fun getServiceListAsync(): Deferred<Response<List<ServiceJsonModel>>>

    // The {id} segment is filled from serviceId.
    @GET("/api/v1/services/{id}")
    fun getServiceDetailsAsync(@Path("id") serviceId: Long): Deferred<Response<ServiceDetailsJsonModel>>

    @FormUrlEncoded
    @PUT("/api/v1/services/{id}/password")
    fun updateServicePasswordAsync(
            @Path("id") serviceId: Long,
            @Field("old_password") oldPassword: String,
            @Field("new_password") newPassword: String
    ): Deferred<Response<Void>>

    // firstTime is the only numeric field; every other device value is sent as a string.
    @FormUrlEncoded
    @POST("/api/v1/devices")
    fun postDeviceInformationAsync(
            @Field("device_id") deviceId: String,
            @Field("device_token") deviceToken: String,
            @Field("app_identifier") appIdentifier: String,
            @Field("app_name") appName: String,
            @Field("app_version") appVersion: String,
            @Field("device_type") deviceType: String,
            @Field("time_zone") timeZone: String,
            @Field("locale_identifier") localeIdentifier: String,
            @Field("first_time") firstTime: Int
    ): Deferred<Response<DeviceInformationJsonModel>>

    // Two overloads share this name: this GET looks up a preshared key by public key in the query
    // string, while the POST below creates one for a service and device.
    @GET("/api/v1/wireguard_keys")
    fun getPresharedKeyAsync(@Query("public_key") publicKey: String): Deferred<Response<PreSharedKeyJsonModel>>

    @FormUrlEncoded
    @POST("/api/v1/wireguard_keys")
    fun getPresharedKeyAsync(
            @Field("service_id") serviceId: String,
            @Field("device_id") deviceId: String,
            @Field("public_key") publicKey: String
    ): Deferred<Response<PreSharedKeyJsonModel>>

    // The body type is left as Any, so nothing typed is read from a successful reply.
    @FormUrlEncoded
    @POST("/api/v1/wireguard_keys/validate")
    fun validatePublicKeyAsync(@Field("public_key") publicKey: String): Deferred<Response<Any>>

    @FormUrlEncoded
    @POST("/api/v1/wireguard_keys/peer")
    fun getPeerIpAddressAsync(
            @Field("public_key") publicKey: String,
            @Field("host") host: String
    ): Deferred<Response<WireguardPeerIpAddressJsonModel>>

    // @Url replaces the base URL for this call, and the raw ResponseBody must be read and closed
    // by whoever consumes it.
    @GET
    fun getXmlAsync(@Url url: String): Deferred<ResponseBody>
}
