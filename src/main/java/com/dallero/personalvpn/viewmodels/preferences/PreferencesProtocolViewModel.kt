/*
 * Protocol and port preferences for the selected service. Each emission of the selected service's
 * preferences starts a lookup of the port they reference, and the port's number is published
 * through portLiveData. Protocol changes go straight to the preferences repository. A port change
 * first upserts a WireGuard UDP port row for the selected service, then points the preferences at
 * the returned port id.
 */
package com.dallero.personalvpn.viewmodels.preferences

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dallero.personalvpn.controllers.managers.service.ServiceManager
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.repositories.PortsEntityRepository
import com.dallero.personalvpn.data.repositories.ServicePreferencesEntityRepository
import com.dallero.personalvpn.model.database.PortsEntityModel
import com.dallero.personalvpn.model.enums.PortType
import com.dallero.personalvpn.model.enums.ProtocolType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PreferencesProtocolViewModel(application: Application) : AndroidViewModel(application) {

    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    private val serviceManager = ServiceManager.getInstance(application)
    private val database = PersonalVpnRoomDatabase.getDatabase(application, scope)
    private val portsRepository = PortsEntityRepository(database)
    private val servicePreferencesEntityRepository = ServicePreferencesEntityRepository(database)

    val selectedServicePreferencesLiveData = servicePreferencesEntityRepository.getSelectedServicePreferencesForLoggedInUserLiveData()

    /**
     * The lookup started by the latest preferences emission; it is cancelled when a newer emission
     * arrives.
     */
    private var portLookupJob: Job? = null

    /** The number of the WireGuard port the selected service's preferences point to; null without one. */
    val portLiveData: LiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(selectedServicePreferencesLiveData) { preferences ->
            portLookupJob?.cancel()
            portLookupJob = scope.launch {
                // Null preferences, a null portId or an id with no stored port all give null; the
                // id is converted with toLong for the repository.
                val number = preferences?.portId?.let { portsRepository.getPortById(it.toLong())?.number }
                // Cancellation only takes effect at suspension points, so this check stops a
                // lookup that was cancelled after its query returned from posting.
                if (isActive) postValue(number)
            }
        }
    }

    fun updateVpnProtocolType(protocolType: ProtocolType) {
        scope.launch { servicePreferencesEntityRepository.updateVpnProtocol(protocolType) }
    }

    fun updatePort(port: Int, portType: PortType) {
        scope.launch {
            val serviceId = serviceManager.getSelectedServiceForCurrentUser()?.id ?: 0L
            val portModel = PortsEntityModel(
                portId = null,
                number = port.toString(),
                description = "udp",
                portType = portType,
                serviceId = serviceId,
                protocolType = ProtocolType.WIREGUARD
            )
            // The upsert returns the stored port's id, which becomes the selected service's port;
            // portLiveData then picks it up on the next preferences emission.
            val portId = portsRepository.upsertWireguardPort(portModel)
            servicePreferencesEntityRepository.updatePortId(serviceId, portId)
        }
    }
}
