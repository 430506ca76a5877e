package com.dallero.personalvpn.views.fragments.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.AppTestSupport
import com.dallero.personalvpn.AppTestSupport.waitFor
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.StubServerTest
import com.dallero.personalvpn.data.DatabaseTestSupport
import com.dallero.personalvpn.model.database.CmnEntityModel
import com.dallero.personalvpn.model.database.ConnectionEntityModel
import com.dallero.personalvpn.model.database.PopEntityModel
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.viewmodels.home.HomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import org.strongswan.android.logic.VpnStateService
import stubserver.StubServer

/** The home screen's connect job, from login to the IPsec engine's answer. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : StubServerTest() {

    @Before
    fun setUp() {
        AppTestSupport.prepareReturningUser(server.baseUrl())
    }

    @After
    fun tearDown() = AppTestSupport.reset()

    @Test
    fun connectAtTheChosenLocationReachesTheEngineAndShowsItsAnswer() {
        val engine = AppTestSupport.bindVpnServices()[0] as VpnStateService
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        activity.findViewById<TextView>(R.id.username_edittext).text = "alice@example.com"
        activity.findViewById<TextView>(R.id.password_edittext).text = "alice-pass-1"
        activity.findViewById<View>(R.id.login_button).performClick()
        waitFor("the service list") { navController.currentDestination?.id == R.id.nav_service_list &&
            activity.findViewById<RecyclerView>(R.id.service_recyclerview).findViewHolderForAdapterPosition(0) != null }
        activity.findViewById<RecyclerView>(R.id.service_recyclerview).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("home") { navController.currentDestination?.id == R.id.nav_home }
        assertTrue(AppTestSupport.texts(activity.window.decorView).contains("● Not connected"))

        val database = DatabaseTestSupport.open()
        database.popEntityDao().insert(PopEntityModel(7, "Frankfurt", 8.68, 50.11, "fra", false, null, false))
        database.cmnEntityDao().insert(CmnEntityModel(70, "0", "android", "1194", "127.0.0.1", "ipsec", "udp", "", "",
            "", "", false, 7))
        database.connectionEntityDao().insert(ConnectionEntityModel(popId = 7, protocol = "ipsec"))
        val homeViewModel = ViewModelProvider(activity).get(HomeViewModel::class.java)
        // The system asks for VPN consent first; the user grants it.
        ShadowVpnService.setPrepareResult(Intent("com.android.vpndialogs.ConfirmDialog"))
        activity.findViewById<View>(R.id.circular_center_button).performClick()
        waitFor("the consent dialog") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)

        // The stand-in engine has no IKE daemon: the connection ends in an error, shown as not connected.
        waitFor("the engine's answer") { homeViewModel.getCurrentConnectionState() == ConnectionState.ERROR_GENERIC }
        assertEquals(VpnStateService.ErrorState.GENERIC_ERROR, engine.errorState)
        assertTrue(AppTestSupport.texts(activity.window.decorView).contains("● Not connected"))
        assertEquals("Frankfurt", activity.findViewById<TextView>(R.id.location_textview).text.toString())
    }
}
