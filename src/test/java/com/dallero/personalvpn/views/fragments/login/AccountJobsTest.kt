/*
 * Exercises login, service choice, the drawer, logout, password retrieval and the certificate
 * prompt by driving MainActivity under Robolectric against the test server. Each test starts on
 * the login screen of a returning user and acts with performClick or AppTestSupport taps, then
 * polls with waitFor, since network calls and navigation finish asynchronously. Server records
 * such as devices, requests and password retrievals are counted before an action and compared
 * after it, so each assertion measures only what that action added.
 */
package com.dallero.personalvpn.views.fragments.login

import android.content.DialogInterface
import android.security.KeyChain
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dallero.personalvpn.AppTestSupport
import com.dallero.personalvpn.AppTestSupport.waitFor
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.StubServerTest
import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The account jobs, run from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : StubServerTest() {

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppTestSupport.prepareReturningUser(server.baseUrl())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = AppTestSupport.reset()

    private fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun screenShows(text: String) = AppTestSupport.texts(activity.window.decorView).contains(text)

    /**
     * The checkbox is always set, so whatever it showed before never carries into the login; it
     * defaults to unchecked.
     */
    private fun login(userName: String, password: String, rememberMe: Boolean = false) {
        view<EditText>(R.id.username_edittext).setText(userName)
        view<EditText>(R.id.password_edittext).setText(password)
        view<CheckBox>(R.id.remember_me_checkbox).isChecked = rememberMe
        view<View>(R.id.login_button).performClick()
    }

    private fun services(): RecyclerView = view(R.id.service_recyclerview)

    private fun loginToServiceList() {
        login("alice@example.com", "alice-pass-1")
        // Alice has two services, so login stops at the list; the wait needs both items before any
        // test reads the rows.
        waitFor("the service list") { destination() == R.id.nav_service_list && services().adapter?.itemCount == 2 }
    }

    @Test
    fun loginShowsTheServicesAndChoosingOneLeadsHomeWithItInTheDrawer() {
        assertEquals(R.id.nav_login, destination())
        // The device count before login; a successful login adds exactly one device at the server.
        val devices = server.devices().size
        loginToServiceList()
        assertEquals(devices + 1, server.devices().size)
        // After login the server holds at least one WireGuard key under 101.
        assertTrue(server.wireguardKeys(101).isNotEmpty())
        waitFor("the rows") { services().findViewHolderForAdapterPosition(1) != null }
        val row = services().findViewHolderForAdapterPosition(1)!!.itemView
        val name = row.findViewById<android.widget.TextView>(R.id.service_display_name_textview).text.toString()
        row.performClick()
        waitFor("home") { destination() == R.id.nav_home }

        // Each opening of the drawer reads the selected service again, as a user reopening it would.
        val drawerLayout = activity.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)
        waitFor("the drawer's service") {
            // Closing and reopening without animation on every poll makes the drawer read the
            // selected service again until the chosen name shows.
            drawerLayout.closeDrawer(android.view.Gravity.START, false)
            drawerLayout.openDrawer(android.view.Gravity.START, false)
            view<android.widget.TextView>(R.id.service_display_name_textview).text == name
        }

        // Tapping the service name in the drawer leads back to the service list.
        view<View>(R.id.service_display_name_textview).performClick()
        waitFor("the list again") { destination() == R.id.nav_service_list && services().findViewHolderForAdapterPosition(0) != null }
        services().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("back home") { destination() == R.id.nav_home }
        // Going home from the list again reuses the home entry, so the back stack never holds more
        // than one home.
        assertEquals(1, activity.findNavController(R.id.nav_host_fragment).currentBackStack.value.count { it.destination.id == R.id.nav_home })
    }

    @Test
    fun aSwipeFetchesTheServicesAgain() {
        loginToServiceList()
        AppTestSupport.settle() // the fetches that showed the list have ended
        val fetches = server.requests().count { it == "GET /api/v1/services" }
        val refreshLayout = view<SwipeRefreshLayout>(R.id.service_list_swipe_refresh_layout)
        // The refresh listener is read from the private mListener field by reflection and called
        // directly, running the refresh without a swipe gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Exactly one more services request must follow the refresh.
        waitFor("a new fetch") { server.requests().count { it == "GET /api/v1/services" } == fetches + 1 }
    }

    @Test
    fun aWrongPasswordShowsTheInvalidCredentialMessage() {
        login("alice@example.com", "wrong")
        waitFor("the snackbar") { screenShows(activity.getString(R.string.invalid_login_credential_error_text)) }
        assertEquals(R.id.nav_login, destination())
    }

    @Test
    fun aLoginAgainstAnUntrustedCertificateOffersToInstallTheCaCertificate() {
        // Switches the app to the server's TLS address; logging in there raises the prompt to
        // install the CA certificate.
        AppTestSupport.useServer(server.tlsBaseUrl())
        login("alice@example.com", "alice-pass-1")
        waitFor("the prompt") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Install ssl certificate?", shadowOf(prompt).title)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming starts the system's KeyChain install activity; only the intent's action is
        // compared.
        waitFor("the system's install intent") { shadowOf(activity).nextStartedActivity?.action == KeyChain.createInstallIntent().action }
    }

    @Test
    fun emptyFieldsShowTheirErrorsAndSendNothing() {
        val tokenCalls = server.requests().count { it == "POST /oauth/token" }
        // A username of one space gets the same empty error as a blank field, so whitespace alone
        // is not accepted.
        login(" ", "")
        assertEquals(activity.getString(R.string.username_empty_error_text), view<TextInputLayout>(R.id.username_layout).error)
        assertEquals(activity.getString(R.string.password_empty_error_text), view<TextInputLayout>(R.id.password_layout).error)
        // No token request reaches the server while a field fails its check.
        assertEquals(tokenCalls, server.requests().count { it == "POST /oauth/token" })
        assertEquals(R.id.nav_login, destination())
    }

    @Test
    fun aSingleServiceLeadsHomeAtEachStartAndLogoutFromTheDrawerShowsTheRememberedLogin() {
        login("carol@example.com", "carol-pass-3", rememberMe = true)
        waitFor("home") { destination() == R.id.nav_home }
        // A second activity built over the same stored state opens directly on home, since carol
        // has one service and remember me was set.
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(R.id.nav_home, restarted.findNavController(R.id.nav_host_fragment).currentDestination?.id)

        AppTestSupport.openDrawer(activity)
        AppTestSupport.tap(view(R.id.menu_logout_imageview))
        waitFor("login") { destination() == R.id.nav_login }
        // After logout, remember me refills carol's username and password and leaves the box
        // checked.
        assertEquals("carol@example.com", view<EditText>(R.id.username_edittext).text.toString())
        assertEquals("carol-pass-3", view<EditText>(R.id.password_edittext).text.toString())
        assertTrue(view<CheckBox>(R.id.remember_me_checkbox).isChecked)
    }

    @Test
    fun drawerRowsOpenTheirScreens() {
        login("carol@example.com", "carol-pass-3")
        waitFor("home") { destination() == R.id.nav_home }
        // Each drawer row is paired with the screen it must open; the account row leads to
        // nav_preferences, like the preferences row.
        for ((row, screen) in listOf(R.id.menu_location_textview to R.id.nav_server_list,
            R.id.menu_preferences_textview to R.id.nav_preferences, R.id.menu_account_textview to R.id.nav_preferences,
            R.id.menu_help_support_imageview to R.id.nav_help_and_support)) {
            AppTestSupport.tapDrawerRow(activity, row)
            waitFor("screen of row $row") { destination() == screen }
            // Pops back to home, keeping home itself, so each row is tapped from the same starting
            // screen.
            activity.findNavController(R.id.nav_host_fragment).popBackStack(R.id.nav_home, false)
        }
        AppTestSupport.tapDrawerRow(activity, R.id.menu_rate_textview)
        // The rate row shows a dialog fragment tagged "rate" instead of navigating.
        waitFor("the rating dialog") { activity.supportFragmentManager.findFragmentByTag("rate") != null }
    }

    @Test
    fun logoutFromTheServiceListShowsLogin() {
        loginToServiceList()
        AppTestSupport.tap(view(R.id.logout_textview))
        waitFor("login") { destination() == R.id.nav_login }
        // Logging out from the list leaves remember me unchecked and no access token stored.
        assertFalse(view<CheckBox>(R.id.remember_me_checkbox).isChecked)
        assertNull(ApiManager.getInstance(activity).getAccessToken())
    }

    @Test
    fun passwordRetrievalSendsTheAddressAndConfirms() {
        view<View>(R.id.forgot_password_button).performClick()
        waitFor("password retrieval") { destination() == R.id.nav_password_retrieval }
        view<EditText>(R.id.email_address_edittext).setText("not-an-address")
        view<View>(R.id.proceed_button).performClick()
        // The malformed address is refused on the device; the retrieval count is taken after it,
        // so only the valid request is measured.
        assertEquals(activity.getString(R.string.email_address_error_text), view<TextInputLayout>(R.id.email_address_layout).error)
        val retrievals = server.passwordRetrievals().size

        view<EditText>(R.id.email_address_edittext).setText("bob@example.com")
        view<View>(R.id.proceed_button).performClick()
        waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // Exactly one retrieval, carrying the address typed, reaches the server after the
        // baseline.
        assertEquals(listOf("bob@example.com"), server.passwordRetrievals().drop(retrievals))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("login") { destination() == R.id.nav_login }
    }
}
