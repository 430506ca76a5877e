/*
 * Relays strongSwan VPN state changes to an IIpsecConnector as result objects. On each
 * stateChanged call the handler reads the service's error state. NO_ERROR sends a StateResultRaw
 * with the current state through updateRawState. Any other value sends a StateResultError through
 * updateErrorState. Each result is also kept in stateRsult.
 */
package com.dallero.personalvpn.controllers.managers.state

import com.dallero.personalvpn.controllers.connectors.interfaces.IIpsecConnector

import org.strongswan.android.logic.VpnStateService

import timber.log.Timber

class IpsecStateHandler(val ipsecConnector: IIpsecConnector): VpnStateService.VpnStateListener {
    
    var ipsecStateService: VpnStateService? = null

    private lateinit var stateRsult: IStateResult


    fun getCurrentErrorStateResult(): StateResultError {
        return StateResultError().apply {
            this.errorState = ipsecStateService?.errorState ?: VpnStateService.ErrorState.GENERIC_ERROR
        }
    }

    fun getCurrentStateRawResult(): StateResultRaw {
        return StateResultRaw().apply {
            this.rawState = ipsecStateService?.state ?: VpnStateService.State.DISABLED
        }
    }

    override fun stateChanged() {
        Timber.d("Vpn service: State raw: ${ipsecStateService?.state}")

        // A null ipsecStateService gives a null error state, which falls into the error branch and
        // is reported as GENERIC_ERROR.
        when(ipsecStateService?.errorState) {

            VpnStateService.ErrorState.NO_ERROR -> {
                Timber.d("State result: ${ipsecStateService?.state}")
                getCurrentStateRawResult().let {
                    this.stateRsult = it
                    ipsecConnector.updateRawState(it)
                }
            }

            else -> {
                // Some error has occured during VPN connection or creation
                Timber.d("State result error: ${ipsecStateService?.errorState}")
                getCurrentErrorStateResult().let {
                    this.stateRsult = it
                    ipsecConnector.updateErrorState(it)
                }
            }
        }
    }

}
