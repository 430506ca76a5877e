/*
 * Drives MainActivity end to end under Robolectric. setUp prepares a returning user against the
 * test server and binds the VPN services, keeping the IPsec state service as the engine. It then
 * logs in with the first account, picks the first service and waits for home. Helpers read the
 * navigation destination, scroll list rows into view and search the window's texts. connect waits
 * for the smart location, makes the system ask for VPN consent, grants it and waits for the
 * connected title, so any test needing a live connection starts with it. The tests compare the
 * engine's state with what the screen shows across disconnect, relocation, restart, a stale
 * connected row and logout.
 */
package com.dallero.personalvpn.views.fragments.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.AppTestSupport
import com.dallero.personalvpn.AppTestSupport.tap
import com.dallero.personalvpn.AppTestSupport.waitFor
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.StubServerTest
import com.dallero.personalvpn.data.DatabaseTestSupport
import com.dallero.personalvpn.model.database.ConnectionEntityModel
import com.dallero.personalvpn.model.enums.ConnectionState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import org.strongswan.android.logic.VpnStateService

/** The home screen's connect jobs and what runs while connected, from alice's login at the app's start to the IPsec engine's answers. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : StubServerTest() {

    private lateinit var engine: VpnStateService
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppTestSupport.prepareReturningUser(server.baseUrl())
        // The first bound service is the IPsec state service. Tests read its state and listen for
        // its changes.
        engine = AppTestSupport.bindVpnServices()[0] as VpnStateService
        start()
        activity.findViewById<TextView>(R.id.username_edittext).text = "alice@example.com"
        activity.findViewById<TextView>(R.id.password_edittext).text = "alice-pass-1"
        tap(activity.findViewById(R.id.login_button))
        // Waits for a bound first row, not just the navigation, since the tap below needs that
        // view.
        waitFor("the service list") { destination() == R.id.nav_service_list && row(R.id.service_recyclerview, 0) != null }
        tap(row(R.id.service_recyclerview, 0)!!)
        waitFor("home") { destination() == R.id.nav_home }
    }

    @After
    fun tearDown() = AppTestSupport.reset()

    private fun start() {
        // setup() takes the activity through create, start and resume. Tests restart the activity
        // by destroying this controller and calling start again.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
    }

    /**
     * Null while the graph has no current destination, in which case the waits just keep polling.
     */
    private fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** The row at the position, scrolled into view. */
    private fun row(list: Int, position: Int) = activity.findViewById<RecyclerView>(list)?.run {
        // Scrolling first lets the holder be laid out; without it, an off-screen position gives
        // null.
        scrollToPosition(position)
        findViewHolderForAdapterPosition(position)?.itemView
    }

    /**
     * Searches every text under the decor view, so it also matches the action bar title.
     */
    private fun screenShows(text: String) = AppTestSupport.texts(activity.window.decorView).contains(text)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Taps connect; the system asks for VPN consent first and the user grants it. */
    private fun connect() {
        waitFor("the smart location") { text(R.id.location_textview) == "Frankfurt" }
        // A non-null prepare result makes VpnService.prepare report that consent is needed, so the
        // app starts this intent for a result.
        ShadowVpnService.setPrepareResult(Intent("com.android.vpndialogs.ConfirmDialog"))
        tap(activity.findViewById(R.id.circular_center_button))
        waitFor("the consent dialog") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Cleared before the result arrives, so the app's next prepare check finds consent
        // granted.
        ShadowVpnService.setPrepareResult(null)
        // Delivers RESULT_OK for the exact intent the app started, as if the user had accepted.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitFor("the connection") { screenShows("● Connected with IPsec") }
    }

    @Test
    fun aNewUsersHomeShowsTheSmartLocationAndConnectWithConsentShowsConnected() {
        assertTrue(screenShows("● Not connected"))
        waitFor("the smart location") { text(R.id.smart_location_textview) == "Frankfurt" }
        connect()
        assertEquals(VpnStateService.State.CONNECTED, engine.state)
        assertEquals("Frankfurt", text(R.id.location_textview))
        // The center button's content description switches between Connect and Disconnect with the
        // state.
        assertEquals("Disconnect", activity.findViewById<View>(R.id.circular_center_button).contentDescription)
        assertEquals("● Connected with IPsec", activity.supportActionBar!!.title.toString())
    }

    @Test
    fun disconnectShowsNotConnected() {
        connect()
        tap(activity.findViewById(R.id.circular_center_button))
        // Both the screen and the engine must agree, because waiting on only one could pass while
        // the other lags.
        waitFor("the disconnection") { screenShows("● Not connected") && engine.state == VpnStateService.State.DISABLED }
        assertEquals("Connect", activity.findViewById<View>(R.id.circular_center_button).contentDescription)
    }

    @Test
    fun aLocationChosenWhileConnectedAsksFirstAndReconnectsThere() {
        connect()
        val states = mutableListOf<VpnStateService.State>()
        // Registered after connecting, so only state changes caused by the relocation are
        // recorded.
        engine.registerListener { states.add(engine.state) }
        tap(activity.findViewById(R.id.location_layout))
        waitFor("the countries") { row(R.id.list, 1) != null }
        tap(row(R.id.list, 1)!!)
        // Tapping row 1 has to bring Amsterdam into row 2 before it can be chosen.
        waitFor("Amsterdam") { row(R.id.list, 2)?.findViewById<TextView>(R.id.server_name_textview)?.text == "Amsterdam" }
        tap(row(R.id.list, 2)!!)
        waitFor("the question") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // The engine must not have moved yet, because the app asks before dropping the running
        // connection.
        assertEquals(listOf<VpnStateService.State>(), states)
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor("home at Amsterdam") { destination() == R.id.nav_home && text(R.id.location_textview) == "Amsterdam" }
        waitFor("the new connection") { states.lastOrNull() == VpnStateService.State.CONNECTED }
        // The first recorded state is DISCONNECTING, so the old connection ends before the new one
        // comes up.
        assertEquals(VpnStateService.State.DISCONNECTING, states.first())
        assertTrue(screenShows("● Connected with IPsec"))
        val database = DatabaseTestSupport.open()
        val amsterdam = database.popEntityDao().getPopsByProtocol("ipsec").first { it.name == "Amsterdam" }
        val connection = database.connectionEntityDao().getConnection()!!
        // The saved connection must point at the cmn the DAO selects for Amsterdam over IPsec,
        // compared as a (cmnId, protocol) pair.
        assertEquals(runBlocking { database.cmnEntityDao().getSelectedCmnByProtocolType(amsterdam.id, "ipsec") }!!.id to "ipsec",
            connection.cmnId to connection.protocol)
        tap(activity.findViewById(R.id.location_layout))
        waitFor("the recent tab") { activity.findViewById<View?>(R.id.nav_servers_recent)?.isShown == true }
        tap(activity.findViewById(R.id.nav_servers_recent))
        waitFor("the recent list") { row(R.id.recent_location_recyclerview, 0) != null }
        // The recent list shows the last chosen location first.
        assertEquals("Amsterdam", row(R.id.recent_location_recyclerview, 0)!!.findViewById<TextView>(R.id.server_name_textview).text)
    }

    @Test
    fun aNewStartWhileConnectedShowsTheRunningConnectionAndATapEndsIt() {
        connect()
        val states = mutableListOf<VpnStateService.State>()
        engine.registerListener { states.add(engine.state) }
        // Destroying the activity leaves the engine connected, and the new activity must pick up
        // that running connection.
        controller.pause().stop().destroy()
        start()
        waitFor("the running connection") { destination() == R.id.nav_home && screenShows("● Connected with IPsec") }
        assertEquals("Disconnect", activity.findViewById<View>(R.id.circular_center_button).contentDescription)
        tap(activity.findViewById(R.id.circular_center_button))
        waitFor("the disconnection") { screenShows("● Not connected") && engine.state == VpnStateService.State.DISABLED }
        // The restart alone causes no state change. Only the tap's DISCONNECTING and then DISABLED
        // are recorded.
        assertEquals(listOf(VpnStateService.State.DISCONNECTING, VpnStateService.State.DISABLED), states)
    }

    @Test
    fun aStartThatFindsTheRowLeftConnectedByAnEndedRunIsAFreshStart() {
        // The activity is destroyed before the rows change, so only the new start reads them.
        controller.pause().stop().destroy()
        // As a run that ended while connected left it, with consent given and the start's connection on; no engine runs.
        val database = DatabaseTestSupport.open()
        // Marks the stored connection CONNECTED, creating a default row if none exists, while no
        // engine connection is running.
        database.connectionEntityDao().run { upsert((getConnection() ?: ConnectionEntityModel()).copy(state = ConnectionState.CONNECTED)) }
        // With automatic connect on, the start itself connects.
        database.preferencesEntityDao().run { upsert(getPreferences()!!.copy(shouldConnectAutomatically = true)) }
        // A null result means consent is already given, so no consent dialog is started.
        ShadowVpnService.setPrepareResult(null)
        start()
        waitFor("the start's connection") { screenShows("● Connected with IPsec") }
        // The engine really connects, so the stale CONNECTED row was not mistaken for a live
        // connection.
        assertEquals(VpnStateService.State.CONNECTED, engine.state)
    }

    @Test
    fun logoutWhileConnectedAsksToDisconnectFirst() {
        connect()
        AppTestSupport.openDrawer(activity)
        tap(activity.findViewById(R.id.menu_logout_imageview))
        waitFor("the disconnect dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // While the question is showing, the engine stays connected.
        assertEquals(VpnStateService.State.CONNECTED, engine.state)
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor("login") { destination() == R.id.nav_login }
        waitFor("the disconnection") { engine.state == VpnStateService.State.DISABLED }
        // Lets pending work finish, so the title read below is final.
        AppTestSupport.settle()
        assertEquals("Log in", activity.supportActionBar!!.title.toString())
    }
}
