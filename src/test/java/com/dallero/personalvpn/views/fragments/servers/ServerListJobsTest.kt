/*
 * Covers the server location screens for carol: countries from the server's system list, choosing
 * a pop, recents, favourites, disconnecting from a row, the question before switching while
 * connected, region and country ids, search and custom gateways. setUp counts system-list requests
 * before the activity starts, logs carol in (one service, so straight to home) and opens the
 * location list until its three countries are shown. Row lookups scroll and wait until a holder is
 * bound, and checks read the app database directly through db() to confirm what each screen
 * stored.
 */
package com.dallero.personalvpn.views.fragments.servers

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.AppTestSupport
import com.dallero.personalvpn.AppTestSupport.waitFor
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.StubServerTest
import com.dallero.personalvpn.data.DatabaseTestSupport
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.viewmodels.home.HomeViewModel
import com.dallero.personalvpn.viewmodels.servers.ServerListViewModel
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.PopViewHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The server location jobs, for carol (one service) logged in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ServerListJobsTest : StubServerTest() {

    private lateinit var activity: MainActivity
    /**
     * Baseline of system-list requests made before this activity started, so a test can count the
     * fetches its own screens made.
     */
    private var xmlRequests = 0

    @Before
    fun setUp() {
        AppTestSupport.prepareReturningUser(server.baseUrl())
        // Counted before the activity is built, so the fetch made on opening the list is not
        // included in the baseline.
        xmlRequests = server.requests().count { it.startsWith("GET /tools/systemlist/systems.php") }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.username_edittext).setText("carol@example.com")
        activity.findViewById<EditText>(R.id.password_edittext).setText("carol-pass-3")
        activity.findViewById<View>(R.id.login_button).performClick()
        waitFor("home") { destination() == R.id.nav_home }
        activity.findViewById<View>(R.id.location_layout).performClick()
        waitFor("the countries") { list(R.id.list)?.adapter?.itemCount == 3 }
    }

    @After
    fun tearDown() = AppTestSupport.reset()

    private fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun list(id: Int): RecyclerView? = activity.findViewById(id)

    /**
     * Scrolling on each poll brings off-screen positions into layout, since a RecyclerView has
     * holders only for rows it has laid out.
     */
    private fun row(id: Int, position: Int): View {
        waitFor("row $position") {
            list(id)?.scrollToPosition(position)
            list(id)?.findViewHolderForAdapterPosition(position) != null
        }
        return list(id)!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowText(id: Int, position: Int) = row(id, position).findViewById<TextView>(R.id.server_name_textview).text.toString()

    private fun db() = DatabaseTestSupport.open()

    /**
     * Searches only the ipsec pops; first throws if no pop has that name.
     */
    private fun popId(name: String) = db().popEntityDao().getPopsByProtocol("ipsec").first { it.name == name }.id

    private fun tab(id: Int) {
        // Setting selectedItemId switches the tab as a tap on the bottom bar would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_server_list).selectedItemId = id
    }

    private fun chooseFrankfurt() {
        assertEquals("Germany", rowText(R.id.list, 0))
        row(R.id.list, 0).performClick()
        // Expanding Germany inserts its city below it, so the three rows grow to four with
        // Frankfurt at position 1.
        waitFor("Frankfurt") { list(R.id.list)!!.adapter!!.itemCount == 4 }
        assertEquals("Frankfurt", rowText(R.id.list, 1))
        row(R.id.list, 1).performClick()
        waitFor("home") { destination() == R.id.nav_home }
    }

    @Test
    fun theCountriesComeFromTheServerListAndAPopChosenBecomesTheConnectionAndARecentOne() {
        assertEquals(listOf("Germany", "Netherlands", "United States"), (0..2).map { rowText(R.id.list, it) })
        // Exactly one system-list fetch happened since the baseline taken in setUp.
        assertEquals(xmlRequests + 1, server.requests().count { it.startsWith("GET /tools/systemlist/systems.php") })
        // Before anything is chosen, the smart location already names Frankfurt.
        waitFor("the smart location") {
            activity.findViewById<TextView>(R.id.smart_location_name_textview).text == "Frankfurt"
        }
        chooseFrankfurt()
        // The chosen pop's id becomes the stored connection's popId.
        assertEquals(popId("Frankfurt"), db().connectionEntityDao().getConnection()!!.popId)
        assertEquals(1, activity.findNavController(R.id.nav_host_fragment).currentBackStack.value.count { it.destination.id == R.id.nav_home })

        activity.findViewById<View>(R.id.location_layout).performClick()
        waitFor("the countries") { list(R.id.list)?.adapter?.itemCount == 3 }
        tab(R.id.nav_servers_recent)
        waitFor("the recent list") { list(R.id.recent_location_recyclerview)?.adapter?.itemCount == 1 }
        assertEquals("Frankfurt", rowText(R.id.recent_location_recyclerview, 0))
        // The recent row for the current pop shows its selected mark.
        assertEquals(View.VISIBLE, row(R.id.recent_location_recyclerview, 0).findViewById<View>(R.id.selected_imageview).visibility)
    }

    @Test
    fun aHeartAddsAFavouriteToTheCardAndTheCardsHeartRemovesItFromTheList() {
        row(R.id.list, 0).performClick()
        waitFor("Frankfurt") { list(R.id.list)!!.adapter!!.itemCount == 4 }
        // The heart on the Frankfurt row adds one favourite, which also makes the card's end icon
        // visible.
        row(R.id.list, 1).findViewById<View>(R.id.favorite_imageview).performClick()
        waitFor("the favourite card") { list(R.id.favorite_recyclerview)?.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.end_navigation_imageview).visibility)

        // Tapping the card opens its list of favourites.
        activity.findViewById<View>(R.id.favorite_cardview).performClick()
        val favorite = row(R.id.favorite_recyclerview, 0)
        assertEquals("Frankfurt", favorite.findViewById<TextView>(R.id.favorite_server_name_textview).text)
        favorite.findViewById<View>(R.id.favorite_imagebutton).performClick()
        waitFor("an empty card") { list(R.id.favorite_recyclerview)!!.adapter!!.itemCount == 0 }
        waitFor("the row's heart cleared") {
            // Removing the favourite from the card also clears the heart on the same pop's row in
            // the main list.
            !(list(R.id.list)!!.findViewHolderForAdapterPosition(1) as PopViewHolder).popItem.isFavorite
        }
        // The favourite is gone from the database table as well, not only from the screens.
        assertTrue(db().query("SELECT id FROM favorite_locations", null).use { it.count == 0 })
    }

    @Test
    fun theConnectedRowsDisconnectGoesHomeAndEndsTheConnection() {
        chooseFrankfurt()
        val homeViewModel = ViewModelProvider(activity).get(HomeViewModel::class.java)
        // The state is set straight on the view model, and the test waits until it is stored
        // before opening the list.
        homeViewModel.updateState(ConnectionState.CONNECTED)
        waitFor("the stored state") { db().connectionEntityDao().getConnection()!!.state == ConnectionState.CONNECTED }
        activity.findViewById<View>(R.id.location_layout).performClick()
        waitFor("the countries") { list(R.id.list)?.adapter?.itemCount == 3 }
        row(R.id.list, 0).performClick()
        // The row of the connected pop shows a disconnect action.
        val disconnect = row(R.id.list, 1).findViewById<View>(R.id.disconnect_textview)
        assertEquals(View.VISIBLE, disconnect.visibility)
        assertEquals(ConnectionState.CONNECTED, homeViewModel.getCurrentConnectionState())
        disconnect.performClick()
        waitFor("home") { destination() == R.id.nav_home }
        // Disconnecting from the row goes home and moves the state away from CONNECTED.
        waitFor("the disconnection") { homeViewModel.getCurrentConnectionState() != ConnectionState.CONNECTED }
    }

    @Test
    fun choosingALocationWhileConnectedAsksFirstAndNotNowKeepsTheLocation() {
        chooseFrankfurt()
        ViewModelProvider(activity).get(HomeViewModel::class.java).updateState(ConnectionState.CONNECTED)
        activity.findViewById<View>(R.id.location_layout).performClick()
        waitFor("the countries") { list(R.id.list)?.adapter?.itemCount == 3 }
        // Netherlands at row 1 expands to four rows, with Amsterdam at position 2.
        row(R.id.list, 1).performClick()
        waitFor("Amsterdam") { list(R.id.list)!!.adapter!!.itemCount == 4 }
        row(R.id.list, 2).performClick()
        waitFor("the question") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Answering "not now" keeps the list open and leaves the stored pop as Frankfurt.
        assertEquals(R.id.nav_server_list, destination())
        assertEquals(popId("Frankfurt"), db().connectionEntityDao().getConnection()!!.popId)
    }

    @Test
    fun regionIdsAreTheirCollapsedRowsAndCountryIdsTheirIndexInTheRegion() {
        // A view model made on its own, outside any screen, loads the region list directly.
        val viewModel = ServerListViewModel(activity.application)
        viewModel.fetchRgnRecyclerItemList()
        waitFor("the regions") { viewModel.rgnRecyclerItemLiveList.value != null }
        val regions = viewModel.rgnRecyclerItemLiveList.value!!
        // Each region's id is its position in the list: Europe 0, North America 1; countries are
        // numbered from 0 within their region.
        assertEquals(listOf("Europe" to 0L, "North America" to 1L), regions.map { it.title to it.id })
        assertEquals(listOf("Germany" to 0L, "Netherlands" to 1L), regions[0].ctrRecyclerItemList.map { it.title to it.id })
    }

    @Test
    fun searchFiltersTheLocationsByNameAndAChoiceGoesHome() {
        shadowOf(activity).clickMenuItem(R.id.menu_search)
        waitFor("the search list") { list(R.id.list_search)?.adapter?.itemCount == 3 }
        val searchView = activity.findViewById<SearchView>(R.id.menu_search)
        // "zzz" matches nothing, and the empty-list message shows at once.
        searchView.setQuery("zzz", false)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_list_message_textview).visibility)
        searchView.setQuery("York", false)
        // "York" leaves only New York in the search results.
        waitFor("one match") { list(R.id.list_search)!!.adapter!!.itemCount == 1 }
        assertEquals("New York", rowText(R.id.list_search, 0))
        row(R.id.list_search, 0).performClick()
        waitFor("home") { destination() == R.id.nav_home }
        waitFor("the stored choice") { db().connectionEntityDao().getConnection()?.popId == popId("New York") }
    }

    @Test
    fun aCustomGatewayIsCheckedAddedEditedAndDeleted() {
        tab(R.id.nav_servers_custom)
        waitFor("the empty card") { activity.findViewById<View>(R.id.add_custom_vpn_settings)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.add_custom_vpn_settings).performClick()
        waitFor("the form") { destination() == R.id.nav_add_custom_server }
        activity.findViewById<EditText>(R.id.gateway_name_edit_text).setText("Office")
        // "localhost" is refused as a gateway address, and saving shows an error while the form
        // stays open.
        activity.findViewById<EditText>(R.id.gateway_address_edit_text).setText("localhost")
        shadowOf(activity).clickMenuItem(R.id.menu_save_custom_server)
        waitFor("the address error") { AppTestSupport.texts(activity.window.decorView).contains("Server address is not valid!") }
        activity.findViewById<EditText>(R.id.gateway_address_edit_text).setText("vpn.office.example")
        shadowOf(activity).clickMenuItem(R.id.menu_save_custom_server)
        waitFor("the custom list") { destination() == R.id.nav_server_list && list(R.id.custom_server_recyclerview)?.adapter?.itemCount == 1 }
        val gateway = row(R.id.custom_server_recyclerview, 0)
        assertEquals("Office", gateway.findViewById<TextView>(R.id.server_name_textview).text)
        assertEquals("vpn.office.example", gateway.findViewById<TextView>(R.id.server_address_textview).text)

        // Edit opens the same form filled with the gateway's stored values.
        gateway.findViewById<View>(R.id.server_edit).performClick()
        waitFor("the form") { destination() == R.id.nav_add_custom_server }
        assertEquals("vpn.office.example", activity.findViewById<EditText>(R.id.gateway_address_edit_text).text.toString())
        activity.findViewById<EditText>(R.id.gateway_name_edit_text).setText("Home office")
        shadowOf(activity).clickMenuItem(R.id.menu_save_custom_server)
        waitFor("the edited row") {
            destination() == R.id.nav_server_list && list(R.id.custom_server_recyclerview)?.findViewHolderForAdapterPosition(0)
                ?.itemView?.findViewById<TextView>(R.id.server_name_textview)?.text == "Home office"
        }

        row(R.id.custom_server_recyclerview, 0).findViewById<View>(R.id.server_delete).performClick()
        waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming deletion empties the list, and the empty card shows again.
        waitFor("the empty card again") { activity.findViewById<View>(R.id.add_custom_vpn_settings).visibility == View.VISIBLE }
        // The deleted gateway is also gone from the database.
        assertEquals(0, db().customGatewaysEntityDao().getCustomGatewaysCount())
    }
}
