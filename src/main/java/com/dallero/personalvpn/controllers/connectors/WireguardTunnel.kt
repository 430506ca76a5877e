/*
 * Wraps a name, Config and state as a WireGuard backend Tunnel; onStateChange stores each reported
 * state and signals data-binding observers with WireguardConnector.TUNNEL_STATE_CHANGE.
 */
package com.dallero.personalvpn.controllers.connectors

import androidx.databinding.BaseObservable
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import timber.log.Timber

class WireguardTunnel(private val tunnelName: String, val config: Config, var state: Tunnel.State) : BaseObservable(), Tunnel{
    override fun getName(): String {
        return tunnelName
    }

    public fun notifyStateChange(): Tunnel.State {
        return state
    }

    override fun onStateChange(newState: Tunnel.State) {
        Timber.d("tunnel onStateChange called")
        this.state = newState
        notifyStateChange()
        notifyPropertyChanged(WireguardConnector.TUNNEL_STATE_CHANGE)
    }
}
