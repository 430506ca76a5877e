/*
 * Drives a strongSwan VpnStateService from one Activity. Construction loads the native library,
 * binds the service and registers lifecycle callbacks. When the binding arrives, the service is
 * stored and shared with a VpnStateHandler, which is registered as its state listener. connect,
 * disconnect and getCurrentState reach the service only through a nullable reference, so they do
 * nothing on it until then. When the owning Activity is destroyed, the callbacks undo this setup,
 * and prepare asks the system for VPN consent when it is needed.
 */
package com.dallero.personalvpn.controllers.connectors

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.VpnService
import android.os.Bundle
import android.os.IBinder
import org.strongswan.android.logic.VpnStateService
import timber.log.Timber

class VpnConnector(activity: Activity) {
    companion object {
        /**
         * Sent as the VpnType entry of the profile built in connect.
         */
        val VPN_TYPE = "ikev2-eap"
    }

    private var _vpnStateService: VpnStateService? = null

    private val activeContext: Activity = activity

    private val vpnStateHandler: VpnStateHandler = VpnStateHandler()

    private val _serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes the binder is VpnStateService.LocalBinder; any other binder type
            // throws ClassCastException.
            _vpnStateService = (service as VpnStateService.LocalBinder).service
            vpnStateHandler.vpnStateService = _vpnStateService
            _vpnStateService?.registerListener(vpnStateHandler)
            Timber.d("Service: Connected")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only the references are cleared here; the listener is unregistered only in
            // onActivityDestroyed.
            _vpnStateService = null
            vpnStateHandler.vpnStateService = null
            Timber.d("Service: Disconnected.")
        }
    }

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(a: Activity, b: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        override fun onActivityDestroyed(a: Activity) {
            // Every activity in the application triggers this callback, so the identity check
            // restricts teardown to the owning one.
            if (a !== activeContext) return
            // Removing itself keeps the application from holding this object and the destroyed
            // activity.
            a.application.unregisterActivityLifecycleCallbacks(this)
            _vpnStateService?.unregisterListener(vpnStateHandler)
            _vpnStateService = null
            vpnStateHandler.vpnStateService = null
            a.unbindService(_serviceConnection)
        }
    }

    /**
     * Binding is asynchronous, so _vpnStateService stays null until onServiceConnected; calling
     * connect straight after construction does nothing.
     */
    init {
        System.loadLibrary("androidbridge")
        val service = Intent(activity, VpnStateService::class.java)
        activity.bindService(service, _serviceConnection, Service.BIND_AUTO_CREATE)
        activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun connect() {
        Timber.d("Entering connect method")
        // The returned consent intent is ignored here; only prepare acts on it.
        VpnService.prepare(activeContext)

        // The profile is built from fixed values; no VpnConfiguration is consulted.
        val profileInfo = Bundle()
        profileInfo.putString("Name", "personalVPN")

        profileInfo.putString(
            "Address", "ipsec.bru.vpnservice.example"
        )
        profileInfo.putString("UserName", "vpnuser@vpnservice")

        profileInfo.putString(
            "RemoteId", "ipsec.vpnservice.example"
        )
        profileInfo.putString("Password", "PASSWORD_PLACEHOLDER")
        profileInfo.putString(
            "VpnType", VPN_TYPE
        )

        _vpnStateService?.connect(profileInfo, true)
        Timber.d("Exiting connect method")
    }

    fun disconnect() {
        Timber.d("Entering disconnect method")
        _vpnStateService?.stopSelf()
        _vpnStateService?.disconnect()
        Timber.d("Exiting disconnect method")
    }

    fun getCurrentState() {
        // Before binding completes, errorState is null, which is not NO_ERROR, so this logs
        // "Error" rather than a state.
        if (_vpnStateService?.errorState != VpnStateService.ErrorState.NO_ERROR) {
            Timber.d("Vpn state: Error")
        } else {
            // Logs the state's ordinal number, not its name.
            Timber.d("Vpn state: ${_vpnStateService?.state?.ordinal}")
        }
    }

    fun prepare() {
        Timber.d("Entering prepare method")
        val intent =
            VpnService.prepare(activeContext)
        // A non-null intent means consent is still needed; its result comes back with request code
        // 0 to the Activity's onActivityResult.
        if (intent != null) {
            activeContext.startActivityForResult(
                intent, 0
            )
        } else { //If intent is null, VPN service is prepared
            Timber.d("Vpn is already prepared")
        }
        Timber.d("Exiting prepare method")

    }
}
