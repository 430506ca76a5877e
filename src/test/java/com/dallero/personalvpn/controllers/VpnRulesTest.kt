/*
 * Checks the connection layer without a real tunnel. It covers which configurations
 * ConnectionConfigurationManager accepts and how IpsecConnector's engine states become
 * ConnectionManager and HomeViewModel states. It also checks how a WireGuard connect builds and
 * raises a tunnel in WireguardService, and what NotificationUtility shows for each service state.
 * Every test resets the app's singletons and binds the VPN services first, so connectors reach
 * them through bindService, and resets again afterwards.
 */
package com.dallero.personalvpn.controllers

import android.app.Application
import android.app.Notification
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import com.dallero.personalvpn.AppTestSupport
import com.dallero.personalvpn.controllers.connectors.IpsecConnector
import com.dallero.personalvpn.controllers.connectors.VpnConfiguration
import com.dallero.personalvpn.controllers.managers.connection.ConnectionConfigurationManager
import com.dallero.personalvpn.controllers.managers.connection.ConnectionManager
import com.dallero.personalvpn.controllers.managers.state.StateResultError
import com.dallero.personalvpn.controllers.managers.state.StateResultRaw
import com.dallero.personalvpn.model.common.DnsInfo
import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel
import com.dallero.personalvpn.model.database.WireguardKeyEntityModel
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.model.enums.DnsType
import com.dallero.personalvpn.model.enums.ProtocolType
import com.dallero.personalvpn.model.enums.WireguardKeyType
import com.dallero.personalvpn.services.BaseService
import com.dallero.personalvpn.services.WireguardService
import com.dallero.personalvpn.utilities.general.NotificationUtility
import com.dallero.personalvpn.viewmodels.home.HomeViewModel
import com.wireguard.android.backend.Tunnel
import com.wireguard.crypto.KeyPair
import java.net.InetAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import org.strongswan.android.logic.VpnStateService

@RunWith(RobolectricTestRunner::class)
class VpnRulesTest {

    private val application get() = AppTestSupport.context as Application

    @Before
    fun setUp() {
        AppTestSupport.reset()
        AppTestSupport.bindVpnServices()
    }

    @After
    fun tearDown() = AppTestSupport.reset()

    /**
     * Rows for service 1 with no timestamps; only the type and the Base64 content matter here.
     */
    private fun key(type: WireguardKeyType, content: String) =
        WireguardKeyEntityModel(serviceId = 1, keyContent = content, keyType = type, createdAt = null, updatedAt = null)

    /**
     * The public and private keys come from one pair, so they match. The preshared and server keys
     * are public keys of further random pairs. Without a preshared key the list has three rows,
     * since listOfNotNull drops the null.
     */
    private fun wireguardKeys(withPresharedKey: Boolean): List<WireguardKeyEntityModel> {
        val keyPair = KeyPair()
        return listOfNotNull(key(WireguardKeyType.PUBLIC, keyPair.publicKey.toBase64()),
            key(WireguardKeyType.PRIVATE, keyPair.privateKey.toBase64()),
            if (withPresharedKey) key(WireguardKeyType.PRESHARED, KeyPair().publicKey.toBase64()) else null,
            key(WireguardKeyType.SERVER_PUBLIC_KEY, KeyPair().publicKey.toBase64()))
    }

    @Test
    fun configurationIsValidOnlyWithAStoredPreferenceHostsAndForWireguardEveryKeyAndAnAddress() {
        val manager = ConnectionConfigurationManager(application)
        val preference = ServicePreferenceEntityModel(id = 3, dnsSelectionType = DnsType.MANUAL, primaryDns = "1.1.1.1")
        val hosts = listOf("127.0.0.1")

        // IKEv2 with one host, port 0 and MTU 1420 is accepted, and the given name becomes the VPN
        // name.
        val ipsec = manager.getConnectionConfiguration(hosts, 0, 1420, preference, ProtocolType.IKEv2, "Frankfurt", emptyList())
        assertTrue(ipsec.isValidConfiguration)
        assertEquals("1.1.1.1", ipsec.dnsInformation.dnsString)
        assertEquals("Frankfurt", ipsec.vpnName)
        // An empty host list makes the same request invalid.
        assertFalse(manager.getConnectionConfiguration(emptyList(), 0, 1420, preference, ProtocolType.IKEv2, null,
            emptyList()).isValidConfiguration)
        // A default-constructed preference makes it invalid too.
        assertFalse(manager.getConnectionConfiguration(hosts, 0, 1420, ServicePreferenceEntityModel(), ProtocolType.IKEv2,
            null, emptyList()).isValidConfiguration)

        val wireguard = manager.getConnectionConfiguration(hosts, 51820, 1280, preference, ProtocolType.WIREGUARD, null,
            wireguardKeys(true), "10.0.0.2/32") as VpnConfiguration
        assertTrue(wireguard.isValidConfiguration)
        assertEquals(1280L, wireguard.mtu)
        // Leaving out only the preshared key is enough to reject it.
        assertFalse(manager.getConnectionConfiguration(hosts, 51820, 1280, preference, ProtocolType.WIREGUARD, null,
            wireguardKeys(false), "10.0.0.2/32").isValidConfiguration)
        // Leaving out only the address is enough as well.
        assertFalse(manager.getConnectionConfiguration(hosts, 51820, 1280, preference, ProtocolType.WIREGUARD, null,
            wireguardKeys(true)).isValidConfiguration)
    }

