/*
 * Wraps the service-preferences DAO so callers can read and change the logged-in user's selected
 * preference row. Reads fall back to a default model when no row is found. The update methods that
 * take no service id load the selected row, change one field, write the whole row back, and return
 * false without writing when there is no row. updateMtu and updatePortId instead update by service
 * id straight through the DAO. checkAndInsertServicePreferences creates a default row for a
 * service only when no selected row exists.
 */
package com.dallero.personalvpn.data.repositories

import androidx.lifecycle.LiveData
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.daos.ServicePreferencesEntityDao
import com.dallero.personalvpn.data.repositories.interfaces.IServicePreferencesEntityRepository
import com.dallero.personalvpn.model.common.DnsInfo
import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel
import com.dallero.personalvpn.model.enums.DnsType
import com.dallero.personalvpn.model.enums.ProtocolType
import timber.log.Timber

class ServicePreferencesEntityRepository(database: PersonalVpnRoomDatabase) : IServicePreferencesEntityRepository {
    private val servicePreferencesEntityDao = database.servicePreferencesEntityDao()
    /**
     * Built once at construction, so every caller of the LiveData getter shares this one query
     * result.
     */
    private val selectedServicePreferencesForLoggedInUserLiveData  = servicePreferencesEntityDao.getSelectedServicePreferencesLiveForLoggedInUserData(true)

    /**
     * If no service preferences are selected for the logged in user,
     * a default service preferences model is created and attached to the given service.
     */
    override suspend fun checkAndInsertServicePreferences(serviceId: Long) {
        val preferences = servicePreferencesEntityDao.getSelectedServicePreferencesForLoggedInUser(true)
        // The check looks at any selected row for the logged-in user, not at the given serviceId,
        // so a row that already exists for another service means nothing is inserted here.
        if (preferences == null) {
            val servicePreferences = ServicePreferenceEntityModel().apply {
                this.serviceId = serviceId
            }
            Timber.d("Service Preferences: $servicePreferences")
            servicePreferencesEntityDao.insert(servicePreferences)
        } else {
            Timber.d("Service preference id: ${preferences.id}")
        }
    }

    override fun getSelectedServicePreferencesForLoggedInUser(): ServicePreferenceEntityModel {
        // Never returns null; when no row is found, a new default model is returned, and this
        // method does not store it.
        return servicePreferencesEntityDao.getSelectedServicePreferencesForLoggedInUser(true) ?: ServicePreferenceEntityModel()
    }

    override fun getSelectedServicePreferencesForLoggedInUserLiveData(): LiveData<ServicePreferenceEntityModel> {
        return selectedServicePreferencesForLoggedInUserLiveData
    }

    override suspend fun updateDnsType(dnsType: DnsType): Boolean {
        val preferences = servicePreferencesEntityDao.getSelectedServicePreferencesForLoggedInUser(true)
        if (preferences == null)
            return false
        preferences.apply {
            this.dnsSelectionType = dnsType
        }
        // The whole loaded row is written back, so every field except dnsSelectionType keeps the
        // value read above.
        servicePreferencesEntityDao.update(preferences)
        return true
    }

    override suspend fun updateManualDnsInfo(dnsInfo: DnsInfo): Boolean {
        val preferences = servicePreferencesEntityDao.getSelectedServicePreferencesForLoggedInUser(true)
        if (preferences == null)
            return false
        preferences.apply {
            this.primaryDns = dnsInfo.dnsPrimary
            this.secondaryDns = dnsInfo.dnsSecondary
        }
        Timber.d("Updating manual dns: ${dnsInfo.dnsString}")
        servicePreferencesEntityDao.update(preferences)
        return true
    }
    /**
     * Unlike the boolean updates, this skips the selected-row lookup and reports nothing, so an
     * unmatched serviceId just changes no row.
     */
    override suspend fun updateMtu(serviceId: Long, mtu: Long){
        servicePreferencesEntityDao.updateMtuByServiceId(serviceId, mtu)
    }

    override suspend fun updatePortId(serviceId: Long, portId: Long) {
        servicePreferencesEntityDao.updatePortIdByServiceId(serviceId, portId)
    }

    override suspend fun updateReconnectAutomatically(shouldReconnectAutomatically: Boolean): Boolean {
        val preferences = servicePreferencesEntityDao.getSelectedServicePreferencesForLoggedInUser(true)
        if (preferences == null)
            return false
        preferences.apply {
            this.shouldReconnectAutomatically = shouldReconnectAutomatically
        }
        servicePreferencesEntityDao.update(preferences)
        return true
    }

    override suspend fun updateVpnProtocol(protocolType: ProtocolType): Boolean {
        val preferences = servicePreferencesEntityDao.getSelectedServicePreferencesForLoggedInUser(true)
        if (preferences == null)
            return false
        preferences.apply {
            this.vpnProtocolType = protocolType
        }
        servicePreferencesEntityDao.update(preferences)
        return true
    }
}
