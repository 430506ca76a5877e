/*
 * Connects and disconnects a WireGuard tunnel through a bound WireguardService and turns the
 * resulting states into ConnectionState values for the connection manager. Construction starts an
 * asynchronous bind. When the service arrives, it is shared with the WireguardStateHandler, and
 * then either the existing connection is retained or the manager is asked to start the VPN.
 * connect picks a tunnel, either the service's current one or one built from configuration, and
 * hands it to both the handler and the service. State reports go from a raw state through
 * getTransformedState to updateState, which drops IGNORED before calling
 * connectionManager.updateState.
 */
package com.dallero.personalvpn.controllers.connectors

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.VpnService
import android.os.IBinder
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import com.wireguard.config.InetEndpoint
import com.wireguard.config.InetNetwork
import com.wireguard.config.Interface
import com.wireguard.config.Peer
import com.wireguard.crypto.Key
import com.wireguard.crypto.KeyPair
import com.dallero.personalvpn.controllers.connectors.interfaces.IConnectionConfiguration
import com.dallero.personalvpn.controllers.connectors.interfaces.IWireguardConnector
import com.dallero.personalvpn.controllers.managers.connection.IConnectionManager
import com.dallero.personalvpn.controllers.managers.state.IStateResult
import com.dallero.personalvpn.controllers.managers.state.StateResultError
import com.dallero.personalvpn.controllers.managers.state.StateResultRaw
import com.dallero.personalvpn.controllers.managers.state.StateResultTransformed
import com.dallero.personalvpn.controllers.managers.state.WireguardStateHandler
import com.dallero.personalvpn.model.common.DnsInfo
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.model.enums.ConnectionStateResultType
import com.dallero.personalvpn.model.enums.ResultType
import com.dallero.personalvpn.services.WireguardService
import java.net.InetAddress
import org.strongswan.android.logic.VpnStateService
import timber.log.Timber

