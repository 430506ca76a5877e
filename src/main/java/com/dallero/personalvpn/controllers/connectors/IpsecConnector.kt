/*
 * Links the app to strongSwan's VpnStateService. Construction loads the native bridge library and
 * binds the service. When the binding arrives, the service is stored both here and in the
 * IpsecStateHandler. Then either listeners are registered and the current state is replayed, or
 * the connection manager is asked whether to start the VPN. connect and disconnect act through the
 * bound service, or report DISCONNECTED straight away if none is bound yet. Raw states and errors
 * pass through updateRawState and updateErrorState, which map them to ConnectionState, and
 * updateState forwards every mapped value except IGNORED to the connection manager.
 */
package com.dallero.personalvpn.controllers.connectors

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.VpnService
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import com.dallero.personalvpn.controllers.connectors.interfaces.IConnectionConfiguration
import com.dallero.personalvpn.controllers.connectors.interfaces.IIpsecConnector
import com.dallero.personalvpn.controllers.managers.connection.IConnectionManager
import com.dallero.personalvpn.controllers.managers.state.IStateResult
import com.dallero.personalvpn.controllers.managers.state.IpsecStateHandler
import com.dallero.personalvpn.controllers.managers.state.StateResultError
import com.dallero.personalvpn.controllers.managers.state.StateResultRaw
import com.dallero.personalvpn.controllers.managers.state.StateResultTransformed
import com.dallero.personalvpn.extensions.isEmail
import com.dallero.personalvpn.model.common.DnsInfo
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.model.enums.ConnectionStateResultType
import com.dallero.personalvpn.model.enums.ResultType
import org.strongswan.android.logic.VpnStateService
import timber.log.Timber

