/*
 * Robolectric tests of the first-run tutorial, which moves from the privacy step to configure,
 * then notification, then login. click performs a click and then idles the main looper, so
 * navigation and posted work finish before the next assertion. ShadowVpnService.setPrepareResult
 * decides whether VpnService.prepare reports consent as already held (null) or returns a consent
 * Intent. It must be set before the click that asks for consent. The notification step is driven
 * by answering the recorded permission request by hand.
 */
package com.dallero.personalvpn.views.fragments.tutorial

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own freshly set-up
     * activity, which opens on the privacy step.
     */
    private val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstRunShowsPrivacyWhoseContinueReachesConfigure() {
        assertEquals(R.id.nav_tutorial_privacy, destination())
        click(R.id.continue_button)
        assertEquals(R.id.nav_tutorial_configure, destination())
        // getBoolean defaults to true here, so this passes only if the flag was actually written
        // as false, not merely left unset.
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("ShouldLaunchTutorials", true))
    }

    @Test
    fun vpnConsentAlreadyGivenReachesNotificationStep() {
        click(R.id.continue_button)
        // A null prepare result means consent is already held, so the second continue goes
        // straight on without starting a consent screen.
        ShadowVpnService.setPrepareResult(null)
        click(R.id.continue_button)
        assertEquals(R.id.nav_tutorial_notification, destination())
    }

    @Test
    fun vpnConsentRefusedStillReachesNotificationStep() {
        click(R.id.continue_button)
        ShadowVpnService.setPrepareResult(Intent("com.android.vpndialogs.ConfirmDialog"))
        click(R.id.continue_button)
        // With a non-null prepare result, the consent Intent is started for a result, and the
        // shadow records it instead of showing a dialog.
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.android.vpndialogs.ConfirmDialog", consent.intent.action)
        // Answering RESULT_CANCELED stands for the user refusing consent, yet the flow is still
        // expected to advance.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_tutorial_notification, destination())
    }

    private fun reachNotificationStep() {
        click(R.id.continue_button)
        ShadowVpnService.setPrepareResult(null)
        click(R.id.continue_button)
    }

    private fun answerNotificationRequest(result: Int) {
        click(R.id.notify_button)
        // Robolectric records the request rather than prompting, so the test feeds the answer back
        // through onRequestPermissionsResult with the same request code.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
        // Both the granted and the denied answers are expected to lead to login.
        assertEquals(R.id.nav_login, destination())
    }

    @Test
    fun notificationPermissionGrantedLeadsToLogin() {
        reachNotificationStep()
        answerNotificationRequest(PackageManager.PERMISSION_GRANTED)
    }

    @Test
    fun notificationPermissionRefusedLeadsToLogin() {
        reachNotificationStep()
        answerNotificationRequest(PackageManager.PERMISSION_DENIED)
    }
}
