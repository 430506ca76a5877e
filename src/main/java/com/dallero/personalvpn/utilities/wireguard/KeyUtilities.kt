package com.dallero.personalvpn.utilities.wireguard

import android.content.Context
import com.wireguard.crypto.KeyPair
import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.controllers.managers.service.ServiceManager
import com.dallero.personalvpn.controllers.managers.user.UserManager
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.repositories.DeviceInstallationEntityRepository
import com.dallero.personalvpn.data.repositories.ServiceEntityRepository
import com.dallero.personalvpn.data.repositories.ServicePreferencesEntityRepository
import com.dallero.personalvpn.data.repositories.UserEntityRepository
import com.dallero.personalvpn.data.repositories.WireguardKeyEntityRepository
import com.dallero.personalvpn.interfaces.callbacks.WireguardPublicKeyUpdateCallback
import com.dallero.personalvpn.model.database.WireguardKeyEntityModel
import com.dallero.personalvpn.model.enums.WireguardKeyType
import com.dallero.personalvpn.networking.Result
import com.dallero.personalvpn.singleton.holder.SingletonHolder
import com.dallero.personalvpn.utilities.general.DateTimeUtilities
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import timber.log.Timber

class KeyUtilities private constructor(context: Context) {

    companion object: SingletonHolder<KeyUtilities, Context>(::KeyUtilities)

    /**
     * Dispatchers.Default is used under parentJob. The scope built from it is handed to the
     * database.
     */
    private val parentJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default
    private val scope = CoroutineScope(coroutineContext)
    private val serviceManager = ServiceManager.getInstance(context)
    private val apiManager = ApiManager.getInstance(context)
    private val userManager = UserManager.getInstance(context)

    private val database = PersonalVpnRoomDatabase.getDatabase(context, scope)
    private val userEntityRepository = UserEntityRepository(database)
    private val serviceEntityRepository = ServiceEntityRepository(database)
    private val servicePreferencesEntityRepository = ServicePreferencesEntityRepository(database)
    private val wireguardKeyEntityRepository = WireguardKeyEntityRepository(database)
    private val deviceInstallationEntityRepository = DeviceInstallationEntityRepository(database)

    /**
     * variable to query if already retrying for key upload
     */
    var isRetryingKeyUpload: Boolean = false

    /**
     * count for key-uploading retry
     * will be reset and stopped to if the count reaches 5
     */
    private var retryCount = 0

    /**
     * generating public key for active services of the user
     */
    suspend fun generatePublicPrivateKeys() {
        // Only active services are handled. A service without keys gets a new pair and an upload.
        // A service with keys but no pre-shared key gets only the upload.
        serviceManager.getActiveServiceList().forEach {
            // A service with a null id is looked up as id 0.
            if (!wireguardKeyEntityRepository.hasWireguardKeyByServiceId(it.id ?: 0)) {
                val keyPair = KeyPair()
                val publicKey = WireguardKeyEntityModel(
                    serviceId = it.id,
                    keyContent = keyPair.publicKey.toBase64(),
                    keyType = WireguardKeyType.PUBLIC,
                    updatedAt = DateTimeUtilities.currentTime,
                    createdAt = DateTimeUtilities.currentTime
                )

                val privateKey = WireguardKeyEntityModel(
                    serviceId = it.id,
                    keyContent = keyPair.privateKey.toBase64(),
                    keyType = WireguardKeyType.PRIVATE,
                    updatedAt = DateTimeUtilities.currentTime,
                    createdAt = DateTimeUtilities.currentTime
                )

                // Both keys are stored before the upload, because the upload step reads the public
                // key back from the database.
                wireguardKeyEntityRepository.upsertWireguardKey(publicKey)
                wireguardKeyEntityRepository.upsertWireguardKey(privateKey)

                val tempMsg = "Public/Private key generated and stored in database for service id: ${it.id}."

                Timber.i(tempMsg)
                Timber.d("*** Wireguard *** $tempMsg")

                uploadPublicKeyAndStorePresharedKey(it.id!!, it.serverId!!)
            } else {
                if (!wireguardKeyEntityRepository.hasWireguardPresharedKeyByServiceId(it.id ?: 0)) {
                    uploadPublicKeyAndStorePresharedKey(it.id!!, it.serverId!!)
                }
            }

        }
    }

    /**
     * get the stored wireguard keys of the service followed by the server public key
     */
    suspend fun getWireguardKeys(serviceId: Long) : List<WireguardKeyEntityModel> {
        val wrgIdList = mutableListOf<WireguardKeyEntityModel>()
        wrgIdList.addAll(wireguardKeyEntityRepository.getWireguardKeyByServiceId(serviceId))
        // The server key is always added last, after the service's stored keys.
        wrgIdList.add(getServerPublicKey())

        return wrgIdList
    }

