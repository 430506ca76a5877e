package com.dallero.personalvpn.viewmodels.home

import android.app.Application
import android.net.VpnService
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.dallero.geolocation.networking.ApiFactory
import com.dallero.geolocation.networking.LocationApiRepository
import com.dallero.personalvpn.PersonalVpnApplication
import com.dallero.personalvpn.R
import com.dallero.personalvpn.controllers.connectors.interfaces.IBaseConnector
import com.dallero.personalvpn.controllers.connectors.interfaces.IConnectionConfiguration
import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.controllers.managers.connection.ConnectionConfigurationManager
import com.dallero.personalvpn.controllers.managers.connection.ConnectionManager
import com.dallero.personalvpn.controllers.managers.service.ServiceManager
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.repositories.ServicePreferencesEntityRepository
import com.dallero.personalvpn.data.repositories.SmartLocationEntityRepository
import com.dallero.personalvpn.model.database.ConnectionEntityModel
import com.dallero.personalvpn.model.database.WireguardKeyEntityModel
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.model.enums.ProtocolType
import com.dallero.personalvpn.model.enums.WireguardKeyType
import com.dallero.personalvpn.networking.Result
import com.dallero.personalvpn.rx.bus.RxBus
import com.dallero.personalvpn.rx.event.DisconnectVpnEvent
import com.dallero.personalvpn.utilities.wireguard.KeyUtilities
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Entry of every VPN job: builds the configuration of the selected service and location from the database, hands
 * it to the ConnectionManager and publishes the states its connector reports.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    private val database = PersonalVpnRoomDatabase.getDatabase(application, scope)
    private val connectionManager = ConnectionManager(this, application)
    private val connectionStateMutex = Mutex()

    /**
     * Whether a connection of this process still runs as the activity starts: the row says connected and this
     * process's connectors last reported connected. A row that an ended process left connected says disconnected again.
     */
    private val isConnectionRunningAtStart = scope.async {
        val connection = database.connectionEntityDao().getConnection()?.takeIf { it.state == ConnectionState.CONNECTED }
        val isRunning = getApplication<PersonalVpnApplication>().connectionState == ConnectionState.CONNECTED
        if (connection != null && !isRunning) database.connectionEntityDao().upsert(connection.copy(state = ConnectionState.DISCONNECTED))
        connection != null && isRunning
    }

    private val ipsecPreparedLiveData = MutableLiveData<Boolean?>()
    private val connectionStateLiveData = MutableLiveData<ConnectionState?>(ConnectionState.DISCONNECTED)
    private val protocolTypeLiveData = MutableLiveData(ProtocolType.IKEv2)
    private val locationNameLiveData = MutableLiveData<String?>()
    private val smartLocationNameLiveData = MutableLiveData<String?>()
    private val ipAddressLiveData = MutableLiveData<String?>()

    /** The connector that has bound its service; a connect asked for before that waits for the binding. */
    private var boundConnector: IBaseConnector? = null
    private var isConnectRequested = false
    private var isApplicationStartChecked = false
    private val disconnectEventDisposable: Disposable =
        RxBus.listen(DisconnectVpnEvent::class.java).subscribe { checkAndDisconnect() }

    fun isIpsecPreparedLiveData(): MutableLiveData<Boolean?> = ipsecPreparedLiveData

    fun getConnectionStateLiveData(): LiveData<ConnectionState?> = connectionStateLiveData

    fun getProtocolTypeLiveData(): LiveData<ProtocolType> = protocolTypeLiveData

    fun getLocationNameLiveData(): LiveData<String?> = locationNameLiveData

    fun getSmartLocationNameLiveData(): LiveData<String?> = smartLocationNameLiveData

    fun getIpAddressLiveData(): LiveData<String?> = ipAddressLiveData

    fun getCurrentConnectionState(): ConnectionState = connectionStateLiveData.value ?: ConnectionState.UNINITIALIZED

    fun updateState(state: ConnectionState) {
        connectionStateLiveData.postValue(state)
        getApplication<PersonalVpnApplication>().connectionState = state
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            connectionStateMutex.withLock {
                withContext(Dispatchers.IO) {
                    database.connectionEntityDao().run { upsert((getConnection() ?: ConnectionEntityModel()).copy(state = state)) }
                }
            }
        }
        if (state == ConnectionState.CONNECTED || state == ConnectionState.DISCONNECTED) fetchIpAddress()
    }

    /**
     * Loads the location information and builds the connector, which binds its service. A start that finds the
     * connection of this process still running reattaches to it instead of building a fresh connector.
     */
    fun loadConnectionInformation() {
        scope.launch {
            val configuration = buildConnectionConfiguration() ?: return@launch
            val isConnectionRunning = isConnectionRunningAtStart.await()
            withContext(Dispatchers.Main) {
                if (connectionManager.connector == null && isConnectionRunning) {
                    connectionManager.configuration = configuration
                    connectionManager.retainConnector()
                    boundConnector = connectionManager.connector
                    isApplicationStartChecked = true
                }
                // Keeps a connector of the same protocol, the retained one too, and hands it the configuration.
                connectionManager.updateConfiguration(configuration)
            }
        }
        fetchIpAddress()
    }

    /** The connect/disconnect button: an active connection is ended, otherwise consent is checked first. */
    fun toggleConnection() {
        when (getCurrentConnectionState()) {
            ConnectionState.CONNECTED, ConnectionState.CONNECTING -> disconnect()
            ConnectionState.DISCONNECTING -> Timber.d("Disconnection in progress.")
            else -> scope.launch {
                val configuration = buildConnectionConfiguration()
                if (configuration == null || !configuration.isValidConfiguration) {
                    Timber.d("No valid configuration: $configuration")
                    connectionManager.updateState(ConnectionState.ERROR_GENERIC)
                    return@launch
                }
                withContext(Dispatchers.Main) { connectionManager.updateConfiguration(configuration) }
                ipsecPreparedLiveData.postValue(!connectionManager.prepareConnector())
            }
        }
    }

    /** Called once VPN consent is given; connects now or as soon as the connector's service is bound. */
    fun connect() {
        connectionManager.updateState(ConnectionState.CONNECTING)
        if (boundConnector != null && boundConnector === connectionManager.connector) {
            startConnection()
        } else {
            isConnectRequested = true
        }
    }

    fun disconnect() {
        connectionManager.updateState(ConnectionState.DISCONNECTING)
        scope.launch {
            try {
                connectionManager.disconnect()
            } catch (exception: Exception) {
                Timber.d("Disconnect failed: ${exception.message}")
                connectionManager.updateState(ConnectionState.DISCONNECTED)
            }
        }
    }

    /** Called by the connector once its service is bound: starts a requested connect, or the automatic one. */
    fun checkAndStartVpnOnApplicationStart(currentState: ConnectionState) {
        boundConnector = connectionManager.connector
        val isApplicationStart = !isApplicationStartChecked
        isApplicationStartChecked = true
        scope.launch {
            val shouldConnect = isConnectRequested || (isApplicationStart
                    && database.preferencesEntityDao().getPreferences()?.shouldConnectAutomatically == true
                    && VpnService.prepare(getApplication()) == null
                    && currentState != ConnectionState.CONNECTED)
            isConnectRequested = false
            if (shouldConnect) {
                connectionManager.updateState(ConnectionState.CONNECTING)
                startConnection()
            }
        }
    }

    fun checkAndDisconnect() {
        when (getCurrentConnectionState()) {
            ConnectionState.CONNECTED, ConnectionState.CONNECTING, ConnectionState.DISCONNECTING -> disconnect()
            else -> connectionManager.updateState(ConnectionState.DISCONNECTED)
        }
    }

    /** Stores the chosen location with the store Locations uses, shows home and reconnects there. */
    fun upsertConnectionConfigurationAndInitiateReconnection(
        popId: Long, navController: NavController?, storeSelectedLocation: suspend (Long) -> Unit
    ) {
        scope.launch {
            storeSelectedLocation(popId)
            withContext(Dispatchers.Main) { navController?.popBackStack(R.id.nav_home, false) }
            when (getCurrentConnectionState()) {
                ConnectionState.CONNECTED, ConnectionState.CONNECTING -> try {
                    connectionManager.updateState(ConnectionState.DISCONNECTING)
                    connectionManager.disconnect()
                } catch (exception: Exception) {
                    Timber.d("Disconnect failed: ${exception.message}")
                }
                else -> Timber.d("No connection to end.")
            }
            val configuration = buildConnectionConfiguration() ?: return@launch
            withContext(Dispatchers.Main) { connectionManager.updateConfiguration(configuration) }
            connect()
        }
    }

    private fun startConnection() {
        scope.launch {
            try {
                connectionManager.connect()
            } catch (exception: Exception) {
                // The engine refused the tunnel (no consent, no TUN device, bad keys): no connection.
                Timber.d("Connect failed: ${exception.message}")
                connectionManager.updateState(ConnectionState.ERROR_GENERIC)
            }
        }
    }

    /**
     * The configuration of the selected service at the chosen location (else the smart location) with the
     * protocol, DNS and port of the service's preferences, a custom gateway with its own protocol and port;
     * null without a service or location.
     */
    private suspend fun buildConnectionConfiguration(): IConnectionConfiguration? {
        val application = getApplication<Application>()
        val service = ServiceManager.getInstance(application).getSelectedServiceForCurrentUser() ?: return null
        val serviceId = service.id ?: return null
        val servicePreference = ServicePreferencesEntityRepository(database).getSelectedServicePreferencesForLoggedInUser()
        val serviceProtocol = if (servicePreference.vpnProtocolType == ProtocolType.WIREGUARD) "wg" else "ipsec"
        val pops = database.popEntityDao().getPopsByProtocol(serviceProtocol)
        val smartLocation = SmartLocationEntityRepository(database).getSmartLocaitonByProtocolType(serviceProtocol)
        smartLocationNameLiveData.postValue(pops.firstOrNull { it.id == smartLocation?.popId }?.name)
        val connection = database.connectionEntityDao().getConnection()
        // A chosen custom gateway keeps its own protocol, as Locations stored it; other locations take the service's.
        val protocol = connection?.let { database.cmnEntityDao().getCustomCmnProtocolByPopId(it.popId) } ?: serviceProtocol
        val protocolType = if (protocol == "wg") ProtocolType.WIREGUARD else ProtocolType.IKEv2
        protocolTypeLiveData.postValue(protocolType)
        val pop = database.popEntityDao().getPopsByProtocol(protocol).firstOrNull { it.id == connection?.popId }
            ?: pops.firstOrNull { it.id == smartLocation?.popId } ?: return null
        locationNameLiveData.postValue(pop.name)
        val cmn = database.cmnEntityDao().getSelectedCmnByProtocolType(pop.id, protocol) ?: return null
        val port = servicePreference.portId?.takeIf { cmn.isCustom != true }
            ?.let { database.portsEntityDao().getPortById(it) }?.number?.toIntOrNull()
            ?: cmn.ports.split(",").first().trim().toIntOrNull() ?: 0
        val keys = if (protocolType == ProtocolType.WIREGUARD) {
            KeyUtilities.getInstance(application).getWireguardKeys(serviceId)
        } else emptyList()
        val address = if (protocolType == ProtocolType.WIREGUARD) getWireguardPeerIpAddress(keys, cmn.host) else null
        return ConnectionConfigurationManager(application).getConnectionConfiguration(
            listOf(cmn.host), port, servicePreference.wireguardMtu ?: 1420, servicePreference, protocolType, pop.name,
            keys, address
        )
    }

    /**
     * The interface address the API gives the service's public key at the gateway; null when it is refused,
     * which leaves the configuration invalid.
     */
    private suspend fun getWireguardPeerIpAddress(keys: List<WireguardKeyEntityModel>, host: String): String? {
        val application = getApplication<Application>()
        val publicKey = keys.firstOrNull { it.keyType == WireguardKeyType.PUBLIC }?.keyContent ?: return null
        val result = ApiManager.getInstance(application).getWireguardPeerIpAddress(publicKey, host)
        val peer = (result as? Result.Success)?.data
        if (peer?.successful != true) {
            Timber.i("Wireguard peer address not given: ${peer?.message ?: (result as? Result.Error)?.errorMessage}")
            return null
        }
        KeyUtilities.getInstance(application).compareServerPublicKeys(peer.serverPublicKey, host, javaClass.simpleName)
        return peer.allowedIp
    }

    private fun fetchIpAddress() {
        scope.launch {
            val geoLocation = try {
                LocationApiRepository(ApiFactory.baseApi).getGeoLocation()
            } catch (exception: Exception) {
                null
            }
            ipAddressLiveData.postValue(geoLocation?.ip)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disconnectEventDisposable.dispose()
    }
}
