package com.dallero.personalvpn.controllers.managers.api

import android.content.Context
import com.dallero.geolocation.networking.ApiFactory
import com.dallero.personalvpn.controllers.managers.cryptography.CryptographyManager
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.repositories.ScrambleSuitKeyRepository
import com.dallero.personalvpn.data.repositories.UserEntityRepository
import com.dallero.personalvpn.model.database.UserEntityModel
import com.dallero.personalvpn.model.response.network.AccessTokenJsonModel
import com.dallero.personalvpn.model.response.network.DeviceInformationJsonModel
import com.dallero.personalvpn.model.response.network.account.AccountJsonModel
import com.dallero.personalvpn.model.response.network.service.ServiceDetailsJsonModel
import com.dallero.personalvpn.model.response.network.service.ServiceJsonModel
import com.dallero.personalvpn.model.response.network.wireguard.PreSharedKeyJsonModel
import com.dallero.personalvpn.model.response.network.wireguard.WireguardPeerIpAddressJsonModel
import com.dallero.personalvpn.networking.Result
import com.dallero.personalvpn.networking.repostitories.MainApiRepository
import com.dallero.personalvpn.singleton.holder.SingletonHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import timber.log.Timber

/**
 * Entry point to the main API. The base URL is the common_preferences.rest_api_base_url setting,
 * read again before every call so a changed setting takes effect at once; the geolocation service
 * follows it too. Tokens are read from the logged-in user, or, while a login is in progress, from
 * the token that login obtained. It must not build the other managers, which all build it.
 */
class ApiManager private constructor(context: Context) {

    companion object : SingletonHolder<ApiManager, Context>(::ApiManager) {
        private const val CLIENT_ID = "personalvpn-android"
        private const val CLIENT_SECRET = "stub-client-secret"
    }

    val context: Context = context.applicationContext

    private val parentJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default
    private val scope = CoroutineScope(coroutineContext)

    private val database = PersonalVpnRoomDatabase.getDatabase(context, scope)
    private val preferencesEntityDao = database.preferencesEntityDao()
    private val userEntityRepository = UserEntityRepository(database)
    private val cryptographyManager = CryptographyManager.getInstance(context)
    private val scrambleSuitKeyRepository = ScrambleSuitKeyRepository.getInstance(context)
    private val mainApiRepository = MainApiRepository(this)

    /**
     * Token of a login whose user is not stored yet.
     */
    @Volatile
    private var loginAccessToken: AccessTokenJsonModel? = null

    var restApiBaseUrl: String = ""
        private set

    init {
        updateRestApiBaseUrl()
    }

    /**
     * Rebuilds the APIs when the stored setting differs from the one in use.
     */
    @Synchronized
    fun updateRestApiBaseUrl() {
        val storedRestApiBaseUrl = preferencesEntityDao.getRestApiBaseUrl() ?: ""
        if (storedRestApiBaseUrl != restApiBaseUrl) {
            Timber.d("REST api base url: $storedRestApiBaseUrl")
            restApiBaseUrl = storedRestApiBaseUrl
            ApiFactory.baseUrl = storedRestApiBaseUrl
            mainApiRepository.setApi()
        }
    }

    private fun getRepository(): MainApiRepository {
        updateRestApiBaseUrl()
        return mainApiRepository
    }

    private fun getLoggedInUser(): UserEntityModel? {
        val user: UserEntityModel? = userEntityRepository.getLoggedInUser()
        if (user != null) loginAccessToken = null
        return user
    }

    /**
     * Credentials go out encrypted under the active ScrambleSuit key, IV embedded; without an
     * active key they go out as they are.
     */
    private suspend fun getEncryptedContent(plainContent: String): String {
        val activeScrambleSuitKey = scrambleSuitKeyRepository.getActiveScrambleSuitKey()
        if (activeScrambleSuitKey.isEmpty()) return plainContent
        return cryptographyManager.getIvEmbeddedEncryptedContent(plainContent, activeScrambleSuitKey)
    }

