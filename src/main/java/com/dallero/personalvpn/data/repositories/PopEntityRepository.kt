/*
 * Thin wrapper that passes a protocol string straight to PopEntityDao and returns its list of
 * pops, or null, unchanged.
 */
package com.dallero.personalvpn.data.repositories

import com.dallero.personalvpn.data.daos.PopEntityDao
import com.dallero.personalvpn.model.database.PopEntityModel

class PopEntityRepository(private val popEntityDao: PopEntityDao) {

    /**
     * vpnProtocolType is a cmns.srvc value ('ipsec' or 'wg').
     */
    fun popsByProtocol(vpnProtocolType: String): List<PopEntityModel>? {
        return popEntityDao.getPopsByProtocol(vpnProtocolType)
    }
}