    @Test
    fun engineStatesReachTheHomeScreenMappedAndWithoutRepeats() {
        val homeViewModel = HomeViewModel(application)
        val manager = ConnectionManager(homeViewModel, application)
        val connector = IpsecConnector(manager, application)
        manager.connector = connector

        // AUTH_FAILED maps to ERROR_AUTH.
        connector.updateErrorState(StateResultError().apply { errorState = VpnStateService.ErrorState.AUTH_FAILED })
        assertEquals(ConnectionState.ERROR_AUTH, manager.currentState)
        // A CONNECTING state that arrives after the error does not replace ERROR_AUTH.
        connector.updateRawState(StateResultRaw().apply { rawState = VpnStateService.State.CONNECTING })
        assertEquals(ConnectionState.ERROR_AUTH, manager.currentState)
        connector.updateRawState(StateResultRaw().apply { rawState = VpnStateService.State.DISABLED })
        // The second DISABLED is a repeat: the current state stays DISCONNECTED, and the previous
        // state stays ERROR_AUTH instead of becoming DISCONNECTED.
        connector.updateRawState(StateResultRaw().apply { rawState = VpnStateService.State.DISABLED })
        assertEquals(ConnectionState.DISCONNECTED, manager.currentState)
        assertEquals(ConnectionState.ERROR_AUTH, manager.previousState)
        connector.updateErrorState(StateResultError().apply { errorState = VpnStateService.ErrorState.UNREACHABLE })
        // The home view model is updated through the main looper, so the looper is idled before
        // reading; UNREACHABLE arrives there as ERROR_GENERIC.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectionState.ERROR_GENERIC, homeViewModel.getCurrentConnectionState())
    }

    @Test
    fun wireguardConnectBuildsTheTunnelFromTheConfigurationAndBringsItUp() {
        // bindVpnServices lists VpnStateService and then WireguardService, so index 1 is the
        // WireGuard service.
        val service = AppTestSupport.bindVpnServices()[1] as WireguardService
        // A null prepare result means VPN permission is already granted, so connect needs no
        // permission screen.
        ShadowVpnService.setPrepareResult(null)
        val manager = ConnectionManager(HomeViewModel(application), application)
        manager.updateConfiguration(VpnConfiguration("", "", listOf("127.0.0.1"), DnsInfo("9.9.9.9"),
            ProtocolType.WIREGUARD, "Amsterdam", 51820, 1280, KeyPair().privateKey.toBase64(), "10.0.0.2/32",
            KeyPair().publicKey.toBase64(), KeyPair().publicKey.toBase64()))
        // Lets the configuration update posted to the main looper take effect before connecting.
        shadowOf(Looper.getMainLooper()).idle()

        manager.connect()
        val config = service.tunnel!!.config
        assertEquals("Amsterdam", service.tunnel!!.name)
        assertEquals(setOf(InetAddress.getByName("9.9.9.9")), config.`interface`.dnsServers)
        assertEquals("127.0.0.1:51820", config.peers.single().endpoint.get().toString())
        assertEquals(2, config.peers.single().allowedIps.size)
        shadowOf(Looper.getMainLooper()).idle()
        // The tunnel is up only after the looper runs, and the manager then reports CONNECTED.
        assertEquals(Tunnel.State.UP, service.tunnel!!.state)
        assertEquals(ConnectionState.CONNECTED, manager.currentState)
    }

    /**
     * A service whose state and error are fixed at construction; it has error text only when an
     * error is set.
     */
    private class TestService(private val vpnState: VpnStateService.State,
                              private val error: VpnStateService.ErrorState = VpnStateService.ErrorState.NO_ERROR) : BaseService() {
        override fun getState() = vpnState
        override fun getErrorState() = error
        override fun getErrorText() = if (error == VpnStateService.ErrorState.NO_ERROR) null else "Authentication failed"
        override fun onBind(intent: Intent?): IBinder? = null
    }

    @Test
    fun theNotificationFollowsTheServiceState() {
        fun notification(service: BaseService): Notification =
            NotificationUtility.buildNotification(false, application, "Amsterdam", service)
        fun title(service: BaseService) = notification(service).extras.getString(Notification.EXTRA_TITLE)

        val connected = notification(TestService(VpnStateService.State.CONNECTED))
        assertEquals("Connected", connected.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Amsterdam", connected.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull(connected.contentIntent)
        // The connected notification has exactly FLAG_ONGOING_EVENT set and no other flag.
        assertEquals(Notification.FLAG_ONGOING_EVENT, connected.flags)
        // The public version, shown on a locked screen, leaves out the VPN name.
        assertNull(connected.publicVersion.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Connecting...", title(TestService(VpnStateService.State.CONNECTING)))
        assertEquals("Disconnecting...", title(TestService(VpnStateService.State.DISCONNECTING)))
        val disabled = notification(TestService(VpnStateService.State.DISABLED))
        assertEquals("No active VPN", disabled.extras.getString(Notification.EXTRA_TITLE))
        // With no active VPN the notification has no content intent.
        assertNull(disabled.contentIntent)
        val failed = notification(TestService(VpnStateService.State.DISABLED, VpnStateService.ErrorState.AUTH_FAILED))
        // The error text replaces the state title, and the VPN name is dropped.
        assertEquals("Authentication failed", failed.extras.getString(Notification.EXTRA_TITLE))
        assertNull(failed.extras.getString(Notification.EXTRA_TEXT))
    }
}
