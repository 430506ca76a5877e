/*
 * Tracks a WireGuard tunnel's state and forwards it to an IWireguardConnector as a StateResultRaw,
 * reusing strongSwan's state enum. As a data-binding callback, onPropertyChanged maps the tunnel's
 * UP, DOWN and TOGGLE states to CONNECTED, DISABLED and CONNECTING. It caches that result in
 * stateRsult and pushes it to the connector. updateState does the same for a state supplied by the
 * caller. getCurrentStateRawResult prefers the cached result over the live tunnel state.
 */
package com.dallero.personalvpn.controllers.managers.state

import androidx.databinding.Observable

import com.wireguard.android.backend.Tunnel
import com.dallero.personalvpn.controllers.connectors.WireguardTunnel
import com.dallero.personalvpn.controllers.connectors.interfaces.IWireguardConnector
import com.dallero.personalvpn.services.WireguardService

import org.strongswan.android.logic.VpnStateService

import timber.log.Timber

class WireguardStateHandler(val wireguardConnector: IWireguardConnector): Observable.OnPropertyChangedCallback() {
    
    var wireguardStateService: WireguardService? = null

    var stateRsult: IStateResult? = null

    var tunnel: WireguardTunnel? = null

    fun getCurrentStateRawResult(): StateResultRaw {

        return StateResultRaw().apply {
            // A cached result wins even if the tunnel has changed since it was stored. The cast
            // requires stateRsult to be a StateResultRaw, which is the only type this class
            // stores. With neither a cache nor a tunnel, the state is DISABLED.
            this.rawState = this@WireguardStateHandler.stateRsult?.let {
                (it as StateResultRaw).rawState
            } ?: this@WireguardStateHandler.tunnel?.let {

                when(it.state) {

                    Tunnel.State.UP -> VpnStateService.State.CONNECTED

                    Tunnel.State.DOWN -> VpnStateService.State.DISABLED

                    Tunnel.State.TOGGLE -> VpnStateService.State.CONNECTING
                }

            } ?: VpnStateService.State.DISABLED
        }
    }

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        Timber.d("wireguadStateHandler onPropertyChanged: $sender ; $propertyId")
        // Data binding id of the observed tunnel property
        if(propertyId == 101) {
            this.tunnel?.let {
                StateResultRaw().apply {
                    this.rawState = when(it.state) {

                        Tunnel.State.UP -> VpnStateService.State.CONNECTED

                        // On DOWN the handler detaches itself from the tunnel, so it observes no
                        // later changes. The DISABLED result is still cached and sent.
                        Tunnel.State.DOWN-> {
                            it.removeOnPropertyChangedCallback(this@WireguardStateHandler)
                            VpnStateService.State.DISABLED
                        }

                        Tunnel.State.TOGGLE -> VpnStateService.State.CONNECTING
                    }

                }.also {
                    this@WireguardStateHandler.stateRsult = it
                    Timber.d("wireguadStateHandler onPropertyChanged rawState: ${it.rawState}")
                    wireguardConnector.updateRawState(it)
                }
            }
        }
    }

    fun updateState(state: StateResultRaw) {
        this.stateRsult = state
        wireguardConnector.updateRawState(state)
    }

}
