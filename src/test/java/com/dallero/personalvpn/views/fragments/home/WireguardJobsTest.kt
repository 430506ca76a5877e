/*
 * Drives WireGuard connections end to end through MainActivity under Robolectric, with VPN consent
 * already given and the app pointed at the test server. setUp prepares a returning user, binds
 * both VPN engines and keeps handles to them, so tests can read engine state, tunnel config and
 * the foreground notification directly. The helpers chain login, the service list and home;
 * chooseWireguard then walks the drawer to the protocol preference and waits until the database
 * records it before going back home. Each test then taps the centre button and polls titles,
 * notifications and tunnel config with waitFor, because connecting and disconnecting finish
 * asynchronously.
 */
package com.dallero.personalvpn.views.fragments.home

import android.app.Notification
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.AppTestSupport
import com.dallero.personalvpn.AppTestSupport.tap
import com.dallero.personalvpn.AppTestSupport.waitFor
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.StubServerTest
import com.dallero.personalvpn.controllers.managers.diagnostic.DiagnosticLogManager
import com.dallero.personalvpn.controllers.managers.service.ServiceManager
import com.dallero.personalvpn.data.DatabaseTestSupport
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.model.enums.LogType
import com.dallero.personalvpn.model.enums.ProtocolType
import com.dallero.personalvpn.services.WireguardService
import com.dallero.personalvpn.utilities.wireguard.KeyUtilities
import com.dallero.personalvpn.viewmodels.home.HomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import org.strongswan.android.logic.VpnStateService

