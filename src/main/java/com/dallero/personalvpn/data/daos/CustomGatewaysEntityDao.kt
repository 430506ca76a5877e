/*
 * Reads custom_gateways rows for a service, joined to their pop and cmn, and counts them in
 * several ways. The column aliases in the SELECTs must match CustomGatewayRecyclerItemModel's
 * property names for Room to fill each item.
 */
package com.dallero.personalvpn.data.daos

import androidx.room.Dao
import androidx.room.Query
import com.dallero.personalvpn.model.database.CustomGatewaysEntityModel
import com.dallero.personalvpn.model.recycleritems.CustomGatewayRecyclerItemModel

@Dao
abstract class CustomGatewaysEntityDao : BaseDao<CustomGatewaysEntityModel>() {
    /**
     * Inner joins: a custom_gateways row whose pop or cmn row is missing is left out of the list.
     */
    @Query("SELECT pop.id AS popId, pop.name AS name, cmn.id AS cmnId, cmn.hst AS host, cmn.srvc AS protocol, cmn.proto AS proto, cmn.ports AS ports, cmn.port_type AS portType, custom.dns_type AS dnsType, custom.primary_dns AS primaryDns, custom.secondary_dns AS secondaryDns,  pop.is_favorite AS isFavorite, pop.ctr_id AS ctrId FROM custom_gateways custom JOIN pops pop ON custom.pop_id = pop.id JOIN cmns cmn ON custom.cmn_id = cmn.id WHERE custom.service_id = :serviceId;")
    abstract fun getCustomGatewaysByServiceId(serviceId: Long): List<CustomGatewayRecyclerItemModel>

    @Query("SELECT pop.id AS popId, pop.name AS name, cmn.id AS cmnId, cmn.hst AS host, cmn.srvc AS protocol, cmn.proto AS proto, cmn.ports AS ports, cmn.port_type AS portType, custom.dns_type AS dnsType, custom.primary_dns AS primaryDns, custom.secondary_dns AS secondaryDns,  pop.is_favorite AS isFavorite, pop.ctr_id AS ctrId FROM custom_gateways custom JOIN pops pop ON custom.pop_id = pop.id JOIN cmns cmn ON custom.cmn_id = cmn.id WHERE custom.service_id = :serviceId;")
    abstract fun getCustomGatewaysByServiceIdAndProtocol(serviceId: Long): List<CustomGatewayRecyclerItemModel>

    /**
     * Counts rows across all services, not one.
     */
    @Query("SELECT COUNT(id) FROM custom_gateways")
    abstract fun getCustomGatewaysCount(): Int

    /**
     * Returns the first row with both ids, or null when there is none.
     */
    @Query("SELECT * FROM custom_gateways WHERE cmn_id = :cmnId AND pop_id = :popId LIMIT 1")
    abstract fun getCustomGatewaysCountByCmnIdAndPopId(cmnId: Long, popId: Long): CustomGatewaysEntityModel?

    @Query("SELECT COUNT(id) FROM custom_gateways WHERE service_id = :serviceId")
    abstract fun getCustomGatewaysCountByService(serviceId: Long): Int

    /**
     * Counts a service's custom gateways whose cmn has srvc equal to protocol; a null protocol
     * binds NULL and counts 0.
     */
    @Query("SELECT COUNT(cg.id) FROM custom_gateways AS cg JOIN cmns AS c ON cg.cmn_id = c.id WHERE service_id = :serviceId AND c.srvc = :protocol")
    abstract fun getCustomGatewaysCountByServiceAndProtocol(serviceId: Long, protocol: String?): Int
}
