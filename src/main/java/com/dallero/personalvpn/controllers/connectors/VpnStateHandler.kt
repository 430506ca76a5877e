/*
 * Listens for strongSwan state changes and keeps the latest one as text in CURRENT_STATE.
 * VpnConnector sets vpnStateService on binding and clears it on unbinding or activity destruction.
 */
package com.dallero.personalvpn.controllers.connectors

import android.os.Handler
import android.os.Looper
import io.sentry.Sentry
import io.sentry.SentryLevel
import org.strongswan.android.logic.VpnStateService
import timber.log.Timber

class VpnStateHandler : VpnStateService.VpnStateListener {

    var vpnStateService: VpnStateService? = null
    private var CURRENT_STATE = "DISCONNECTED"
    private val handler = Handler(Looper.getMainLooper())

    override fun stateChanged() {
        Timber.d("Vpn service: State raw: ${vpnStateService?.state}")
        // A null service also gives a null errorState, which differs from NO_ERROR, so that case
        // takes this error path.
        if (vpnStateService?.errorState != VpnStateService.ErrorState.NO_ERROR) {
            // The posted block reads errorState when it runs, so it may report a later value than
            // the one tested.
            handler.post {
                Sentry.captureMessage(
                    "Error in fetching state: ${vpnStateService?.errorState}",
                    SentryLevel.ERROR
                )
                Timber.d("Error in fetching state: ${vpnStateService?.errorState}")
            }
            CURRENT_STATE = "DISCONNECTED"
        } else {
            // With a null service the template stores the text "null".
            CURRENT_STATE = "${vpnStateService?.state}"
            Timber.d("Vpn service: State: ${CURRENT_STATE}")
        }

    }
}
