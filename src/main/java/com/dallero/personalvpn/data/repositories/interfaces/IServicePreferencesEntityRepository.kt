/*
 * Contract for the connection preferences of each service: DNS type and manual DNS, MTU, port,
 * reconnect flag and VPN protocol. Every write is a suspend function. The updates for the selected
 * service report success as a Boolean, while MTU and port take an explicit service id and return
 * nothing.
 */
package com.dallero.personalvpn.data.repositories.interfaces

import androidx.lifecycle.LiveData
import com.dallero.personalvpn.model.common.DnsInfo
import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel
import com.dallero.personalvpn.model.enums.DnsType
import com.dallero.personalvpn.model.enums.ProtocolType

interface IServicePreferencesEntityRepository {
    suspend fun checkAndInsertServicePreferences(serviceId: Long)
    fun getSelectedServicePreferencesForLoggedInUser(): ServicePreferenceEntityModel
    fun getSelectedServicePreferencesForLoggedInUserLiveData(): LiveData<ServicePreferenceEntityModel>
    suspend fun updateDnsType(dnsType: DnsType): Boolean
    suspend fun updateManualDnsInfo(dnsInfo: DnsInfo): Boolean
    suspend fun updateMtu(serviceId: Long, mtu: Long)
    suspend fun updatePortId(serviceId: Long, portId: Long)
    suspend fun updateReconnectAutomatically(shouldReconnectAutomatically: Boolean): Boolean
    suspend fun updateVpnProtocol(protocolType: ProtocolType): Boolean
}