    /**
     * logs when the server public key from the api differs from the bundled one
     */
    fun compareServerPublicKeys(apiKeyContent: String?, serverAddress: String, className: String) {
        // This only logs. A null key from the api also counts as a mismatch.
        if (apiKeyContent != "N0Aw12IWTwlyIOjdhjKhb620N/wgQUTqRXGka8JXBYY=") {
            Timber.d("*** Wireguard *** Server public key did not match with api's one.")

            Timber.i("Server public key did not match.")
        }
    }

    // region Private Methods

    /**
     * get server public key
     *
     * this structure will be used during wireguard connect
     */
    private fun getServerPublicKey() : WireguardKeyEntityModel {
        // The model has no serviceId and is not saved. Its timestamps are set fresh on every call.
        val serverPublicKey = WireguardKeyEntityModel(
                keyContent = "N0Aw12IWTwlyIOjdhjKhb620N/wgQUTqRXGka8JXBYY=",
                keyType = WireguardKeyType.SERVER_PUBLIC_KEY,
                updatedAt = DateTimeUtilities.currentTime,
                createdAt = DateTimeUtilities.currentTime
        )

        return serverPublicKey
    }

    // endregion Private Methods

    // region Retry-Key-Upload Methods

    /**
     * upload the stored public key of the service to server
     * if success to upload key, get pre-shared key content and store it in database
     */
    suspend fun uploadPublicKeyAndStorePresharedKey(
        serviceId: Long,
        serviceServerId: Long
    ,   callback: WireguardPublicKeyUpdateCallback? = null
    ) {
        // check if preshared key is already uploaded to server and stored in database
        // if yes, simply return for no more re-upload
        if (wireguardKeyEntityRepository.hasWireguardPresharedKeyByServiceId(serviceId)) {
            retryCount = 0
            isRetryingKeyUpload = false
            return
        }

        val tempMsg = "Uploading public key for service id: $serviceId."
        Timber.d("*** Wireguard *** $tempMsg")

        val publicKey = wireguardKeyEntityRepository.getWireguardKeysByServiceIdAndKeyType(serviceId, WireguardKeyType.PUBLIC)

        // With no public key stored, the method returns without touching the retry state. The
        // callback gets neither onUploadSuccess nor onUploadFail.
        if (publicKey == null) {
            Timber.d("*** Wireguard *** Public key not found in database for service id: $serviceId.")
            return
        }

        Timber.d("*** Wireguard *** Public key found in database for service id: $serviceId.")

        // The flag is set before the network call, so it stays true while the request is running.
        isRetryingKeyUpload = true

        val currentUser = userManager.getCurrentUser()
        // With no current user, the installation id is looked up for user id 0.
        val currentUserId = currentUser?.id ?: 0
        val installationId = deviceInstallationEntityRepository.getDeviceInstallationId(currentUserId)

        // Throws if the stored public key row has null content.
        val publicKeyUpload = apiManager.uploadWireguardPublicKey(serviceServerId, installationId, publicKey.keyContent!!)

        when (publicKeyUpload) {
            is Result.Success -> {
                // update wireguard pre-shared key in database
                val newPresharedKey = WireguardKeyEntityModel(
                        serviceId = serviceId,
                        keyContent = publicKeyUpload.data.presharedKey,
                        keyType = WireguardKeyType.PRESHARED,
                        updatedAt = DateTimeUtilities.currentTime,
                        createdAt = DateTimeUtilities.currentTime
                )

                wireguardKeyEntityRepository.upsertWireguardKey(newPresharedKey)

                callback?.onUploadSuccess()

                retryCount = 0
                isRetryingKeyUpload = false

                val tempMsg = "Public key updated in server for service id: $serviceId."

                Timber.i(tempMsg)
                Timber.d("*** Wireguard *** Pre-shared key fetched by uploading public key for service id: $serviceId.")
            }

            is Result.Error -> {
                // The "all devices allocated" case is recognised only by status 400 plus this
                // message text. It is treated as final: no retry, and the callback gets
                // onUploadFail.
                val alreadyHasMaxKey = publicKeyUpload.statusCode == 400
                        && !publicKeyUpload.error.isNullOrBlank()
                        && publicKeyUpload.error!!.contains("Service has all devices allocated")

                if (alreadyHasMaxKey) {
                    Timber.d("error uploading key: ${publicKeyUpload.error}")

                    callback?.onUploadFail()

                    retryCount = 0
                    isRetryingKeyUpload = false

                    val tempMsgTwo = "Maximum public key stored in server for the service id: $serviceId."

                    Timber.i(tempMsgTwo)
                    Timber.d("*** Wireguard *** $tempMsgTwo")
                } else {
                    Timber.d("*** Wireguard *** Pre-shared key fetch fail. Error: \n" +
                            "status code: ${publicKeyUpload.statusCode} \n" +
                            "error: ${publicKeyUpload.error} \n" +
                            "error message: ${publicKeyUpload.errorMessage}")

                    // retry key upload if condition is met
                    if (retryCount < 5) {
                        // increase retry count
                        retryCount ++
                        isRetryingKeyUpload = true

                        // This recursive call checks for a stored pre-shared key again first, so a
                        // key stored in the meantime ends the retries.
                        uploadPublicKeyAndStorePresharedKey(serviceId, serviceServerId, callback)
                    } else {
                        callback?.onUploadFail()

                        retryCount = 0
                        isRetryingKeyUpload = false
                    }
                }
            }
        }
    }

