/*
 * Drives MainActivity through taps against the class's test server and checks navigation, the
 * action bar title and the stored data. Each test builds a returning user's app and starts the
 * activity. It then calls waitFor, which runs the main looper until a screen, view or stored value
 * appears, since network and database work ends on other threads. tearDown resets the app again,
 * so one test's background work and bus subscribers don't carry into the next.
 */
package com.dallero.personalvpn

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.AppTestSupport.tap
import com.dallero.personalvpn.AppTestSupport.waitFor
import com.dallero.personalvpn.data.DatabaseTestSupport
import com.dallero.personalvpn.model.enums.PortType
import com.dallero.personalvpn.model.enums.ProtocolType
import com.dallero.personalvpn.model.enums.ServiceStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Rows that are Groups, an ended service at start and the screens' titles, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ScreenJobsTest : StubServerTest() {

    /**
     * Kept so a test can destroy the activity and start a fresh one on the same app data.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppTestSupport.prepareReturningUser(server.baseUrl())
        start()
    }

    @After
    fun tearDown() = AppTestSupport.reset()

    private fun start() {
        // setup() takes the activity through create, start and resume, so its views exist once
        // this returns.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
    }

    /**
     * Null until the nav graph has a current destination.
     */
    private fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id
    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    /**
     * A missing view counts as not shown instead of failing.
     */
    private fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true
    private fun title() = activity.supportActionBar?.title?.toString()
    private fun database() = DatabaseTestSupport.open()

    private fun login(userName: String, password: String) {
        view<EditText>(R.id.username_edittext).setText(userName)
        view<EditText>(R.id.password_edittext).setText(password)
        // The texts are set directly without key events; only the button press goes through touch
        // dispatch.
        tap(view(R.id.login_button))
    }

    private fun chooseService(name: String) {
        // Only adapter positions 0 and 1 are searched, and only while their view holders are
        // bound, so a service in a third row is never found.
        val rows = { view<RecyclerView>(R.id.service_recyclerview).let { list -> (0 until 2).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView } } }
        val row = { rows().firstOrNull { it.findViewById<TextView>(R.id.service_display_name_textview).text == name } }
        waitFor("the service list") { destination() == R.id.nav_service_list && row() != null }
        // The list is delivered again once the network answers: the user looks before tapping.
        val end = System.currentTimeMillis() + 1000
        // A condition on the clock turns waitFor into a one-second pause that keeps the main
        // looper running.
        waitFor("a look at the list") { System.currentTimeMillis() > end }
        // The row is looked up again after the pause, since the redelivered list may have bound
        // new views.
        tap(row()!!)
        waitFor("home") { destination() == R.id.nav_home }
    }

    private fun menuButton() = AppTestSupport.menuButton(activity)

    private fun drawerRow(id: Int) = AppTestSupport.tapDrawerRow(activity, id)

    /**
     * The !! fails the test if the logged-in user has no selected service preferences; a null
     * portId gives null.
     */
    private fun port() = database().servicePreferencesEntityDao().getSelectedServicePreferencesForLoggedInUser(true)!!
        .portId?.let { database().portsEntityDao().getPortById(it) }

    @Test
    fun theMenuButtonOpensTheDrawerAfterALoginOnTheServiceListAndHome() {
        login("alice@example.com", "alice-pass-1")
        waitFor("the service list") { shown(R.id.service_recyclerview) }
        // Before a service is chosen the toolbar holds no ImageButton, so there is no menu button.
        assertEquals(null, menuButton())
        chooseService("Family VPN")
        // This drawer row carries the service name and leads back to the service list, where a
        // menu button then exists.
        drawerRow(R.id.service_display_name_textview)
        waitFor("the service list's menu button") { destination() == R.id.nav_service_list && menuButton() != null }
        drawerRow(R.id.menu_logout_imageview)
        waitFor("login") { destination() == R.id.nav_login }

        // This account reaches home straight after login, without choosing a service.
        login("carol@example.com", "carol-pass-3")
        waitFor("home") { destination() == R.id.nav_home }
        drawerRow(R.id.menu_logout_imageview)
        waitFor("login again") { destination() == R.id.nav_login }
    }

    @Test @Config(qualifiers = "w360dp-h640dp")
    fun rowsThatAreGroupsOpenWhatTheirListenersOpen() {
        login("alice@example.com", "alice-pass-1")
        chooseService("Personal VPN")
        drawerRow(R.id.menu_rate_textview)
        // The rating dialog is the fragment tagged "rate"; once it is dismissed, the manager no
        // longer finds it.
        val rating = { activity.supportFragmentManager.findFragmentByTag("rate") }
        waitFor("the rating dialog") { rating()?.view != null }
        tap(rating()!!.requireView().findViewById(R.id.later_textview))
        waitFor("the rating dialog's dismissal") { rating() == null }

        drawerRow(R.id.menu_account_textview)
        waitFor("the account") { shown(R.id.vpn_dashboard_textview) }
        tap(view(R.id.vpn_dashboard_textview))
        // nextStartedActivity is the intent the tap fired, so the tap must have started an
        // activity with the dashboard address as its data.
        assertEquals("https://dashboard.example/", shadowOf(activity).nextStartedActivity.dataString)

        tap(view(R.id.nav_preferences_protocol))
        waitFor("the protocols") { shown(R.id.protocol_wireguard_radiobutton) }
        tap(view(R.id.protocol_wireguard_radiobutton))
        waitFor("wireguard") { database().servicePreferencesEntityDao().getSelectedServicePreferencesForLoggedInUser(true)!!.vpnProtocolType == ProtocolType.WIREGUARD }
        tap(view(R.id.protocol_wireguard_advanced_textview))
        val radios = listOf(R.id.auto_port_radio_button, R.id.manual_port_radio_button, R.id.random_port_radio_button)
        // A checked radio shows that the stored port has been loaded into the screen.
        waitFor("the stored port") { shown(R.id.manual_port_title) && radios.any { view<RadioButton>(it).isChecked } }
        tap(view(R.id.manual_port_title))
        waitFor("the port field") { view<View>(R.id.manual_port_value).isShown }
        // The value is entered before the manual radio is tapped, so it is stored with the MANUAL
        // type: the pair compared below is (MANUAL, "4000").
        view<EditText>(R.id.manual_port_value).setText("4000")
        tap(view(R.id.manual_port_radio_button))
        waitFor("the manual port") { port()?.let { it.portType to it.port } == PortType.MANUAL to "4000" }
        tap(view(R.id.auto_port_title))
        // Going back to automatic stores 51820 with the AUTOMATIC type, replacing the manual 4000.
        waitFor("the automatic port") { port()?.let { it.portType to it.port } == PortType.AUTOMATIC to "51820" }
        tap(view(R.id.random_port_title))
        // The random choice is only checked on screen; no stored value is compared.
        assertTrue(view<RadioButton>(R.id.random_port_radio_button).isChecked)

        tap(view(R.id.nav_preferences_account))
        waitFor("the account again") { shown(R.id.logout_textview) }
        tap(view(R.id.logout_textview))
        waitFor("login") { destination() == R.id.nav_login }
    }

    @Test
    fun aChosenServiceThatHasEndedSwitchesToTheOnlyActiveOneAtTheNextStart() {
        login("bob@example.com", "bob-pass-2")
        chooseService("Old VPN")
        // The activity goes through pause, stop and destroy and a new one starts, while the
        // database and preferences stay.
        controller.pause().stop().destroy()
        start()
        val dialog = { ShadowDialog.getLatestDialog() as? AlertDialog }
        // At the next start the ended service is detected and a dialog explains the switch.
        waitFor("the expired service dialog") { dialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.service_expired_switching_to_only_active_service_alert_message),
            dialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        tap(dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))
        // After the positive button, the logged-in user's selected service moves to server id 201
        // while 202 stays stored as EXPIRED.
        waitFor("the active service") { database().userEntityDao().getLoggedInUser(true)?.selectedServiceServerId == 201L }
        assertEquals(ServiceStatus.EXPIRED, database().serviceLocationEntityDao().getServiceByServerId(202)!!.status)
        assertEquals(R.id.nav_home, destination())
    }

    @Test
    fun eachScreenShowsItsLabelAsItOpens() {
        // The login screen shows its title with no action taken.
        waitFor("login's title") { title() == "Log in" }
        login("carol@example.com", "carol-pass-3")
        waitFor("home's status") { destination() == R.id.nav_home && title() == activity.getString(R.string.vpn_status_text) }
        drawerRow(R.id.menu_location_textview)
        waitFor("the locations' title") { destination() == R.id.nav_server_list && title() == "Locations" }
        // Back from the locations returns home and brings home's title back.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("home's status again") { destination() == R.id.nav_home && title() == activity.getString(R.string.vpn_status_text) }
        drawerRow(R.id.menu_help_support_imageview)
        waitFor("help's title") { destination() == R.id.nav_help_and_support && title() == "Help and support" }
        // No wait follows this back press, because drawerRow itself waits for the drawer to open.
        activity.onBackPressedDispatcher.onBackPressed()
        drawerRow(R.id.menu_account_textview)
        waitFor("the account's title") { title() == "Account" }
        tap(view(R.id.logout_textview))
        waitFor("login's title again") { destination() == R.id.nav_login && title() == "Log in" }
    }
}
