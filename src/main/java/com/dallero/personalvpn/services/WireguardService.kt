package com.dallero.personalvpn.services

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.dallero.personalvpn.controllers.connectors.WireguardTunnel
import com.dallero.personalvpn.controllers.managers.state.StateResultRaw
import com.dallero.personalvpn.controllers.managers.state.WireguardStateHandler
import com.dallero.personalvpn.utilities.general.NotificationUtility
import org.strongswan.android.logic.VpnStateService
import timber.log.Timber

/**
 *
 * Background Android service that bridges system and WireGuard backend tunnel to provide VPN connection with background notification
 */
class WireguardService : BaseService() {
    /*
    * The binder passed to the caller if the caller wants to bind this service (e.g., it's the user interface connecting to the system)
    */
    private val mBinder: IBinder = LocalBinder()

    /*
    *  The wireguard tunnel associated with this service to establish network connection
    * */
    var tunnel: WireguardTunnel? = null
        /**
         * The setter is private, so only connect and disconnect replace the tunnel reference.
         */
        private set(value) {
            field = value
        }

    /*
    * The handler used to post foreground notification changes
    * */
    private lateinit var mHandler: Handler

    /*
    * Is foreground service on showing notification?
    * */
    @Volatile
    private var mShowNotification: Boolean = false

    /*
    * State change listener used to respond to the new connection state i.e. connected, disconnected, etc
    */
    private var onStateChangeListener: WireguardStateHandler? = null

    /*
    * The reference to the backend used to establish and maintain network connection
    */
    private val backend: GoBackend = GoBackend(this)

    /*
    * Start foreground service (service running in the background)
    * */
    private fun addNotification() {
        // Posting to mHandler runs startForeground and stopForeground in call order on the thread
        // that created the handler in onCreate. A connect quickly followed by a disconnect
        // therefore ends with the notification removed.
        mHandler.post {
            mShowNotification = true
            startForeground(1, buildNotification(false))
        }
    }

    /*
    * Stop foreground service and remove its notification
    * */
    private fun removeNotification() {
        mHandler.post {
            mShowNotification = false
            stopForeground(true)
        }
    }

    private fun createNotificationChannel() {
        NotificationUtility.createNotificationChannel(this)
    }

    private fun updateState(state: VpnStateService.State) {
        Timber.d("*** Wireguard *** Wireguard tunnel state: $state")
        onStateChangeListener?.updateState(
            StateResultRaw().apply { rawState = state }
        ) ?: Timber.d("*** Wireguard *** Wireguard state change listener is null.")
    }

    fun connect(
        tunnel: WireguardTunnel,
        onStateChangeListener: WireguardStateHandler
    ) {
        this.onStateChangeListener?.let { old -> this.tunnel?.removeOnPropertyChangedCallback(old) }
        this.tunnel = tunnel
        this.onStateChangeListener = onStateChangeListener
        this.tunnel?.let {
            // The listener is attached before the state change so it also receives the move to UP.
            it.addOnPropertyChangedCallback(onStateChangeListener)
            val state = it.state
            // A tunnel that is already UP is left alone, and no foreground notification is started
            // for it.
            if (state != Tunnel.State.UP) {
                backend.setState(it, Tunnel.State.UP, it.config)
                addNotification()
            }
        } ?: run {
            Timber.d("Not initiating connection process. Vpn service is not initialized.")
            Timber.d("*** Wireguard *** Wireguard tunnel is null.")
            updateState(VpnStateService.State.DISABLED)
        }
    }

    fun disconnect() {
        tunnel?.let {
            Timber.d("*** Wireguard *** Wireguard disconnect 1.")
            // The tunnel is brought DOWN while it is still held, before the notification is
            // removed and the references are cleared.
            backend.setState(
                it,
                Tunnel.State.DOWN,
                it.config
            )
            Timber.d("*** Wireguard *** Wireguard disconnect 2.")
            removeNotification()
            Timber.d("*** Wireguard *** Wireguard disconnect 3.")
            // After clearing, getState falls back to DISABLED. A second disconnect takes the null
            // branch, which only logs because the listener is gone.
            onStateChangeListener?.let { listener -> it.removeOnPropertyChangedCallback(listener) }
            onStateChangeListener = null
            tunnel = null
        } ?: run {
            Timber.d("Not initiating disconnection process. Tunnel is not initialized. $tunnel")
            Timber.d("*** Wireguard *** Wireguard tunnel is null.")
            updateState(VpnStateService.State.DISABLED)
            Timber.d("*** Wireguard *** Wireguard disconnect 7.")
        }
    }

    /**
     * The last raw state reported through the listener wins. Without one, an UP tunnel maps to
     * CONNECTED, and any other state or no tunnel maps to DISABLED.
     */
    override fun getState(): VpnStateService.State {
        val result =
            (onStateChangeListener?.stateRsult as StateResultRaw?)?.rawState ?: if (tunnel?.state == null) {
                VpnStateService.State.DISABLED
            } else if (tunnel?.state == Tunnel.State.UP) {
                VpnStateService.State.CONNECTED
            } else {
                VpnStateService.State.DISABLED
            }

        return result
    }

    /**
     * The binder hands same-process clients a direct reference to this service.
     */
    inner class LocalBinder : Binder() {
        /**
         * Get the current VPN service.
         *
         * @return  WireguardService instance
         */
        fun getService(): WireguardService {
            return this@WireguardService
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return mBinder
    }

    override fun onCreate() {
        mHandler = Handler()
        // Create the notification channel for the foreground notification
        createNotificationChannel()
    }

    private fun buildNotification(publicVersion: Boolean): Notification {
        // Without a tunnel the notification is built with an empty name.
        val tunnelName = tunnel?.name ?: ""
        val notification =
            NotificationUtility.buildNotification(publicVersion, this, tunnelName, this)
        return notification

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_NOT_STICKY means the system does not recreate the service after killing it, so a
        // new connect is needed to restore the tunnel.
        return Service.START_NOT_STICKY
    }
}
