/*
 * Reads and writes the WireGuard keys of each service, with every key tagged by a
 * WireguardKeyType. The two presence checks reuse the single lookup by service and type, so they
 * agree with what getWireguardKeysByServiceIdAndKeyType returns. The other methods forward
 * straight to the DAO.
 */
package com.dallero.personalvpn.data.repositories

import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.model.database.WireguardKeyEntityModel
import com.dallero.personalvpn.model.enums.WireguardKeyType

class WireguardKeyEntityRepository(database: PersonalVpnRoomDatabase) {

    private val wireguardKeyEntityDao = database.wireguardEntityDao()

    /**
     * True when the service has a public key.
     */
    fun hasWireguardKeyByServiceId(serviceId: Long): Boolean {
        return getWireguardKeysByServiceIdAndKeyType(serviceId, WireguardKeyType.PUBLIC) != null
    }

    /**
     * Same check as for the public key but with the preshared type; only the presence of a row is
     * tested, not its value.
     */
    fun hasWireguardPresharedKeyByServiceId(serviceId: Long): Boolean {
        return getWireguardKeysByServiceIdAndKeyType(serviceId, WireguardKeyType.PRESHARED) != null
    }

    fun upsertWireguardKey(key: WireguardKeyEntityModel): Long {
        // Returns the result of the DAO's upsert unchanged.
        return wireguardKeyEntityDao.upsert(key)
    }

    /**
     * Despite the singular name, this returns every key of the service, of all types.
     */
    fun getWireguardKeyByServiceId(serviceId: Long): List<WireguardKeyEntityModel> {
        return wireguardKeyEntityDao.getWireguardKeysByServiceId(serviceId)
    }

    fun getWireguardKeysByServiceIdAndKeyType(serviceId: Long, keyType: WireguardKeyType): WireguardKeyEntityModel? {
        return wireguardKeyEntityDao.getWireguardKeyByServiceIdAndKeyType(serviceId, keyType)
    }

    fun deleteWireguardKeyByServiceIdAndType(serviceId: Long, keyType: WireguardKeyType) {
        wireguardKeyEntityDao.deleteWireguardKeyByServiceIdAndType(serviceId, keyType)
    }
}
