/*
 * Backs the WireGuard advanced preferences screen for the currently selected service, using the
 * service id from ServiceManager, or 0 when none is selected. Results of background Room
 * repository reads are posted into LiveData fields for the UI to observe. Construction loads the
 * service preference through the init block and builds a ports query. Later calls refresh the
 * public key, regenerate keys, or store a new MTU or port.
 */
package com.dallero.personalvpn.viewmodels.preferences

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dallero.personalvpn.controllers.managers.service.ServiceManager
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.repositories.PortsEntityRepository
import com.dallero.personalvpn.data.repositories.ServicePreferencesEntityRepository
import com.dallero.personalvpn.data.repositories.WireguardKeyEntityRepository
import com.dallero.personalvpn.model.database.PortsEntityModel
import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel
import com.dallero.personalvpn.model.database.WireguardKeyEntityModel
import com.dallero.personalvpn.model.enums.PortType
import com.dallero.personalvpn.model.enums.ProtocolType
import com.dallero.personalvpn.model.enums.WireguardKeyType
import com.dallero.personalvpn.utilities.wireguard.KeyUtilities
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class PreferencesProtocolWireguardAdvancedViewModel(application: Application) : AndroidViewModel(application) {
    private val context: Context = application.applicationContext
    private val parentJob: CompletableJob = Job()
    /**
     * Each read of this getter builds a context from the shared parentJob on the Default
     * dispatcher. The scope on the next line reads it only once.
     */
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default
    private val scope = CoroutineScope(coroutineContext)
    private val serviceManager = ServiceManager.getInstance(context)
    private val keyUtil = KeyUtilities.getInstance(context)

    val publicKeyLiveData = MutableLiveData<WireguardKeyEntityModel>()
    var selectedPortLiveData = MutableLiveData<PortsEntityModel>()
    val servicePreferenceLiveData = MutableLiveData<ServicePreferenceEntityModel>()

    private val database = PersonalVpnRoomDatabase.getDatabase(context, scope)
    private val portsRepository: PortsEntityRepository = PortsEntityRepository(database)
    private val servicePreferencesEntityRepository =
            ServicePreferencesEntityRepository(database)
    private val wireguardKeyEntityRepository = WireguardKeyEntityRepository(database)

    /**
     * Runs after the properties declared above it are set, so servicePreferencesEntityRepository
     * already exists here.
     */
    init {
        fetchServicePreference()
    }

    /**
     * The selected service is read once at construction, so this LiveData stays bound to that
     * service id, or to 0L if none was selected then.
     */
    var portsLiveData = portsRepository.getPortsByServiceIdAndProtocolTypeLiveData(
            serviceManager.getSelectedService()?.id
                            ?: 0L, ProtocolType.WIREGUARD)

    /**
     * Runs on the IO dispatcher and uses postValue because the result arrives off the main thread.
     * On failure it only logs, so the LiveData keeps its previous value.
     */
    private fun fetchServicePreference() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val preferences = servicePreferencesEntityRepository
                        .getSelectedServicePreferencesForLoggedInUser()
                servicePreferenceLiveData.postValue(preferences)
            } catch (err: Throwable) {
                Timber.d("Failed to get service preference. Error: ${err.message}")
            }
        }
    }

    /**
     * Reads the PUBLIC key of the selected service and posts it. With no selected service, it
     * queries id 0L.
     */
    fun getPublicKeyContent() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val key = wireguardKeyEntityRepository.getWireguardKeysByServiceIdAndKeyType(
                        serviceManager.getSelectedService()?.id ?: 0L,
                        WireguardKeyType.PUBLIC
                )
                publicKeyLiveData.postValue(key)
            } catch (err: Throwable) {
                Timber.d("Failed to get key content. Error: ${err.message}")
            }
        }
    }

    /**
     * Posts the port found for portId into selectedPortLiveData.
     */
    fun getSelectedPort(portId: Long) {
        GlobalScope.launch {
            val port = portsRepository.getPortById(portId)
            selectedPortLiveData.postValue(port)
        }
    }

    /**
     * Keys are regenerated before anything else. getPublicKeyContent starts its own coroutine, so
     * its refresh runs alongside the later steps. The old PRESHARED key is deleted before the
     * upload that stores a new one. Any exception stops the remaining steps and is only logged.
     */
    fun regenerateKey() {
        GlobalScope.launch {
            try {
                val serviceId = serviceManager.getSelectedService()?.id ?: 0L
                val hostId = serviceManager.getSelectedService()?.serverId ?: 0L
                keyUtil.regeneratePublicPrivateKeys(serviceId)
                getPublicKeyContent()
                wireguardKeyEntityRepository.deleteWireguardKeyByServiceIdAndType(serviceId, WireguardKeyType.PRESHARED)
                keyUtil.uploadPublicKeyAndStorePresharedKey(serviceId, hostId)
            } catch (err: Throwable) {
                Timber.d("Error regenerating key. Error: ${err.message}")
            }
        }
    }

    /**
     * Stores the MTU for the selected service, or for id 0L when none is selected.
     */
    fun updateMtu(mtu: Long) {
        GlobalScope.launch {
            val serviceId = serviceManager.getSelectedService()?.id ?: 0L
            servicePreferencesEntityRepository.updateMtu(serviceId, mtu)
        }
    }

    /**
     * Builds a WireGuard port with a null portId and upserts it. The id that comes back is then
     * written as the service preference's port.
     */
    fun updatePort(port: Int, portType: PortType) {
        GlobalScope.launch {
            val serviceId = serviceManager.getSelectedService()?.id ?: 0L
            // portId is null and description is always "udp".
            val portModel = PortsEntityModel(
                    portId = null,
                    number = port.toString(),
                    description = "udp",
                    portType = portType,
                    serviceId = serviceId,
                    protocolType = ProtocolType.WIREGUARD
            )

            val portId = portsRepository.upsertWireguardPort(portModel)
            // Uses the id returned by the upsert to point the service preference at this port.
            servicePreferencesEntityRepository.updatePortId(serviceId, portId)
        }
    }
}
