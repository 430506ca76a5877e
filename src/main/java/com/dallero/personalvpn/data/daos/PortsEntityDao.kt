/*
 * Declares the Room queries over the ports table and a WireGuard upsert that keeps one port per
 * service. upsertWireguardPort runs the LIMIT 1 lookup first, then either inserts the port or
 * updates the stored row through the base DAO.
 */
package com.dallero.personalvpn.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dallero.personalvpn.model.database.PortsEntityModel
import com.dallero.personalvpn.model.enums.ProtocolType

@Dao
abstract class PortsEntityDao : BaseDao<PortsEntityModel>() {
    @Query("SELECT * FROM ports WHERE service_id = :serviceId AND protocol_type = :protocolType")
    abstract fun getPortsByServiceIdAndProtocolTypeLiveData(serviceId: Long, protocolType: ProtocolType): LiveData<List<PortsEntityModel>>

    @Query("SELECT * FROM ports WHERE id = :portId")
    abstract fun getPortById(portId: Long): PortsEntityModel?

    @Query("SELECT * FROM ports WHERE service_id = :serviceId AND protocol_type = :protocolType LIMIT 1")
    abstract fun getPortByServiceIdAndProtocolType(serviceId: Long, protocolType: ProtocolType): PortsEntityModel?

    /**
     * Keeps one WireGuard port per service and returns its row id, which service_preferences.port_id
     * refers to.
     */
    @Transaction
    open fun upsertWireguardPort(port: PortsEntityModel): Long {
        // A null serviceId is looked up as 0. For example, if a stored row has id 12, the call
        // sets port.portId to 12, rewrites that row and returns 12; with no match it returns the
        // id that insert reports.
        val stored = getPortByServiceIdAndProtocolType(port.serviceId ?: 0, ProtocolType.WIREGUARD)
            ?: return insert(port)
        port.portId = stored.portId
        update(port)
        return stored.portId ?: -1L
    }
}
