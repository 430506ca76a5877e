/*
 * Starts MainActivity under Robolectric and checks that three app-wide channels reach its window:
 * a title set on MainViewModel, a snack event on RxBus and an install_ca_certificates local
 * broadcast.
 */
package com.dallero.personalvpn

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dallero.personalvpn.rx.bus.RxBus
import com.dallero.personalvpn.rx.event.ShowGeneralSnackEvent
import com.dallero.personalvpn.viewmodels.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun appWideEventsReachTheScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // ViewModelProvider with the activity as owner returns the activity's own MainViewModel,
        // so the activity observes this title.
        ViewModelProvider(activity).get(MainViewModel::class.java).updateActionBarTitle("Account")
        assertEquals("Account", activity.supportActionBar?.title)

        RxBus.publish(ShowGeneralSnackEvent("Port must be a number"))
        // The snack is shown by posted work; idling the main looper runs it before the texts are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppTestSupport.texts(activity.window.decorView).contains("Port must be a number"))

        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("install_ca_certificates"))
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestDialog is the last dialog created, so the broadcast must have opened one.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
