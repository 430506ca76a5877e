/*
 * DNS preferences for the selected service: the screen observes the preferences LiveData, and each
 * update is handed to the repository on an IO coroutine. Changes reach the screen through that
 * LiveData rather than through a return value.
 */
package com.dallero.personalvpn.viewmodels.preferences

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.repositories.ServicePreferencesEntityRepository
import com.dallero.personalvpn.model.common.DnsInfo
import com.dallero.personalvpn.model.enums.DnsType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PreferencesDnsViewModel(application: Application) : AndroidViewModel(application) {

    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    private val servicePreferencesEntityRepository =
        ServicePreferencesEntityRepository(PersonalVpnRoomDatabase.getDatabase(application, scope))

    val selectedServicePreferencesLiveData = servicePreferencesEntityRepository.getSelectedServicePreferencesForLoggedInUserLiveData()

    fun updateDnsType(dnsType: DnsType) {
        // Fire-and-forget: the caller gets no result, and because both launches run on
        // Dispatchers.IO, two quick calls may finish in either order.
        scope.launch { servicePreferencesEntityRepository.updateDnsType(dnsType) }
    }

    fun updateManualDnsInfo(dnsInfo: DnsInfo) {
        scope.launch { servicePreferencesEntityRepository.updateManualDnsInfo(dnsInfo) }
    }
}