    /**
     * retry to upload all public key in services of user
     * and get preshared key and store it in database
     */
    suspend fun retryUploadingPublicKeysAndStorePresharedKeys() {
        serviceManager.getActiveServiceList().forEach {
            // Services that already have a stored pre-shared key are skipped, so only missing ones
            // are uploaded.
            if (!wireguardKeyEntityRepository.hasWireguardPresharedKeyByServiceId(it.id!!)) {
                uploadPublicKeyAndStorePresharedKey(it.id!!, it.serverId!!)
            }
        }
    }

    /**
     * Replaces the existing public-private key pair for a service on the server
     * Steps:
     * 1. Generate a new public-private key pair and save it in database by overwriting the existing ones
     * 2. Delete the existing pre-shared key from database
     * 3. Upload the new public key on server
     * 4. Save the returned pre-shared key in database
     */
    suspend fun regenerateAndUploadPublicKey(
            serviceId: Long
            , serviceServerId: Long
            , callback: WireguardPublicKeyUpdateCallback
    ) {
        // 1. Generate a new public key/private key pair (Overwrite existing generated key in database)
        Timber.d("*** Wireguard *** Public key not found in server for selected service. Regenerating public key..")
        // Order matters: the keys are replaced first, then the old pre-shared key is deleted. The
        // upload step returns early while a pre-shared key is stored, so without the delete the
        // new public key would never be sent.
        regeneratePublicPrivateKeys(serviceId)

        // 2. Delete the existing pre-shared key for the corresponding public-private key pair
        Timber.d("*** Wireguard *** Regenerated public key. Deleting old pre-shared key..")
        wireguardKeyEntityRepository.deleteWireguardKeyByServiceIdAndType(serviceId, WireguardKeyType.PRESHARED)

        Timber.d("*** Wireguard *** Deleted old pre-shared key. Uploading new public key..")

        // 3. &  4. Upload the public key on server & get returned pre-shared key and save it in database
        uploadPublicKeyAndStorePresharedKey(serviceId, serviceServerId, callback)

        Timber.d("*** Wireguard *** New public key uploaded..")
    }

    /**
     * Regenerating public key and private key for service
     */
    fun regeneratePublicPrivateKeys(serviceId: Long) {
        // One pair feeds both rows, so the stored public and private keys always belong together.
        val keyPair = KeyPair()

        val wireguardKeys = wireguardKeyEntityRepository.getWireguardKeyByServiceId(serviceId)

        // Existing rows are updated in place, so their createdAt is kept. Rows of other types,
        // such as PRESHARED, are left alone.
        if (wireguardKeys.isNotEmpty()) {
            wireguardKeys.forEach {
                if (it.keyType == WireguardKeyType.PUBLIC) {
                    it.keyContent = keyPair.publicKey.toBase64()
                    it.updatedAt = DateTimeUtilities.currentTime

                    wireguardKeyEntityRepository.upsertWireguardKey(it)
                }

                if (it.keyType == WireguardKeyType.PRIVATE) {
                    it.keyContent = keyPair.privateKey.toBase64()
                    it.updatedAt = DateTimeUtilities.currentTime

                    wireguardKeyEntityRepository.upsertWireguardKey(it)
                }
            }
        } else {
            // the following block will be called if user does not have a public-private key pair generated already
            val publicKey = WireguardKeyEntityModel(
                    serviceId = serviceId,
                    keyContent = keyPair.publicKey.toBase64(),
                    keyType = WireguardKeyType.PUBLIC,
                    updatedAt = DateTimeUtilities.currentTime,
                    createdAt = DateTimeUtilities.currentTime
            )

            val privateKey = WireguardKeyEntityModel(
                    serviceId = serviceId,
                    keyContent = keyPair.privateKey.toBase64(),
                    keyType = WireguardKeyType.PRIVATE,
                    updatedAt = DateTimeUtilities.currentTime,
                    createdAt = DateTimeUtilities.currentTime
            )

            wireguardKeyEntityRepository.upsertWireguardKey(publicKey)
            wireguardKeyEntityRepository.upsertWireguardKey(privateKey)
        }

        val tempMsg = "Public/Private key generated and stored in database for service id: $serviceId."

        Timber.i(tempMsg)
        Timber.d("*** Wireguard *** $tempMsg")
    }

    // endregion Retry-Key-Upload Methods
}
