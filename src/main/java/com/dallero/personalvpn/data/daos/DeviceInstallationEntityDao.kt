/*
 * Reads and updates the device_installation row stored for a user; both lookups take the first row
 * for that user_id, or null if none.
 */
package com.dallero.personalvpn.data.daos

import androidx.room.Dao
import androidx.room.Query
import com.dallero.personalvpn.model.database.DeviceInstallationEntityModel

@Dao
abstract class DeviceInstallationEntityDao : BaseDao<DeviceInstallationEntityModel>() {
    /**
     * Returns only the device_id column of that row.
     */
    @Query("SELECT device_id FROM device_installation WHERE user_id = :userId LIMIT 1")
    abstract fun getDeviceId(userId: Long): String?

    @Query("SELECT * FROM device_installation WHERE user_id = :userId LIMIT 1")
    abstract fun getDeviceInstallation(userId: Long): DeviceInstallationEntityModel?

    /**
     * id is the row id, not the user id.
     */
    @Query("UPDATE device_installation SET synced_at = :syncedAt WHERE id = :id")
    abstract fun updateSyncedAt(id: Long, syncedAt: Long)
}
