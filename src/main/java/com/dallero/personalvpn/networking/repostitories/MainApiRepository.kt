/*
 * Wraps the app's main HTTP API for account, token, service, device and WireGuard key calls, each
 * a suspend function that awaits a deferred request. Two MainApi instances are kept: mainApi
 * serves token requests and password retrieval, and authenticatedApi serves the rest. setApi
 * builds both from one ApiManager, so it must run before any other call, or the lateinit fields
 * throw. Data calls pass a request lambda and an error message to the inherited apiCall and yield
 * a Result, while yes/no calls check the HTTP response themselves.
 */
package com.dallero.personalvpn.networking.repostitories

import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.model.response.network.AccessTokenJsonModel
import com.dallero.personalvpn.model.response.network.DeviceInformationJsonModel
import com.dallero.personalvpn.model.response.network.account.AccountJsonModel
import com.dallero.personalvpn.model.response.network.service.ServiceDetailsJsonModel
import com.dallero.personalvpn.model.response.network.service.ServiceJsonModel
import com.dallero.personalvpn.model.response.network.wireguard.PreSharedKeyJsonModel
import com.dallero.personalvpn.model.response.network.wireguard.WireguardPeerIpAddressJsonModel
import com.dallero.personalvpn.networking.Result
import com.dallero.personalvpn.networking.factory.main.MainApi
import com.dallero.personalvpn.networking.factory.main.MainApiFactory

/**
 * apiManager is only read by setApi, which hands it to a new MainApiFactory for each of the two
 * API fields.
 */
class MainApiRepository(val apiManager: ApiManager) : BaseApiRepository() {

    /**
     * Set only by setApi; reading either field earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authenticatedApi: MainApi
    private lateinit var mainApi: MainApi

    suspend fun deleteAccount(): Boolean {
        val response = authenticatedApi.deleteUserAsync().await()
        // Success means exactly 204, so a 200 with a body still returns false.
        return response.isSuccessful && response.code() == 204   //No Content
    }

    suspend fun getAccountSummary(): Result<AccountJsonModel> = apiCall(
        { authenticatedApi.getUserSummaryAsync().await() },
        "Failed to fetch account summary!"
    )

    suspend fun getNewAccessToken(
        encryptedUserName: String,
        encryptedPassword: String,
        encryptedClientId: String,
        encryptedClientSecret: String
    ): Result<AccessTokenJsonModel> = apiCall(
        {
            // "password" is the OAuth 2 grant type, so the user name and password are sent
            // directly; argument order is client id, client secret, grant type, user name,
            // password.
            mainApi.getNewAccessToken(
                encryptedClientId, encryptedClientSecret,
                "password", encryptedUserName, encryptedPassword
            ).await()
        },
        "Credentials are not accepted!"
    )

    suspend fun getServiceDetails(serviceId: Long): Result<ServiceDetailsJsonModel> =
        apiCall(
            { authenticatedApi.getServiceDetailsAsync(serviceId).await() },
            "Failed to fetch service detail!"
        )

    suspend fun getServiceList(): Result<List<ServiceJsonModel>> = apiCall(
        { authenticatedApi.getServiceListAsync().await() },
        "Failed to fetch service list from network!"
    )

    suspend fun getWireguardPreSharedKey(publicKey: String): Result<PreSharedKeyJsonModel> =
        apiCall(
            { authenticatedApi.getPresharedKeyAsync(publicKey).await() },
            "Failed to fetch pre-shared key from network!"
        )

    suspend fun getWireguardPeerIpAddress(publicKey: String, host: String): Result<WireguardPeerIpAddressJsonModel> =
        apiCall(
            { authenticatedApi.getPeerIpAddressAsync(publicKey, host).await() },
            "Failed to fetch peer ip address from network!"
        )

    suspend fun postDeviceInformation(
        deviceInformationJsonModel: DeviceInformationJsonModel,
        firstTime: Int
    ): Result<DeviceInformationJsonModel> = apiCall(
        {
            // Model fields are sent one by one in this order with firstTime appended last; the
            // Result carries the model from the response, not the argument.
            authenticatedApi.postDeviceInformationAsync(
                deviceInformationJsonModel.deviceId,
                deviceInformationJsonModel.deviceToken,
                deviceInformationJsonModel.appIdentifier,
                deviceInformationJsonModel.appName,
                deviceInformationJsonModel.appVersion,
                deviceInformationJsonModel.deviceType,
                deviceInformationJsonModel.timeZone,
                deviceInformationJsonModel.localeIdentifier,
                firstTime
            ).await()
        },
        "Failed to post device information!"
    )

    /**
     * Not wrapped by apiCall, so any error raised by await reaches the caller directly;
     * "refresh_token" is the OAuth 2 grant type for this exchange.
     */
    suspend fun refreshAccessToken(
        refreshToken: String,
        encryptedClientId: String,
        encryptedClientSecret: String
    ): AccessTokenJsonModel = mainApi.refreshAccessToken(
        encryptedClientId, encryptedClientSecret,
        "refresh_token", refreshToken
    ).await()

    suspend fun retrievePassword(emailAddress: String): Boolean {
        // Goes through mainApi, so no access token is needed; any 2xx status counts as sent.
        val response = mainApi.retrievePassword(emailAddress).await()
        return response.isSuccessful
    }

    fun setApi() {
        // Calling setApi again replaces both instances, each from its own factory.
        authenticatedApi = MainApiFactory(apiManager).getMainAuthenticatedApi()
        mainApi = MainApiFactory(apiManager).getMainApi()
    }

    suspend fun updateAccountPassword(
        encryptedCurrentPassword: String,
        encryptedNewPassword: String
    ): Boolean{
        val response = authenticatedApi.updateAccountPasswordAsync(
            encryptedCurrentPassword,
            encryptedNewPassword
        ).await()

        return response.isSuccessful
    }


    suspend fun updateServicePassword(
        serviceServerId: Long,
       encryptedCurrentPassword: String,
       encryptedNewPassword: String
   ): Boolean{
        // serviceServerId comes first, then the current and new passwords exactly as given.
        val response = authenticatedApi.updateServicePasswordAsync(
            serviceServerId,
            encryptedCurrentPassword,
            encryptedNewPassword
        ).await()

        return response.isSuccessful
    }

    /**
     * Uses the three-argument getPresharedKeyAsync with serviceId as its decimal string, so 42L is
     * sent as "42"; the reply has the same model as getWireguardPreSharedKey.
     */
    suspend fun uploadWireguardPublicKey (
        serviceId: Long,
        deviceId: String,
        publicKey: String
    ): Result<PreSharedKeyJsonModel> = apiCall(
        { authenticatedApi.getPresharedKeyAsync(serviceId.toString(), deviceId, publicKey).await() },
        "Failed to upload public key!"
    )

    suspend fun validateWireguardPublicKey(publicKey:String): Boolean{
        // Only isSuccessful is checked and the body is ignored, so any 2xx status counts as valid.
        val response = authenticatedApi.validatePublicKeyAsync(publicKey).await()
        return response.isSuccessful

    }

}
