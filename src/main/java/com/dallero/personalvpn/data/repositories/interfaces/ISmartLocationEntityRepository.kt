/*
 * Contract for smart locations keyed by a protocol string: a plain read, a suspending
 * process-then-read, and an upsert returning a Long.
 */
package com.dallero.personalvpn.data.repositories.interfaces

import com.dallero.personalvpn.model.database.SmartLocationEntityModel

interface ISmartLocationEntityRepository {
    fun getSmartLocaitonByProtocolType(vpnProtocolType: String): SmartLocationEntityModel?
    suspend fun processAndGetSmartLocationByProtocolType(vpnProtocolType: String): SmartLocationEntityModel?
    fun upsertSmartLocation(smartLocationEntityModel: SmartLocationEntityModel): Long
}
