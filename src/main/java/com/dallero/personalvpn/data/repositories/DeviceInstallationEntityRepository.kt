/*
 * Maps the device-installation row of one user to and from DeviceInformationModel. Reads copy each
 * column of the user's row onto a fresh model. Writes build an entity from every model field,
 * passed positionally. After a sync, updateSyncedAt stamps the user's row. The repository holds no
 * state besides the DAO taken from the database it is given.
 */
package com.dallero.personalvpn.data.repositories

import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.model.common.DeviceInformationModel
import com.dallero.personalvpn.model.database.DeviceInstallationEntityModel

class DeviceInstallationEntityRepository(database: PersonalVpnRoomDatabase) {

    /**
     * DAO taken once from the database at construction; every method goes through it.
     */
    private val deviceInstallationEntityDao = database.deviceInstallationEntityDao()

    /**
     * Returns an empty model when the user has no row. A row never synced reads back syncedAt 0,
     * which is what marks it for posting.
     */
    fun getDeviceInstallation(userId: Long): DeviceInformationModel {
        // Built before the lookup so that a user without a row still gets a model holding its
        // default values instead of null.
        val deviceInformationModel = DeviceInformationModel()
        deviceInstallationEntityDao.getDeviceInstallation(userId)?.let {
            deviceInformationModel.id = it.id
            // A row whose userId column is null is credited to the user it was looked up by;
            // asking for user 7 then yields userId 7.
            deviceInformationModel.userId = it.userId ?: userId
            deviceInformationModel.deviceId = it.deviceId
            deviceInformationModel.deviceToken = it.deviceToken
            deviceInformationModel.appIdentifier = it.appIdentifier
            deviceInformationModel.appName = it.appName
            deviceInformationModel.appVersion = it.appVersion
            deviceInformationModel.deviceType = it.deviceType
            deviceInformationModel.timeZone = it.timeZone
            deviceInformationModel.localeIdentifier = it.localeIdentifier
            deviceInformationModel.syncedAt = it.syncedAt ?: 0L
        }
        return deviceInformationModel
    }

    fun insertDeviceInstallation(deviceInformationModel: DeviceInformationModel): Long {
        // The entity constructor takes its arguments by position, so this order must match its
        // parameters: id, user, device, token, app identifier, name, version, device type, time
        // zone, locale, synced time. Returns whatever the DAO's insert returns.
        return deviceInstallationEntityDao.insert(
            DeviceInstallationEntityModel(
                deviceInformationModel.id,
                deviceInformationModel.userId,
                deviceInformationModel.deviceId,
                deviceInformationModel.deviceToken,
                deviceInformationModel.appIdentifier,
                deviceInformationModel.appName,
                deviceInformationModel.appVersion,
                deviceInformationModel.deviceType,
                deviceInformationModel.timeZone,
                deviceInformationModel.localeIdentifier,
                deviceInformationModel.syncedAt
            )
        )
    }

    /**
     * Stamps the user's row: the DAO updates by row id, so the row is looked up by user id first.
     */
    fun updateSyncedAt(userId: Long, syncedAt: Long) {
        // Nothing is updated when the user has no row or when that row's id is null.
        deviceInstallationEntityDao.getDeviceInstallation(userId)?.id?.let {
            deviceInstallationEntityDao.updateSyncedAt(it, syncedAt)
        }
    }

    fun getDeviceInstallationId(userId: Long): String {
        // Both an unknown user and a stored null deviceId give an empty string rather than null.
        return deviceInstallationEntityDao.getDeviceId(userId) ?: ""
    }
}
