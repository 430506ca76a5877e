/*
 * Wraps the ports DAO taken from the Room database and forwards each call unchanged. Ports are
 * read either as LiveData filtered by service and protocol, or one at a time by id, and are
 * written through the WireGuard upsert.
 */
package com.dallero.personalvpn.data.repositories

import androidx.lifecycle.LiveData
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.model.database.PortsEntityModel
import com.dallero.personalvpn.model.enums.ProtocolType

class PortsEntityRepository(database: PersonalVpnRoomDatabase) {

    private val portsEntityDao = database.portsEntityDao()

    fun getPortsByServiceIdAndProtocolTypeLiveData(serviceId: Long, protocolType: ProtocolType): LiveData<List<PortsEntityModel>> {
        // The DAO's LiveData is returned as is, so callers observe it rather than read a value.
        return portsEntityDao.getPortsByServiceIdAndProtocolTypeLiveData(serviceId, protocolType)
    }

    fun getPortById(portId: Long): PortsEntityModel? {
        // Null when the DAO finds no port with this id.
        return portsEntityDao.getPortById(portId)
    }

    /**
     * Returns the row id of the service's WireGuard port, new or existing.
     */
    fun upsertWireguardPort(port: PortsEntityModel): Long {
        return portsEntityDao.upsertWireguardPort(port)
    }
}
