/*
 * Registers this app installation with the server on behalf of a user.
 * syncDeviceInformationForLoggedInUser loads the stored record for a positive user id, or builds
 * and inserts one when that record has no id. It then hands the cached model to
 * syncDeviceInformationInServer. The device id is a random UUID written once to a file in the
 * app's files directory and read back after that. The server post is skipped when syncedAt is
 * nonzero; after a successful post, the sync time is saved and key generation runs.
 */
package com.dallero.personalvpn.controllers.managers.device

import android.app.Application
import android.content.Context
import com.dallero.personalvpn.R
import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.repositories.DeviceInstallationEntityRepository
import com.dallero.personalvpn.data.repositories.UserEntityRepository
import com.dallero.personalvpn.model.common.DeviceInformationModel
import com.dallero.personalvpn.model.response.network.DeviceInformationJsonModel
import com.dallero.personalvpn.networking.Result
import com.dallero.personalvpn.utilities.general.DateTimeUtilities
import com.dallero.personalvpn.utilities.general.LocaleUtilities
import com.dallero.personalvpn.utilities.wireguard.KeyUtilities
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID
import timber.log.Timber

class DeviceInformationManager(val application: Application, database: PersonalVpnRoomDatabase) {

    companion object {
        private const val DEVICE_TYPE = "android"
        private const val INSTALLATION_ID = "installation_id"
        private const val FIRST_TIME = 1
    }

    val context = application.applicationContext

    private val apiManager = ApiManager.getInstance(context)
    private val keyUtil = KeyUtilities.getInstance(context)
    private val deviceInstallationEntityRepository =
        DeviceInstallationEntityRepository(database)

    private val userEntityRepository = UserEntityRepository(database)

    /**
     * Set while a sync runs so that a second call returns early. It is cleared in the finally
     * block, so an exception does not leave it set.
     */
    private var isDeviceSyncRunning = false

    /**
     * Starts as an empty model and is replaced during sync. getDeviceId reads its deviceId first,
     * so a stored record's id is reused before the file is consulted.
     */
    private var deviceInformationModel: DeviceInformationModel = DeviceInformationModel()

    /**
     * The device id can be null if the installation file could not be written or read, because
     * getDeviceId then returns the cached value.
     */
    private fun generateDeviceInformation(loggedInUserId: Long, firebaseToken: String): DeviceInformationModel {
        val deviceInformationModel = DeviceInformationModel()
        deviceInformationModel.userId = loggedInUserId
        deviceInformationModel.deviceId = getDeviceId()
        deviceInformationModel.deviceToken = firebaseToken
        deviceInformationModel.appIdentifier = "com.dallero.personalvpn"
        deviceInformationModel.appName = context.resources.getString(R.string.app_name)
        deviceInformationModel.appVersion = "2.3.3"
        deviceInformationModel.deviceType = DEVICE_TYPE
        deviceInformationModel.timeZone = DateTimeUtilities.getTimeZone()
        deviceInformationModel.localeIdentifier = LocaleUtilities.getDefaultLocaleIdentifier()

        return deviceInformationModel
    }

    /**
     * Returns the cached deviceId when it is non-empty. Otherwise it creates the file with a new
     * UUID if it is missing and reads it back. On an IOException it logs and returns the original
     * null or empty value.
     */
    private fun getDeviceId(): String? {
        var installationId: String? = deviceInformationModel.deviceId
        try {
            //Get device id from installation file if stored device id is null or empty
            if (installationId == null || installationId.isEmpty()) {

                val installationFile = File(context.filesDir, INSTALLATION_ID)
                if (!installationFile.exists()) writeInstallationIdToFile(installationFile)
                installationId = readInstallationIdFromFile(installationFile)
            }
        } catch (e: IOException) {
            Timber.d("Failed to get device id.")
        }

        return installationId
    }

    /**
     * Read installation id from file. ( File name is defined as INSTALLATION_ID constant above.)
     */
    @Throws(IOException::class)
    private fun readInstallationIdFromFile(installationIdFile: File): String {
        val f = RandomAccessFile(installationIdFile, "r")
        // The buffer is sized from the file length, so the whole file is read in one call. The
        // bytes are decoded with the platform default charset, which round-trips the ASCII UUID
        // text.
        val bytes = ByteArray(f.length().toInt())
        f.readFully(bytes)
        f.close()
        return String(bytes)
    }

    /**
     * Write installation id to a file.
     */
    @Throws(IOException::class)
    private fun writeInstallationIdToFile(installationIdFile: File) {
        val out = FileOutputStream(installationIdFile)
        // Runs only when the file does not exist, so the id stays the same across launches until
        // the file is deleted.
        val installationId = UUID.randomUUID().toString()
        out.write(installationId.toByteArray())
        out.close()
    }

    suspend fun syncDeviceInformationForLoggedInUser(loggedInUserId: Long, firebaseToken: String) {
        if (isDeviceSyncRunning) {
            Timber.d("Already syncing device.")
            return
        }

        isDeviceSyncRunning = true
        try {

        var deviceInformationModel: DeviceInformationModel

        //Check for logged in user
        if (loggedInUserId > 0L) {
            //Get stored device information for logged in user
            deviceInformationModel = deviceInstallationEntityRepository.getDeviceInstallation(loggedInUserId)

            // Caches the stored record even when it has no id, so that generateDeviceInformation
            // below can reuse its deviceId through getDeviceId.
            this.deviceInformationModel = deviceInformationModel

            // A null or zero id means no row was saved yet for this user.
            if (deviceInformationModel.id == null || deviceInformationModel.id == 0L) {
                //If device information is not saved , generate and save device information.
                deviceInformationModel = generateDeviceInformation(loggedInUserId, firebaseToken)

                this.deviceInformationModel = deviceInformationModel

                deviceInstallationEntityRepository.insertDeviceInstallation(deviceInformationModel)


            }

        } else {
            //use current device information if logged in user not found.
            Timber.d("No logged in user found.")
        }

        // Uses the cached field. When loggedInUserId is zero or negative, this is whatever an
        // earlier call left there, or the initial empty model.
        syncDeviceInformationInServer(this.deviceInformationModel)

        } finally {
            // Cleared before the final log line, so the flag is already off by the time the sync
            // is logged as finished.
            isDeviceSyncRunning = false
        }

        //Log last synced time stamp.
        Timber.d("Device synced at ${System.currentTimeMillis()}.")
    }

    /**
     * Sync device information in server.
     */
    suspend fun syncDeviceInformationInServer(deviceInformationModel: DeviceInformationModel) {
        // Read before the post so that the sync time is stored against this record's user.
        val userId = deviceInformationModel.userId

        // return if device information is already saved in server.
        if (deviceInformationModel.syncedAt != 0L) return

        val deviceInformationJsonModel = DeviceInformationJsonModel(deviceInformationModel)

        //post stored device information to server.
        when (val result = apiManager.postDeviceInformation(deviceInformationJsonModel, 1)) {

            is Result.Success -> {
                Timber.d("Device installation result: ${result.data}")
                // Saved in the database only; the passed model's syncedAt is not changed here.
                val syncedAt = System.currentTimeMillis()
                //Update synced time stamp in local database after device information is successfully saved in server.
                deviceInstallationEntityRepository.updateSyncedAt(userId, syncedAt)
                //generate keys after device information is saved successfully.
                keyUtil.generatePublicPrivateKeys()
            }
            is Result.Error -> {
                // Only logged. The model's syncedAt is left unchanged, so a later call with the
                // same model posts again.
                Timber.d("Error: $result.")
            }
        }
    }

}
