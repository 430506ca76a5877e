/*
 * Declares a connection manager's contract in groups: lifecycle calls, a callback for each
 * connection state, DNS override and restore, and connector setup. Implementations hold a nullable
 * configuration and connector and report through the home view model.
 */
package com.dallero.personalvpn.controllers.managers.connection

import com.dallero.personalvpn.controllers.connectors.interfaces.IBaseConnector
import com.dallero.personalvpn.controllers.connectors.interfaces.IConnectionConfiguration
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.viewmodels.home.HomeViewModel

/**
 * Owns the connector of the configured protocol and passes its states on to the home view model.
 */
interface IConnectionManager {
    val homeViewModel: HomeViewModel
    var configuration: IConnectionConfiguration?
    var connector: IBaseConnector?
    var currentState: ConnectionState
    /**
     * onStateChange takes both an updated and a previous state, matching this field and
     * currentState.
     */
    var previousState: ConnectionState

    fun checkAndStartVpnOnApplicationStart()
    fun connect()
    fun disconnect()
    fun disposeConnector()
    fun initializeConnectors()
    fun onConnect()
    fun onConnected()
    fun onConnecting()
    fun onDisconnect()
    fun onDisconnected()
    fun onDisconnecting()
    fun onStateChange(updatedState: ConnectionState, previousState: ConnectionState)
    fun overrideDns()
    /**
     * The only suspending member, so callers must invoke it from a coroutine.
     */
    suspend fun prepareConnector(): Boolean
    fun resetConnection()
    fun restoreDns()
    fun retainConnector()
    fun updateConfiguration(configuration: IConnectionConfiguration)
    fun updateState(state: ConnectionState)
}
