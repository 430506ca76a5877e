/*
 * Checks the preferences screens against the test server and the app database: the bottom tabs,
 * account and service password changes, account deletion, connection switches, protocol and port,
 * WireGuard key regeneration and manual DNS. Unlike its neighbours, this class starts its own
 * StubServer in setUp and stops it in tearDown, and setUp also logs alice in and picks her first
 * service, so each test begins on home. The preferences pages live in a nested NavController
 * reached through preferences_nav_host_fragment, entered by navigating from home with a
 * whichPreferencesFragment argument naming the page. Results are read back from the database, the
 * server's records or the screen's texts, each polled with waitFor.
 */
package com.dallero.personalvpn.views.fragments.preferences

import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.AppTestSupport
import com.dallero.personalvpn.AppTestSupport.waitFor
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.data.DatabaseTestSupport
import com.dallero.personalvpn.model.enums.DnsType
import com.dallero.personalvpn.model.enums.PortType
import com.dallero.personalvpn.model.enums.ProtocolType
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The preferences jobs, from a logged-in home against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PreferencesJobsTest {

    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // A fresh server for each test; tearDown resets the app state first and then stops it.
        server = StubServer.start(0)
        AppTestSupport.prepareReturningUser(server.baseUrl())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        view<EditText>(R.id.username_edittext).setText("alice@example.com")
        view<EditText>(R.id.password_edittext).setText("alice-pass-1")
        view<View>(R.id.login_button).performClick()
        val services = { view<RecyclerView>(R.id.service_recyclerview) }
        // Waits for a bound first row, since tapping before the list fills would hit a null
        // holder.
        waitFor("the service list") { destination() == R.id.nav_service_list && services().findViewHolderForAdapterPosition(0) != null }
        services().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("home") { destination() == R.id.nav_home }
    }

    @After
    fun tearDown() {
        AppTestSupport.reset()
        server.stop()
    }

    private fun mainNav(): NavController = activity.findNavController(R.id.nav_host_fragment)
    /**
     * The inner controller that switches between preferences pages, separate from the main
     * navigation graph.
     */
    private fun preferencesNav(): NavController = activity.findNavController(R.id.preferences_nav_host_fragment)
    private fun destination() = mainNav().currentDestination?.id
    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    private fun screenShows(text: String) = AppTestSupport.texts(activity.window.decorView).contains(text)
    /**
     * The !! throws if the logged-in user has no selected service preferences, so this is only
     * read after setUp has chosen a service.
     */
    private fun servicePreferences() = DatabaseTestSupport.open().servicePreferencesEntityDao().getSelectedServicePreferencesForLoggedInUser(true)!!

    private fun openPreferences(tab: String) {
        // The tab string is passed as the whichPreferencesFragment argument to choose which
        // preferences page opens.
        mainNav().navigate(R.id.action_nav_home_to_nav_preferences, bundleOf("whichPreferencesFragment" to tab))
        waitFor("the preferences") { destination() == R.id.nav_preferences }
    }

    private fun <T : View> latest(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * Waits about 500 ms through waitFor, used where no visible change marks that a page has
     * finished loading.
     */
    private fun settle() {
        val end = System.currentTimeMillis() + 500
        waitFor("the screen to settle") { System.currentTimeMillis() > end }
    }

    /**
     * Walks the fragment tree depth first, each fragment before its children, so dialogs shown
     * from nested fragments are found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Takes the last DialogFragment found and throws if there is none or its view is not made yet,
     * which is why callers wrap it in runCatching while waiting.
     */
    private fun dialogView(): View =
        fragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>().last().requireView()

    @Test
    fun theBottomNavigationSwitchesTabsAndEachSetsItsTitle() {
        openPreferences("Connection")
        waitFor("connection") { preferencesNav().currentDestination?.id == R.id.nav_preferences_connection }
        view<BottomNavigationView>(R.id.bottom_navigation_preferences).selectedItemId = R.id.nav_preferences_dns
        waitFor("dns") { preferencesNav().currentDestination?.id == R.id.nav_preferences_dns && activity.supportActionBar?.title == "DNS" }
        // Switching tabs replaces the page instead of stacking it, so apart from the graph root
        // exactly one entry remains.
        assertEquals(1, preferencesNav().currentBackStack.value.count { it.destination.id != R.id.preferences_navigation })
    }

    @Test
    fun theAccountPasswordChangesOnTheServerAfterTheDialogChecks() {
        openPreferences("None")
        waitFor("the account") { screenShows("alice@example.com") }
        AppTestSupport.tap(view(R.id.account_change_password_textview))
        waitFor("the dialog") { runCatching { dialogView() }.isSuccess }
        val dialog = dialogView()
        dialog.findViewById<EditText>(R.id.current_password_edittext).setText("alice-pass-1")
        // "short" fails the length check on the device, and the error shows on the layout before
        // any valid password is sent.
        dialog.findViewById<EditText>(R.id.new_password_edittext).setText("short")
        dialog.findViewById<View>(R.id.submit_button).performClick()
        assertEquals(activity.getString(R.string.new_account_password_length_error_text),
            dialog.findViewById<TextInputLayout>(R.id.new_password_layout).error)
        dialog.findViewById<EditText>(R.id.new_password_edittext).setText("alice-pass-2")
        dialog.findViewById<View>(R.id.submit_button).performClick()
        waitFor("the new password") { server.accountPassword("alice@example.com") == "alice-pass-2" }
        waitFor("the snackbar") { screenShows("Your account password has been updated.") }
    }

    @Test
    fun theServicePasswordChangesWithTheStoredCurrentOne() {
        openPreferences("Account")
        // The service password is kept at the server under the selected service's server id.
        val serverId = DatabaseTestSupport.open().userEntityDao().getLoggedInUser(true)!!.selectedServiceServerId!!
        AppTestSupport.tap(view(R.id.service_password_change_textview))
        waitFor("the dialog") { runCatching { dialogView() }.isSuccess }
        // Only the new password is typed; the server still ends up with it, as the current one
        // comes from storage.
        dialogView().findViewById<EditText>(R.id.new_password_edittext).setText("service-pass-9")
        dialogView().findViewById<View>(R.id.update_button).performClick()
        waitFor("the new password") { server.servicePassword(serverId) == "service-pass-9" }
        waitFor("the snackbar") { screenShows("Your service password has been updated.") }
    }

    @Test
    fun deletingNeedsTheTypedConfirmationThenLogsOut() {
        openPreferences("Account")
        view<View>(R.id.delete_account_button).performClick()
        // Each latest() call looks up the most recent dialog, so every click reaches whichever
        // dialog is shown at that moment.
        latest<View>(R.id.delete_button).performClick()
        // The dialog is driven with no text, then lowercase "delete", then " DELETE " with spaces;
        // the test only checks that login follows and the server no longer has the account.
        latest<EditText>(R.id.input).setText("delete")
        latest<View>(R.id.delete_button).performClick()
        latest<View>(R.id.delete_button).performClick()
        latest<EditText>(R.id.input).setText(" DELETE ")
        latest<View>(R.id.delete_button).performClick()
        waitFor("the login") { destination() == R.id.nav_login }
        assertNull(server.accountPassword("alice@example.com"))
        // The action bar is shown again once the login screen is back.
        assertTrue(activity.supportActionBar!!.isShowing)
    }

    @Test
    fun connectionSwitchesAreStoredAndProtectionsStayOn() {
        openPreferences("Connection")
        waitFor("connection") { activity.findViewById<View>(R.id.nat_firewall_switch) != null }
        // Lets the page fill its switches before they are changed.
        settle()
        view<Switch>(R.id.start_connection_on_application_start_switch).isChecked = true
        view<Switch>(R.id.reconnect_on_interruption_switch).isChecked = false
        view<Switch>(R.id.nat_firewall_switch).isChecked = false
        // The NAT firewall switch cannot be turned off: it still reads checked right after being
        // set to false.
        assertTrue(view<Switch>(R.id.nat_firewall_switch).isChecked)
        // Auto-connect is stored in the app's preferences, while reconnecting on interruption
        // belongs to the selected service's preferences.
        waitFor("the stored switches") {
            DatabaseTestSupport.open().preferencesEntityDao().getPreferences()!!.shouldConnectAutomatically &&
                servicePreferences().shouldReconnectAutomatically == false
        }
    }

    /** On the start's screen size: Robolectric's default screen cuts the random port refresh icon off. */
    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun protocolAndWireguardPortAreStored() {
        openPreferences("Protocol")
        // The label reads its port once the page has loaded, so this wait also marks that the page
        // is ready.
        waitFor("the port") { view<android.widget.TextView>(R.id.protocol_wireguard_port_label_textview).text == "Port: 51820" }
        view<View>(R.id.protocol_wireguard_radiobutton).performClick()
        waitFor("wireguard") { servicePreferences().vpnProtocolType == ProtocolType.WIREGUARD }
        view<View>(R.id.protocol_wireguard_advanced_textview).performClick()
        waitFor("advanced") { preferencesNav().currentDestination?.id == R.id.nav_preferences_protocol_wireguard_advance }
        AppTestSupport.tap(view(R.id.random_port_value_refresh))
        val ports = DatabaseTestSupport.open().portsEntityDao()
        // The stored port id is resolved through the ports table, and its type must be RANDOM
        // after the refresh.
        waitFor("the random port") { servicePreferences().portId?.let { ports.getPortById(it) }?.portType == PortType.RANDOM }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("protocol again") { preferencesNav().currentDestination?.id == R.id.nav_preferences_protocol }
    }

    @Test
    fun theWireguardKeyIsRegeneratedAtTheServer() {
        openPreferences("Protocol")
        view<View>(R.id.protocol_wireguard_advanced_textview).performClick()
        val key = { activity.findViewById<android.widget.TextView>(R.id.public_key_content)?.text?.toString() }
        // The shown key must first be one the server holds under 101, so the later change proves a
        // new key was also registered there.
        waitFor("the key") { key() in server.wireguardKeys(101) }
        val old = key()
        AppTestSupport.tap(view(R.id.public_key_regenerate))
        waitFor("a new key, known at the server") { key() != old && key() in server.wireguardKeys(101) }
    }

    @Test
    fun manualDnsIsCheckedBeforeItIsStored() {
        openPreferences("Dns")
        waitFor("dns") { activity.findViewById<View>(R.id.dns_manual_radiobutton) != null }
        view<View>(R.id.dns_manual_radiobutton).performClick()
        // "1.2.3" has only three parts and is refused with an on-screen error instead of being
        // stored.
        view<EditText>(R.id.dns_primary_edittext).setText("1.2.3")
        view<View>(R.id.apply_button).performClick()
        waitFor("the error") { screenShows("Please enter a valid Primary DNS value.") }
        view<EditText>(R.id.dns_primary_edittext).setText("9.9.9.9")
        view<View>(R.id.apply_button).performClick()
        // Both the manual type and the primary address must be stored together.
        waitFor("the stored dns") { servicePreferences().let { it.dnsSelectionType == DnsType.MANUAL && it.primaryDns == "9.9.9.9" } }
    }
}
