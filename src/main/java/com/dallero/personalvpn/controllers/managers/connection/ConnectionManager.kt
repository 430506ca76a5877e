/*
 * Keeps one VPN connector, either WireGuard or IPsec, picked from the stored configuration's
 * protocol type, and forwards connect, disconnect and prepare calls to it. State reports go
 * through updateState into onStateChange, which records the current and previous state and pushes
 * only real changes to the HomeViewModel. A connector must first be built by updateConfiguration,
 * initializeConnectors or retainConnector. Until then, connect, disconnect and resetConnection
 * only report DISCONNECTED, and prepareConnector returns false. Each replacement calls clear on
 * the old connector, and every connector is constructed with this manager as an argument.
 */
package com.dallero.personalvpn.controllers.managers.connection

import android.content.Context
import com.dallero.personalvpn.controllers.connectors.IpsecConnector
import com.dallero.personalvpn.controllers.connectors.WireguardConnector
import com.dallero.personalvpn.controllers.connectors.interfaces.IBaseConnector
import com.dallero.personalvpn.controllers.connectors.interfaces.IConnectionConfiguration
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.model.enums.ProtocolType
import com.dallero.personalvpn.viewmodels.home.HomeViewModel
import timber.log.Timber

class ConnectionManager(override val homeViewModel: HomeViewModel, val context: Context) :
    IConnectionManager {
    /**
     * Only updateConfiguration sets this here; its protocolType picks the connector class in
     * initializeConnectors, retainConnector and prepareConnector, and a null value selects IPsec.
     */
    override var configuration: IConnectionConfiguration? = null
    override var connector: IBaseConnector? = null
    /**
     * Both states start UNINITIALIZED and change only together in onStateChange, so previousState
     * holds the state from before the latest real change.
     */
    override var currentState: ConnectionState =
        ConnectionState.UNINITIALIZED
    override var previousState: ConnectionState =
        ConnectionState.UNINITIALIZED

    init {
        Timber.d("ConnectionManager init called")
        Timber.d("Vpn status: ${currentState.name}")
    }

    private fun unregisterConnectorStateListeners() {
        Timber.d("ConnectionManager unregisterConnectorStateListeners called")
        // With no connector this only logs; nothing is created or reset.
        connector?.unregisterStateListener() ?: Timber.d("Not disposing connector. Connector is not initialized.")
        Timber.d("ConnectionManager unregisterConnectorStateListeners call finish")
    }

    override fun checkAndStartVpnOnApplicationStart() {
        Timber.d("ConnectionManager checkAndStartVpnOnApplicationStart called")
        // The view model decides what to do from currentState, which stays UNINITIALIZED until a
        // state change has arrived.
        homeViewModel.checkAndStartVpnOnApplicationStart(currentState)
        Timber.d("ConnectionManager checkAndStartVpnOnApplicationStart call finish")
    }

    override fun connect() {
        Timber.d("ConnectionManager connect called")
        // Without a connector the UI still gets a final state, but if currentState is already
        // DISCONNECTED, onStateChange drops it and the view model hears nothing.
        connector?.connect() ?: run {
            Timber.d("Not starting connection process. Connector is not initialized.")
            updateState(ConnectionState.DISCONNECTED)
        }
        Timber.d("ConnectionManager connect call finish")
    }

    override fun disconnect() {
        Timber.d("ConnectionManager disconnect called")
        connector?.disconnect() ?: run {
            Timber.d("Not starting disconnection process. Connector is not initialized.")
            updateState(ConnectionState.DISCONNECTED)
        }
        Timber.d("ConnectionManager disconnect call finish")
    }

    /**
     * Only the state listener is dropped; the connector field keeps its instance.
     */
    override fun disposeConnector() {
        Timber.d("ConnectionManager disposeConnector called")
        unregisterConnectorStateListeners()
        Timber.d("ConnectionManager disposeConnector call finish")
    }

    override fun initializeConnectors() {
        Timber.d("ConnectionManager initializeConnectors called")
        // A null configuration makes the comparison false, so it falls through to IPsec like any
        // non-WireGuard type. A connector it replaces releases its service binding.
        connector = when(configuration?.protocolType == ProtocolType.WIREGUARD) {
            true -> WireguardConnector(this, context)
            false -> IpsecConnector(this, context)
        }.also { connector?.clear() }
        Timber.d("ConnectionManager initializeConnectors call finish")
    }

    override fun onConnect() {
        TODO("not implemented")
    }

    override fun onConnected() {
        TODO("not implemented")
    }

    override fun onConnecting() {
        TODO("not implemented")
    }

    override fun onDisconnect() {
        TODO("not implemented")
    }

    override fun onDisconnected() {
        Timber.d("ConnectionManager onDisconnected called")
        unregisterConnectorStateListeners()
        Timber.d("ConnectionManager onDisconnected call finish")
    }

    override fun onDisconnecting() {
        TODO("not implemented")
    }

    /**
     * Equal states are ignored. Example: with current CONNECTED, an update to CONNECTED does
     * nothing, while an update to DISCONNECTED sets previous to CONNECTED and current to
     * DISCONNECTED and notifies the view model once.
     */
    override fun onStateChange(updatedState: ConnectionState, previousState: ConnectionState) {
        Timber.d("ConnectionManager onStateChange called")
        Timber.d("On state change:")
        Timber.d("Before update: Current state: $currentState, Previous state: $previousState, Updated state: $updatedState")
        if (currentState != updatedState) {
            this.previousState = this.currentState
            this.currentState = updatedState
            Timber.d("After update: Current state: ${this.currentState}, Previous state: ${this.previousState}, Updated state: $updatedState")
            homeViewModel.updateState(this.currentState)
        } else {
            Timber.d("States not changing: Current state: $currentState, Updated state: $updatedState. Not updating.")
        }
        Timber.d("ConnectionManager onStateChange call finish")
    }

    override fun overrideDns(){
        TODO("not implemented")
    }

    /**
     * Returns false when no connector exists. The cast follows the configuration's protocol type,
     * so the connector must be the matching class, as updateConfiguration keeps it; a mismatch
     * throws ClassCastException.
     */
    override suspend fun prepareConnector(): Boolean {
        Timber.d("ConnectionManager prepareConnector called")
        var prepareResult = false
        connector?.let {
            prepareResult = when (configuration?.protocolType == ProtocolType.WIREGUARD) {
                true -> (it as WireguardConnector).prepare()
                false -> (it as IpsecConnector).prepare()
            }
        }
        Timber.d("ConnectionManager prepareConnector call finish")
        return prepareResult
    }

    override fun resetConnection() {
        Timber.d("ConnectionManager resetConnection called")
        // If not yet DISCONNECTED, the connector is asked to disconnect, or with none the state is
        // set directly. When already DISCONNECTED, the update below has no effect because
        // onStateChange drops equal states.
        if (currentState != ConnectionState.DISCONNECTED) {
            connector?.disconnect() ?: updateState(ConnectionState.DISCONNECTED)
        } else {
            updateState(ConnectionState.DISCONNECTED)
        }
        Timber.d("ConnectionManager resetConnection call finish")
    }

    override fun restoreDns(){
        TODO("not implemented")
    }

    override fun retainConnector() {
        Timber.d("ConnectionManager retainConnector called")
        // The class is chosen as in initializeConnectors, but it is built with true as a third
        // argument.
        connector = when(configuration?.protocolType == ProtocolType.WIREGUARD) {
            true -> WireguardConnector(this, context, true)
            false -> IpsecConnector(this, context, true)
        }.also { connector?.clear() }
        // This registers on the new instance because the assignment has already completed; the
        // replaced instance was only cleared.
        connector?.registerStateListener()
        Timber.d("ConnectionManager retainConnector call finish")
    }

    override fun updateConfiguration(configuration: IConnectionConfiguration) {
        Timber.d("ConnectionManager updateConfiguration called")
        // With no stored configuration the left side is null, so the flag is true for any non-null
        // protocol type.
        val isProtocolTypeChanged = this.configuration?.protocolType != configuration.protocolType
        this.configuration = configuration
        // The connector is rebuilt only when none exists or the protocol type differs, after the
        // running connection of the other protocol is ended. Otherwise the existing connector is
        // kept and only receives the new configuration below. A replaced connector, still the
        // field's value inside also, releases its service binding.
        if (connector != null && isProtocolTypeChanged) resetConnection()
        if(connector == null || isProtocolTypeChanged) {
            connector = when(configuration.protocolType == ProtocolType.WIREGUARD) {
                true -> WireguardConnector(this, context)
                false -> IpsecConnector(this, context)
            }.also { connector?.clear() }
        }
        // This runs on every call, so a same-protocol update only swaps the configuration on the
        // existing connector.
        connector?.configuration = configuration
        Timber.d("ConnectionManager updateConfiguration call finish")

        Timber.d("updateConfiguration called: {${this.configuration?.vpnName}} -- {${this.connector?.configuration?.protocolType}}")
    }

    /**
     * Routes through onStateChange so outside updates get the same duplicate filtering; the
     * previousState passed in is only logged there.
     */
    override fun updateState(state: ConnectionState) {
        Timber.d("ConnectionManager updateState called")
        onStateChange(state, previousState)
        Timber.d("ConnectionManager updateState call finish")
    }
}
