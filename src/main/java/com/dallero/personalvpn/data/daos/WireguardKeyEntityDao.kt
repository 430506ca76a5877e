/*
 * Looks up rows of wireguard_keys by service, either all of them or the one of a given key type,
 * and deletes by service and type. Insert, update and delete by entity come from BaseDao.
 */
package com.dallero.personalvpn.data.daos

import androidx.room.Dao
import androidx.room.Query
import com.dallero.personalvpn.model.database.WireguardKeyEntityModel
import com.dallero.personalvpn.model.enums.WireguardKeyType

@Dao
abstract class WireguardKeyEntityDao : BaseDao<WireguardKeyEntityModel>() {
    @Query("SELECT * FROM wireguard_keys WHERE service_id = :serviceId")
    abstract fun getWireguardKeysByServiceId(serviceId: Long): List<WireguardKeyEntityModel>

    /**
     * LIMIT 1 returns a single row even if several share the pair.
     */
    @Query("SELECT * FROM wireguard_keys WHERE service_id = :serviceId AND key_type = :keyType LIMIT 1")
    abstract fun getWireguardKeyByServiceIdAndKeyType(serviceId: Long, keyType: WireguardKeyType): WireguardKeyEntityModel?

    @Query("DELETE FROM wireguard_keys WHERE service_id = :serviceId AND key_type = :keyType")
    abstract fun deleteWireguardKeyByServiceIdAndType(serviceId: Long, keyType: WireguardKeyType)
}