/** WireGuard connections from home's button, with VPN consent given, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WireguardJobsTest : StubServerTest() {

    private lateinit var activity: MainActivity
    private lateinit var wireguardService: WireguardService
    private lateinit var ipsecEngine: VpnStateService

    @Before
    fun setUp() {
        AppTestSupport.prepareReturningUser(server.baseUrl())
        // The returned list is read as IPsec engine first and WireGuard service second; the casts
        // throw at once if that order ever changes.
        val engines = AppTestSupport.bindVpnServices()
        ipsecEngine = engines[0] as VpnStateService
        wireguardService = engines[1] as WireguardService
        // A null prepare result makes VpnService.prepare report that consent is already given, so
        // a tap connects without any system consent screen.
        ShadowVpnService.setPrepareResult(null)
        // Built only after the engines are bound and consent is set, so the activity starts with
        // both in place.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = AppTestSupport.reset()

    /**
     * Null when nothing is current; a null never equals a destination id, so waitFor simply keeps
     * polling.
     */
    private fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * A missing view counts as not shown instead of throwing, which lets waitFor poll for views
     * that are not yet inflated.
     */
    private fun shown(id: Int) = activity.findViewById<View?>(id)?.isShown == true

    private fun title() = activity.supportActionBar?.title?.toString()

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun login(user: String, password: String) {
        type(R.id.username_edittext, user)
        type(R.id.password_edittext, password)
        tap(view(R.id.login_button))
    }

    /**
     * Alice has more than one service, so her login stops at the service list and she must pick
     * its first row before home opens.
     */
    private fun loginAsAliceToHome() {
        login("alice@example.com", "alice-pass-1")
        val services = { view<RecyclerView>(R.id.service_recyclerview) }
        // Waits for both the destination and a bound first row, because the list fills after its
        // fetch and an early tap would find a null holder.
        waitFor("the service list") { destination() == R.id.nav_service_list && services().findViewHolderForAdapterPosition(0) != null }
        tap(services().findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor("home") { destination() == R.id.nav_home }
    }

    /** Drawer > Preferences > Protocol > WireGuard, then back home. */
    private fun chooseWireguard() {
        val drawerLayout = AppTestSupport.openDrawer(activity)
        tap(view(R.id.menu_preferences_textview))
        // computeScroll on each poll advances the drawer's closing slide, so the drawer is really
        // hidden before the protocol row is tapped.
        waitFor("the preferences") { drawerLayout.computeScroll(); destination() == R.id.nav_preferences &&
            !drawerLayout.isDrawerVisible(GravityCompat.START) && shown(R.id.nav_preferences_protocol) }
        drawerLayout.computeScroll() // the frame after the slide clears the scrim
        tap(view(R.id.nav_preferences_protocol))
        waitFor("the protocols") { shown(R.id.protocol_wireguard_radiobutton) }
        tap(view(R.id.protocol_wireguard_radiobutton))
        // Waiting on the stored preference, not the radio button, ensures the protocol is saved
        // before home is shown and the next connect reads it.
        waitFor("WireGuard stored") { DatabaseTestSupport.open().servicePreferencesEntityDao()
            .getSelectedServicePreferencesForLoggedInUser(true)?.vpnProtocolType == ProtocolType.WIREGUARD }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("home") { destination() == R.id.nav_home }
    }

    /**
     * Counts only while the service is still in the foreground, so after a disconnect this gives
     * null even though the last posted notification is still recorded.
     */
    private fun connectedNotification(): Notification? = shadowOf(wireguardService).lastForegroundNotification
        ?.takeUnless { shadowOf(wireguardService).isForegroundStopped }

    @Test
    fun withWireguardChosenConnectShowsConnectedAndDisconnectShowsDisconnected() {
        // Carol has a single service, so her login lands straight on home with no list to pass.
        login("carol@example.com", "carol-pass-3")
        waitFor("home") { destination() == R.id.nav_home }
        chooseWireguard()
        tap(view(R.id.circular_center_button))

        waitFor("the connected title") { title() == "● Connected with WireGuard+" }
        // While connected, the centre button's content description is the disconnect label; it
        // flips back to the connect label once disconnected.
        assertEquals(activity.getString(R.string.disconnect_button_label_text), view<View>(R.id.circular_center_button).contentDescription)
        waitFor("the notification") { connectedNotification() != null }
        assertEquals("Connected", connectedNotification()!!.extras.getString(Notification.EXTRA_TITLE))
        // The notification text repeats the location name shown on home.
        assertEquals(view<TextView>(R.id.location_textview).text, connectedNotification()!!.extras.getString(Notification.EXTRA_TEXT))
        // The interface address is the one the server gave the service's public key from its pool.
        assertTrue(wireguardService.tunnel!!.config.`interface`.addresses.single().toString().startsWith("10.66.0."))

        tap(view(R.id.circular_center_button))
        waitFor("the disconnected title") { title() == "● Not connected" }
        assertEquals(activity.getString(R.string.connect_button_label), view<View>(R.id.circular_center_button).contentDescription)
        waitFor("the notification removed") { connectedNotification() == null }
    }

    @Test
    fun choosingWireguardWhileConnectedWithIpsecEndsThatConnectionAndTheNextTapConnectsWithWireguardOnly() {
        loginAsAliceToHome()
        // Once the chosen service's locations are stored.
        AppTestSupport.settle()
        // This first connection uses IPsec, the protocol in effect before WireGuard is chosen.
        tap(view(R.id.circular_center_button))
        waitFor("the IPsec connection") { title() == "● Connected with IPsec" && ipsecEngine.state == VpnStateService.State.CONNECTED }
        chooseWireguard()
        // Choosing another protocol while connected ends the IPsec connection with no tap: the
        // title resets and the IPsec engine drops to DISABLED.
        waitFor("the ended connection") { title() == "● Not connected" && ipsecEngine.state == VpnStateService.State.DISABLED }
        // The replaced IPsec connector has released its binding; only the WireGuard one stays bound.
        assertEquals(1, shadowOf(activity.application).boundServiceConnections.size)
        tap(view(R.id.circular_center_button))
        waitFor("the WireGuard connection") { title() == "● Connected with WireGuard+" && connectedNotification() != null }
        // The IPsec engine stays DISABLED after the WireGuard connection, so only one engine is
        // running.
        assertEquals(VpnStateService.State.DISABLED, ipsecEngine.state)
    }

    @Test
    fun aCustomWireguardGatewayConnectsToItsOwnHostAndPort() {
        loginAsAliceToHome()
        // Tapping the location row on home opens the server list.
        tap(view(R.id.location_layout))
        waitFor("the locations") { destination() == R.id.nav_server_list && shown(R.id.nav_servers_custom) }
        tap(view(R.id.nav_servers_custom))
        waitFor("the empty card") { shown(R.id.add_custom_vpn_settings) }
        tap(view(R.id.add_custom_vpn_settings))
        waitFor("the form") { destination() == R.id.nav_add_custom_server && shown(R.id.menu_save_custom_server) }
        // A new gateway is WireGuard; the user picks a manual port on its row.
        type(R.id.gateway_name_edit_text, "Office")
        type(R.id.gateway_address_edit_text, "vpn.office.example")
        tap(view(R.id.manual_port_title))
        type(R.id.manual_port_value, "51999")
        tap(view(R.id.menu_save_custom_server))
        val gateways = { activity.findViewById<RecyclerView?>(R.id.custom_server_recyclerview) }
        waitFor("the gateway") { destination() == R.id.nav_server_list && gateways()?.findViewHolderForAdapterPosition(0) != null }
        // The tap goes to the row's view_foreground layer rather than the item view itself.
        tap(gateways()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.view_foreground))
        waitFor("home at the gateway") { destination() == R.id.nav_home && view<TextView>(R.id.location_textview).text == "Office" }
        // Choosing the gateway returns to the existing home entry instead of pushing a new one, so
        // the back stack holds exactly one home.
        assertEquals(1, activity.findNavController(R.id.nav_host_fragment).currentBackStack.value.count { it.destination.id == R.id.nav_home })

        tap(view(R.id.circular_center_button))
        waitFor("the connected title") { title() == "● Connected with WireGuard+" }
        // The single peer's endpoint joins the gateway's own host with the manual port typed on
        // the form, not a port from the service.
        assertEquals("vpn.office.example:51999", wireguardService.tunnel!!.config.peers.single().endpoint.get().toString())
        waitFor("the notification") { connectedNotification() != null }
        assertEquals("Office", connectedNotification()!!.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun aPublicKeyTheServerDoesNotKnowGetsNoAddressAndTheConnectEndsInAnError() {
        loginAsAliceToHome()
        chooseWireguard()
        // The key pair is made anew on the device and never uploaded.
        val serviceId = ServiceManager.getInstance(activity).getSelectedServiceForCurrentUser()!!.id!!
        KeyUtilities.getInstance(activity).regeneratePublicPrivateKeys(serviceId)
        tap(view(R.id.circular_center_button))

        val homeViewModel = ViewModelProvider(activity).get(HomeViewModel::class.java)
        // The server gives no address for the unknown key, so the state ends in ERROR_GENERIC, no
        // tunnel is made and the log records the server's reason.
        waitFor("the error") { homeViewModel.getCurrentConnectionState() == ConnectionState.ERROR_GENERIC }
        assertEquals("● Not connected", title())
        assertNull(wireguardService.tunnel)
        assertTrue(DiagnosticLogManager(activity).readFromApplicationLogFile(LogType.APPLICATION)
            .contains("Wireguard peer address not given: Public key is not registered"))
    }
}