class WireguardConnector(
    val connectionManager: IConnectionManager,
    val context: Context,
    private val _isRetaining: Boolean = false
) : IWireguardConnector {
    /**
     * Tunnel last chosen by connect, either reused from the service or built by buildVpnTunnel.
     */
    private var tunnelInfo: WireguardTunnel? = null
    /**
     * Built with this connector; its wireguardStateService is kept in step with _vpnStateService
     * by the binding callbacks and by clear.
     */
    override var wireguardStateHandler: WireguardStateHandler =
        WireguardStateHandler(this)

    /**
     * Must be set before connect can build a tunnel, and must be a VpnConfiguration because
     * connect casts it; any other implementation throws ClassCastException there.
     */
    override lateinit var configuration: IConnectionConfiguration
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected or clear; connect
     * and disconnect branch on it.
     */
    private var _vpnStateService: WireguardService? = null

    companion object {
        /**
         * Property id that WireguardTunnel passes to notifyPropertyChanged when its state changes.
         */
        const val TUNNEL_STATE_CHANGE = 101
    }

    private val _serviceConnection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The binder is cast to WireguardService.LocalBinder, so this connection only works
            // with that service's in-process binder.
            _vpnStateService = (service as WireguardService.LocalBinder).getService()
            wireguardStateHandler.wireguardStateService = _vpnStateService
            Timber.d("Service: Connected")
            // registerStateListener runs connect first, so the handler is given the service and
            // tunnel before retainExistingConnection reads its current state.
            if (_isRetaining) {
                Timber.d("Retaining connection. Registering listeners.")
                registerStateListener()
                retainExistingConnection()
            } else {
                Timber.d("No connection to retain.")
                connectionManager.checkAndStartVpnOnApplicationStart()
            }
        }

        // Android calls this only when the bound service is lost unexpectedly, not on
        // unbindService, so both references are cleared here as well as in clear.
        override fun onServiceDisconnected(name: ComponentName?) {
            _vpnStateService = null
            wireguardStateHandler.wireguardStateService = null
            Timber.d("Service: Disconnected.")
        }
    }

    init {
        Timber.d("WireguardConnector init called")
        // Binding is asynchronous. BIND_AUTO_CREATE creates the service if needed, but
        // _vpnStateService stays null until onServiceConnected, so a connect before then reports
        // DISCONNECTED.
        context.bindService(
            Intent(context, WireguardService::class.java), _serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        Timber.d("WireguardConnector init call finish")
    }

    override fun clear() {
        // onServiceDisconnected is not called for a deliberate unbind, so the service references
        // are cleared by hand below. Android rejects unbinding a connection that is not bound, so
        // this is meant to run once per instance.
        context.unbindService(_serviceConnection)
        _vpnStateService = null
        wireguardStateHandler.wireguardStateService = null
    }

    override fun connect() {
        Timber.d("WireguardConnector connect called")
        Timber.d("Entering connect method")
        // Check if already prepared
        val prepareIntent = VpnService.prepare(context)

        // A tunnel already held by the service takes priority over configuration. CONNECTED is
        // reported at once, and the same tunnel is still passed to service.connect below.
        if (_vpnStateService != null && _vpnStateService?.tunnel != null) {
            tunnelInfo = _vpnStateService!!.tunnel
            val transformedState = StateResultTransformed()
            transformedState.transformedState = ConnectionState.CONNECTED
            updateState(transformedState)
        } else if (::configuration.isInitialized) {
            // Reached when the service is absent or has no tunnel, so a tunnel can be built even
            // before the service is bound.
            tunnelInfo = buildVpnTunnel(configuration as VpnConfiguration)
        } else {
            // With no service tunnel and no configuration, DISCONNECTED is reported and the
            // handler is left untouched.
            val transformedState = StateResultTransformed()
            transformedState.transformedState = ConnectionState.DISCONNECTED
            updateState(transformedState)
            return
        }

        // The handler receives the tunnel before the service starts connecting, so state reports
        // from the service can refer to it.
        wireguardStateHandler.tunnel = tunnelInfo

        // The service can still be null here when only configuration was available. The built
        // tunnel stays stored, but DISCONNECTED is reported.
        if (_vpnStateService != null) {
            // Initiate vpn connection
            _vpnStateService!!.connect(tunnelInfo!!, wireguardStateHandler)
        } else {
            Timber.d("Not initiating connection process. Vpn service is not initialized.")
            val transformedState = StateResultTransformed()
            transformedState.transformedState = ConnectionState.DISCONNECTED
            updateState(transformedState)
        }
        Timber.d("Exiting connect method")
        Timber.d("WireguardConnector connect call finish")
    }

    override fun disconnect() {
        Timber.d("WireguardConnector disconnect called")
        Timber.d("Entering disconnect method")
        // Same test as in connect: the service is bound and holds a tunnel.
        if (_vpnStateService != null && _vpnStateService?.tunnel ?: null != null) {
            // Disconnect the tunnel
            _vpnStateService!!.disconnect()
            _vpnStateService!!.stopSelf()
        } else {
            Timber.d("Not initiating disconnection process. Vpn service is not initialized. $_vpnStateService")
            val transformedState = StateResultTransformed()
            transformedState.transformedState = ConnectionState.DISCONNECTED
            updateState(transformedState)
        }
        Timber.d("Exiting disconnect method")
        Timber.d("WireguardConnector disconnect call finish")
    }

    override fun getTransformedState(rawState: StateResultRaw): StateResultTransformed {
        Timber.d("WireguardConnector getTransformedState called")
        val transformedState = StateResultTransformed()

        // map strongswan states to local states and update the local state
        val mappedState: VpnStateService.State = rawState.rawState as VpnStateService.State
        // Only two states are mapped. Every other value becomes IGNORED, which updateState then
        // drops without notifying the manager.
        transformedState.transformedState = when (mappedState) {
            VpnStateService.State.CONNECTED -> ConnectionState.CONNECTED
            VpnStateService.State.DISABLED -> ConnectionState.DISCONNECTED
            else -> ConnectionState.IGNORED
        }
        Timber.d("Transforming raw state: ${rawState.rawState} to transformed state: ${transformedState.transformedState}")
        Timber.d("WireguardConnector getTransformedState call finish")
        return transformedState
    }

    override fun prepare(): Boolean {
        Timber.d("WireguardConnector prepare called")
        Timber.d("Entering prepare method")
        // Check if already prepared
        var preparationRequired = false
        // VpnService.prepare returns an Intent when the user must still grant VPN consent and null
        // when consent is already held, so true means that consent activity has to be shown.
        val prepareIntent = VpnService.prepare(context)

        if (prepareIntent != null) {
            preparationRequired = true
        } else {
            Timber.d("Vpn is already prepared")
        }

        Timber.d("Exiting prepare method")
        Timber.d("WireguardConnector prepare call finish")
        return preparationRequired
    }

    override fun registerStateListener() {
        Timber.d("Register listeners")
        connect()
    }

    override fun retainExistingConnection() {
        Timber.d("WireguardConnector retainExistingConnection called")
        // The handler's current raw state is wrapped in a new StateResultRaw and sent through
        // updateRawState. It is forwarded only if that object's result type is SUCCESS and its
        // connectionStateResultType is RAW.
        val stateResult = StateResultRaw()
        stateResult.rawState =
            wireguardStateHandler.getCurrentStateRawResult().rawState
        updateRawState(stateResult)
        Timber.d("WireguardConnector retainExistingConnection call finish")
    }

    override fun unregisterStateListener() {
        Timber.d("WireguardConnector unregisterStateListener called")
        Timber.d("Unregistering listeners.")
        Timber.d("WireguardConnector unregisterStateListener call finish")
    }

    override fun updateDnsInformation(dnsInfo: DnsInfo) {
        TODO("Not yet implemented")
    }

    override fun updateErrorState(state: IStateResult): StateResultError {
        Timber.d("WireguardConnector updateErrorState called")
        // Map the wireguard error state to the transformed state
        val transformedState = StateResultTransformed()
        // Throws ClassCastException unless the state is a StateResultError.
        val mappedState: StateResultError = state as StateResultError
        Timber.d("Error type: $mappedState")
        // Only ERROR results produce an update: AUTH_FAILED maps to ERROR_AUTH and any other error
        // state to ERROR_GENERIC. The input is returned unchanged in every case.
        if (state.resultType === ResultType.ERROR) {
            transformedState.transformedState =
                if (state.errorState ===
                    VpnStateService.ErrorState.AUTH_FAILED
                ) ConnectionState.ERROR_AUTH else ConnectionState.ERROR_GENERIC
            Timber.d("Updating raw state: ${state.errorState}, transformed state: ${transformedState.transformedState}")
            updateState(transformedState)
        }
        Timber.d("WireguardConnector updateErrorState call finish")
        return state
    }

    override fun updateRawState(stateResult: IStateResult): StateResultTransformed {
        Timber.d("WireguardConnector updateRawState called")
        var transformedState = StateResultTransformed()
        // Both checks must pass; otherwise nothing is reported and a fresh, unset
        // StateResultTransformed is returned.
        if (stateResult.resultType == ResultType.SUCCESS &&
            stateResult.connectionStateResultType == ConnectionStateResultType.RAW
        ) {
            Timber.d("Raw state: ${(stateResult as StateResultRaw).rawState}")
            transformedState = getTransformedState(stateResult)
            Timber.d("Transformed state: ${transformedState.transformedState}")

            updateState(transformedState)
        }
        Timber.d("WireguardConnector updateRawState call finish")
        return transformedState
    }

    override fun updateState(state: IStateResult) {
        Timber.d("WireguardConnector updateState called")
        // Non-SUCCESS results are dropped silently. A SUCCESS result must be a
        // StateResultTransformed with a non-null transformedState, or the cast or the !! throws.
        if (state.resultType === ResultType.SUCCESS) {
            Timber.d("Updating transformed state: ${(state as StateResultTransformed).transformedState}")
            if (state.transformedState != ConnectionState.IGNORED) {
                connectionManager.updateState(state.transformedState!!)
            } else {
                Timber.d("Ignoring. Connection state: ${state.transformedState}")
            }
            Timber.d("WireguardConnector updateState call finish")
        }
    }

    private fun buildVpnTunnel(configuration: VpnConfiguration): WireguardTunnel {
        Timber.d("build vpn configuration")
        // Parse Dns
        val dns = ArrayList<InetAddress>()
        // Primary DNS is added before secondary, and a null entry is skipped.
        // InetAddress.getByName returns a literal IP directly but performs a lookup for a host
        // name.
        configuration.dnsInformation.validPrimaryDns?.let { dns.add(InetAddress.getByName(it)) }
        configuration.dnsInformation.validSecondaryDns?.let { dns.add(InetAddress.getByName(it)) }
        // hosts.first() throws NoSuchElementException when the host list is empty; only the first
        // host is ever used.
        Timber.i("Connecting to: ${configuration.hosts.first()}:${configuration.port}")
        Timber.i("Dns: ${configuration.dnsInformation.dnsString}")
        Timber.i("protocol: ${configuration.vpnType}")
        Timber.d("MTU: ${configuration.mtu}")

        Timber.d("*** Wireguard *** Connecting to: ${configuration.hosts.first()}:${configuration.port}")
        Timber.d("*** Wireguard *** Dns: ${configuration.dnsInformation.dnsString}")
        Timber.d("*** Wireguard *** protocol: ${configuration.vpnType}")
        Timber.d("*** Wireguard *** MTU: ${configuration.mtu}")
        Timber.d("*** Wireguard *** Server public key: ${configuration.serverPublicKey}")

        val builder = Config.Builder().setInterface(
            Interface.Builder()
                .addAddress(InetNetwork.parse(configuration.address ?: ""))
                .addDnsServers(dns)
                .setKeyPair(KeyPair(Key.fromBase64(configuration.privateKey ?: "")))
                .parseMtu(configuration.mtu.toString()).build()
        ).addPeer(
            Peer.Builder()
                .setPublicKey(Key.fromBase64(configuration.serverPublicKey ?: ""))
                .setPreSharedKey(Key.fromBase64(configuration.preSharedKey ?: ""))
                .addAllowedIps(
                    mutableListOf(
                        InetNetwork.parse("0.0.0.0/0"),
                        InetNetwork.parse("::/0")
                    )
                )
                .setEndpoint(
                    InetEndpoint.parse("${configuration.hosts.first()}:${configuration.port}")
                )
                .setPersistentKeepalive(3)
                .build()
        ).build()

        // The tunnel starts DOWN; later states arrive through WireguardTunnel.onStateChange.
        val tunnel = WireguardTunnel(configuration.vpnName, builder, Tunnel.State.DOWN)
        Timber.i("Connecting to ${tunnel.name}")
        Timber.i("Dns: ${builder.`interface`.dnsServers}")
        Timber.i("protocol: ${configuration.protocolType}")
        Timber.d("WireguardConnector buildVpnTunnel call finish")
        return tunnel
    }

}
