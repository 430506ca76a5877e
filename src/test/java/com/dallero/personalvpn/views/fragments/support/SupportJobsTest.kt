/*
 * Robolectric tests that open MainActivity on the help-and-support screen, then drive its cards,
 * menu items and the rating dialog and check the Intents each action starts. setUp resets
 * AppTestSupport, builds the activity and navigates before every test, and tearDown resets it
 * again so no state carries into the next test. Each check reads the next started activity from
 * the activity's shadow. That queue is consumed as it is read, so every read must follow the
 * action whose intent it expects, in order.
 */
package com.dallero.personalvpn.views.fragments.support

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import com.dallero.personalvpn.AppTestSupport
import com.dallero.personalvpn.AppTestSupport.waitFor
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.views.fragments.dialogfragments.ratingreview.RatingReviewDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Help and support, contact support, diagnostic information and the rating dialog. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppTestSupport.reset()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.nav_help_and_support)
        // Navigation can settle after navigate returns, so the test waits until the controller
        // reports the help screen before any test body runs.
        waitFor("help and support") { destination() == R.id.nav_help_and_support }
    }

    @After
    fun tearDown() = AppTestSupport.reset()

    private fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id
    /**
     * Looks up a view in the activity's current hierarchy and casts it to the caller's type, so a
     * wrong type parameter fails at the call site.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    /**
     * Robolectric's nextStartedActivity removes the intent it returns from the shadow's queue, so
     * each call yields the next intent started, or null when none is left.
     */
    private fun startedIntent(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun contactSupportSendsTheMessageToSupport() {
        view<View>(R.id.contact_support_cardview).performClick()
        waitFor("contact support") { destination() == R.id.nav_contact_support }
        // The diagnostic switch is expected to be on as soon as the screen opens, without any user
        // action.
        assertTrue(view<Switch>(R.id.include_diagnostic_information_switch).isChecked)
        view<EditText>(R.id.content_edittext).setText("It does not connect.")
        shadowOf(activity).clickMenuItem(R.id.menu_send)
        val intent = startedIntent()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.action)
        assertEquals(listOf("support@vpnprovider.example"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("personalVPN Support", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body is read as an ArrayList extra, not a single string, and holds just the typed
        // message.
        assertEquals(arrayListOf("It does not connect."), intent.getStringArrayListExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun diagnosticsShowTheLogLiveLinesAndClearAndShare() {
        view<View>(R.id.diagnostic_information_navigation_imagebutton).performClick()
        waitFor("diagnostics") { destination() == R.id.nav_diagnostic_information }
        // Re-reads the text view on each call, so every waitFor below sees the log as it is at
        // that moment.
        val log = { view<TextView>(R.id.diagnostic_log_textview).text.toString() }
        waitFor("the header") { log().contains("Application name") }
        // Sends a line through the same local broadcast action and "message" extra the diagnostics
        // screen shows live, without going through the VPN.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("transmit_log_message").putExtra("message", "live line\n"))
        waitFor("the live line") { log().contains("live line") }
        shadowOf(activity).clickMenuItem(R.id.clear)
        // Clearing is checked by the live line disappearing, since the header may still be shown.
        waitFor("the cleared log") { !log().contains("live line") }
        shadowOf(activity).clickMenuItem(R.id.share)
        assertEquals("text/*", startedIntent().type)
        shadowOf(activity).clickMenuItem(R.id.send_email)
        assertEquals("personalVPN Diagnostic Report", startedIntent().getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun theRatingDialogOpensTheStoreOrAReviewEmail() {
        RatingReviewDialogFragment().show(activity.supportFragmentManager, "rate")
        waitFor("the dialog") { activity.supportFragmentManager.findFragmentByTag("rate")?.view != null }
        // A var because the second half shows a fresh dialog under the same tag and must look it
        // up again.
        var dialog = activity.supportFragmentManager.findFragmentByTag("rate") as RatingReviewDialogFragment
        AppTestSupport.tap(dialog.requireView().findViewById(R.id.rate_textview))
        assertEquals("market://details?id=com.dallero.personalvpn", startedIntent().dataString)
        // The dialog must be gone before the next show, or findFragmentByTag("rate") could return
        // this first instance again.
        waitFor("the dismissal") { activity.supportFragmentManager.findFragmentByTag("rate") == null }

        RatingReviewDialogFragment().show(activity.supportFragmentManager, "rate")
        waitFor("the dialog") { activity.supportFragmentManager.findFragmentByTag("rate")?.view != null }
        dialog = activity.supportFragmentManager.findFragmentByTag("rate") as RatingReviewDialogFragment
        AppTestSupport.tap(dialog.requireView().findViewById(R.id.review_textview))
        assertEquals(listOf("suggest@vpnprovider.example"), startedIntent().getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        waitFor("the dismissal") { activity.supportFragmentManager.findFragmentByTag("rate") == null }
        // dialog still refers to the second instance, which is now detached from the fragment
        // manager.
        assertFalse(dialog.isAdded)
    }
}