    fun getAccessToken(): String? {
        val accessToken = getLoggedInUser()?.accessToken ?: loginAccessToken?.accessToken
        return accessToken?.ifEmpty { null }
    }

    fun getRefreshToken(): String? {
        val refreshToken = getLoggedInUser()?.refreshToken ?: loginAccessToken?.refreshToken
        return refreshToken?.ifEmpty { null }
    }

    /**
     * Null when the refresh fails for any reason; it runs on an OkHttp thread, where a thrown
     * exception would be lost with the call.
     */
    suspend fun refreshAccessToken(refreshToken: String): AccessTokenJsonModel? {
        return try {
            getRepository().refreshAccessToken(
                refreshToken,
                getEncryptedContent(CLIENT_ID),
                getEncryptedContent(CLIENT_SECRET)
            )
        } catch (e: Exception) {
            Timber.d("Failed to refresh access token. Exception: ${e.message}")
            null
        }
    }

    /**
     * Stores a refreshed token on the logged-in user, or keeps it for the login in progress.
     */
    fun updateUserTokenCredential(accessTokenJsonModel: AccessTokenJsonModel) {
        val user = getLoggedInUser()
        if (user == null) {
            loginAccessToken = accessTokenJsonModel
            return
        }
        user.accessToken = accessTokenJsonModel.accessToken
        user.refreshToken = accessTokenJsonModel.refreshToken
        user.expiresIn = accessTokenJsonModel.expiresIn
        user.createdAt = accessTokenJsonModel.createdAt
        userEntityRepository.upsertUser(user)
    }

    /**
     * On success the token is kept, so the calls that complete the login are authorised before
     * the user is stored.
     */
    suspend fun getNewAccessToken(username: String, password: String): Result<AccessTokenJsonModel> {
        val result = getRepository().getNewAccessToken(
            getEncryptedContent(username),
            getEncryptedContent(password),
            getEncryptedContent(CLIENT_ID),
            getEncryptedContent(CLIENT_SECRET)
        )
        if (result is Result.Success) {
            loginAccessToken = result.data
        }
        return result
    }

    /**
     * True when the server accepted the request; network failures are thrown.
     */
    suspend fun retrievePassword(emailAddress: String): Boolean =
        getRepository().retrievePassword(emailAddress)

    suspend fun getAccountSummary(): Result<AccountJsonModel> = getRepository().getAccountSummary()

    suspend fun deleteAccount(): Boolean = getRepository().deleteAccount()

    suspend fun updateAccountPassword(currentPassword: String, newPassword: String): Boolean =
        getRepository().updateAccountPassword(getEncryptedContent(currentPassword), getEncryptedContent(newPassword))

    suspend fun updateServicePassword(serviceServerId: Long, currentPassword: String, newPassword: String): Boolean =
        getRepository().updateServicePassword(
            serviceServerId,
            getEncryptedContent(currentPassword),
            getEncryptedContent(newPassword)
        )

    suspend fun getServiceList(): Result<List<ServiceJsonModel>> = getRepository().getServiceList()

    suspend fun getServiceDetails(serviceId: Long): Result<ServiceDetailsJsonModel> =
        getRepository().getServiceDetails(serviceId)

    suspend fun postDeviceInformation(
        deviceInformationJsonModel: DeviceInformationJsonModel,
        firstTime: Int
    ): Result<DeviceInformationJsonModel> =
        getRepository().postDeviceInformation(deviceInformationJsonModel, firstTime)

    suspend fun uploadWireguardPublicKey(
        serviceServerId: Long,
        deviceId: String,
        publicKey: String
    ): Result<PreSharedKeyJsonModel> =
        getRepository().uploadWireguardPublicKey(serviceServerId, deviceId, publicKey)

    suspend fun getWireguardPeerIpAddress(publicKey: String, host: String): Result<WireguardPeerIpAddressJsonModel> =
        getRepository().getWireguardPeerIpAddress(publicKey, host)
}