class IpsecConnector(
    val connectionManager: IConnectionManager,
    val context: Context
) :
    IIpsecConnector {

    /**
     * Read only when the binding arrives. True makes the connector adopt the service's existing
     * state instead of running the application-start check.
     */
    private var _isRetaining = false
    /**
     * Stays null until onServiceConnected runs, and becomes null again after clear or
     * onServiceDisconnected. Every service call checks it first.
     */
    private var _vpnStateService: VpnStateService? = null

    /**
     * Its ipsecStateService is kept in step with _vpnStateService wherever that field changes.
     */
    override val ipsecStateHandler: IpsecStateHandler = IpsecStateHandler(this)

    /**
     * Must be assigned before connect. Otherwise buildVpnProfileInfoFromConfiguration reads it and
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var configuration: IConnectionConfiguration

    constructor(
        connectionManager: IConnectionManager,
        context: Context,
        isRetaining: Boolean
    ) : this(connectionManager, context) {
        // This runs after the init block has already requested the bind. It still takes effect
        // because bindService delivers onServiceConnected asynchronously, after construction
        // finishes.
        _isRetaining = isRetaining
    }

    private fun buildVpnProfileInfoFromConfiguration(connectionConfiguration: IConnectionConfiguration):
            Bundle {

        Log.d("Test_IpsecConnector", "buildVpnProfileInfoFromConfiguration: called")

        val vpnProfileInfo = Bundle()

        // Any other IConnectionConfiguration implementation makes this cast throw
        // ClassCastException.
        val configuration = connectionConfiguration as VpnConfiguration

        // Only the first host is used. An empty hosts list makes first() throw
        // NoSuchElementException.
        val address = configuration.hosts.first()
        val userName = configuration.username

        val dnsInfo = connectionConfiguration.dnsInformation

        Timber.i("Connecting to $address")
        Timber.i("Username: $userName")
        Timber.i("Dns: ${dnsInfo.dnsString}")
        Timber.i("protocol: ${configuration.vpnType}")

        vpnProfileInfo.putString("Name", configuration.vpnName)
        vpnProfileInfo.putString("Address", address)
        vpnProfileInfo.putString("UserName", userName)
        vpnProfileInfo.putString("RemoteId", configuration.remoteId)
        vpnProfileInfo.putString("Password", configuration.password)
        vpnProfileInfo.putString("VpnType", configuration.vpnType)
        vpnProfileInfo.putString("DnsInfo", dnsInfo.dnsString)
        vpnProfileInfo.putInt("NatKeepAlive", 1)

        return vpnProfileInfo
    }

    @SuppressLint("DefaultLocale")
    private fun getFormattedIpsecUsername(originalUsername: String): String {

        Log.d("Test_IpsecConnector", "getFormattedIpsecUsername: called")

        var username = originalUsername.toLowerCase()

        when {
            username.startsWith("w\\") || username.startsWith("w/") -> {
                // Both slash forms are two characters long, so substring(2) strips exactly the
                // prefix.
                var nonSymbolUsername = username.substring(2)
                username = when {
                    nonSymbolUsername.contains("@vpnvendor") -> nonSymbolUsername
                    // The prefix is rebuilt with an uppercase W, even though the rest of the name
                    // stays lowercased.
                    nonSymbolUsername.isEmail() -> "W/$nonSymbolUsername"
                    else -> username
                }
            }
            // A bare address gains the W/ prefix. Any other name comes back lowercased but
            // otherwise unchanged.
            username.isEmail() -> {
                username = "W/$username"
            }
        }

        return username
    }

    override fun clear() {
        Log.d("Test_IpsecConnector", "clear: called")
        // Unbinding does not call onServiceDisconnected, so both references are cleared here by
        // hand. A second clear makes unbindService throw IllegalArgumentException, because the
        // connection is no longer registered.
        context.unbindService(_serviceConnection)
        _vpnStateService = null
        ipsecStateHandler.ipsecStateService = null
    }

    override fun connect() {

        Log.d("Test_IpsecConnector", "connect: called")

        Timber.d("Entering connect method")

        VpnService.prepare(context)

        // The listener goes on before connecting, so state changes raised during the connect reach
        // the handler.
        registerStateListener()
        val vpnProfileInfo = buildVpnProfileInfoFromConfiguration(configuration)

        if (_vpnStateService != null) {
            _vpnStateService?.connect(vpnProfileInfo, true)
        } else {
            Timber.d("Not initiating connection process. Vpn service is not initialized.")
            // With no bound service, DISCONNECTED goes to the manager at once, so it still
            // receives a final state.
            updateState(StateResultTransformed().apply {
                transformedState = ConnectionState.DISCONNECTED
            })
        }

        Timber.d("Exiting connect method")
    }

    override fun disconnect() {
        Log.d("Test_IpsecConnector", "disconnect: called")
        Timber.d("Entering disconnect method")

        when {
            _vpnStateService != null -> {
                _vpnStateService?.stopSelf()
                _vpnStateService?.disconnect()
            }
            else -> {
                Timber.d("Not initiating disconnection process. Vpn service is not initialized.")
                // As in connect, an unbound service yields an immediate DISCONNECTED report.
                updateState(StateResultTransformed().apply {
                    transformedState = ConnectionState.DISCONNECTED
                })
            }
        }

        Timber.d("Exiting disconnect method")
    }

    override fun getTransformedState(rawState: StateResultRaw): StateResultTransformed {
        Log.d("Test_IpsecConnector", "getTransformedState: called")

        return StateResultTransformed()
            .apply {
                // Only DISABLED and CONNECTED are mapped. Every other raw state becomes IGNORED,
                // which updateState drops.
                transformedState =
                    when (rawState.rawState) {
                        VpnStateService.State.DISABLED -> ConnectionState.DISCONNECTED
                        VpnStateService.State.CONNECTED -> ConnectionState.CONNECTED
                        else -> ConnectionState.IGNORED
                    }
            }
            .also {
                Timber.d("Transforming raw state: ${rawState.rawState} to transformed state: ${it.transformedState}")
            }
    }

    /**
     * Returns true when VpnService.prepare yields an intent, meaning VPN consent has not been
     * granted yet. Null means consent is held. The intent itself is discarded, and the let block's
     * last expression is the result.
     */
    override fun prepare() = let {
        Log.d("Test_IpsecConnector", "prepare: called")

        var needsPrepare = false

        Timber.d("Entering prepare method")

        when (VpnService.prepare(context)) {
            null -> Timber.d("Vpn is already prepared")
            else -> needsPrepare = true
        }

        Timber.d("Exiting prepare method")

        needsPrepare

    }


    override fun registerStateListener() {

        Log.d("Test_IpsecConnector", "registerStateListener: called")

        Timber.d("Registering state listener.")
        // Has no effect until the service is bound. onServiceConnected calls this again on the
        // retaining path.
        when {
            _vpnStateService != null -> _vpnStateService?.registerListener(ipsecStateHandler)
            else -> Timber.d("Could not register state listener. Vpn state service is not initialized.")
        }
    }

    override fun retainExistingConnection() {
        Log.d("Test_IpsecConnector", "retainExistingConnection: called")

        // The current state is read through the handler, which onServiceConnected has just given
        // the service. It is then fed through updateRawState, so a running tunnel is reported as
        // CONNECTED without reconnecting.
        ipsecStateHandler.getCurrentStateRawResult().rawState.also { rawState ->
            Timber.d("Retained state: $rawState")
            updateRawState(StateResultRaw().apply { this.rawState = rawState })
        }
    }

    override fun unregisterStateListener() {
        Log.d("Test_IpsecConnector", "unregisterStateListener: called")
        Timber.d("Unregistering listeners.")
        when {
            _vpnStateService != null -> _vpnStateService?.unregisterListener(ipsecStateHandler)
            else -> Timber.d("Could not unregister state listener. Vpn state service is not initialized.")
        }
    }

    override fun updateDnsInformation(dnsInfo: DnsInfo) {
        Log.d("Test_IpsecConnector", "updateDnsInformation: called")
        TODO("Not yet implemented")
    }

    override fun updateErrorState(state: IStateResult): StateResultError {
        Log.d("Test_IpsecConnector", "updateErrorState: called")

        // The input is cast to StateResultError and returned unchanged. Only ERROR results are
        // mapped: AUTH_FAILED becomes ERROR_AUTH and any other error state becomes ERROR_GENERIC.
        return StateResultTransformed().let { transformedState ->
            val errorType = state as StateResultError

            Timber.d("Error type: $errorType")

            if (state.resultType == ResultType.ERROR) {
                transformedState.transformedState =
                    when (errorType.errorState) {
                        VpnStateService.ErrorState.AUTH_FAILED -> ConnectionState.ERROR_AUTH
                        else -> ConnectionState.ERROR_GENERIC
                    }

                Timber.d("Updating raw state: ${state.errorState}, transformed state: ${transformedState.transformedState}")

                updateState(transformedState)
            }

            state
        }
    }

    override fun updateRawState(stateResult: IStateResult): StateResultTransformed {
        Log.d("Test_IpsecConnector", "updateRawState: called")

        var transformedState = StateResultTransformed()

        // Only SUCCESS results of RAW type are transformed and forwarded. For example, raw
        // CONNECTED reaches the manager as CONNECTED. Anything else returns a fresh
        // StateResultTransformed and notifies no one.
        if (stateResult.resultType == ResultType.SUCCESS &&
            stateResult.connectionStateResultType == ConnectionStateResultType.RAW
        ) {
            val rawState = stateResult as StateResultRaw
            Timber.d("Raw state: ${rawState.rawState}")

            transformedState = getTransformedState(rawState)
            Timber.d("Transformed state: ${transformedState.transformedState}")

            updateState(transformedState)
        }

        return transformedState
    }

    override fun updateState(state: IStateResult) {

        Log.d("Test_IpsecConnector", "updateState: called")

       // Non-SUCCESS results are dropped without logging. The cast expects every SUCCESS result
       // passed here to be a StateResultTransformed.
       if (state.resultType == ResultType.SUCCESS) {
           state as StateResultTransformed
           
           Timber.d("Updating transformed state: ${state.transformedState}")
           when {
               state.transformedState != ConnectionState.IGNORED -> connectionManager.updateState(
                   state.transformedState
               )
               else -> Timber.d("Ignoring. Connection state: ${state.transformedState}")
           }
       }
    }

    /**
     * Must stay declared above the init block. Initializers run in source order, so otherwise
     * bindService would receive a null connection.
     */
    private val _serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(component: ComponentName?, service: IBinder?) {
            Log.d("Test_IpsecConnector", "onServiceConnected: called")

            // The cast to LocalBinder works only for an in-process bind of VpnStateService. The
            // handler is given the same instance, so both work with one service.
            _vpnStateService = (service as VpnStateService.LocalBinder).service

            ipsecStateHandler.ipsecStateService = _vpnStateService

            Timber.d("Service: Connected")

            when {
                _isRetaining -> {
                    Timber.d("Retaining connection. Registering listeners.")
                    // The listener is registered before the state replay, so no change between the
                    // two is missed.
                    registerStateListener()
                    retainExistingConnection()
                }
                else -> {
                    Timber.d("No connection to retain.")
                    // Without retaining, the manager decides whether to start a VPN now that the
                    // service is ready.
                    connectionManager.checkAndStartVpnOnApplicationStart()
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {

            // Android calls this when the service's process dies, not on unbind. Dropping both
            // references sends later calls down their not-initialized branches.
            _vpnStateService = null
            ipsecStateHandler.ipsecStateService = null

            Timber.d("Service: Disconnected.")

            Log.d("Test_IpsecConnector", "onServiceDisconnected: called")
        }
    }

    init {
        Log.d("Test_IpsecConnector", "init: called")

        // Runs on every construction. Repeat loads of the same library in one class loader are
        // ignored.
        System.loadLibrary("androidbridge")

        Intent(context, VpnStateService::class.java).also {
            // BIND_AUTO_CREATE starts the service if it is not running. The binder arrives later
            // through _serviceConnection.
            context.bindService(
                it,
                _serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }
}
