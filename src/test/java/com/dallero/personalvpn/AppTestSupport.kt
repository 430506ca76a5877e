package com.dallero.personalvpn

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import java.time.Duration
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import com.dallero.personalvpn.controllers.managers.FileManager
import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.controllers.managers.cryptography.CryptographyManager
import com.dallero.personalvpn.controllers.managers.cryptography.ScrambleSuitKeyManager
import com.dallero.personalvpn.controllers.managers.diagnostic.TimberLogManager
import com.dallero.personalvpn.controllers.managers.service.ServiceManager
import com.dallero.personalvpn.controllers.managers.user.UserManager
import com.dallero.personalvpn.data.DatabaseTestSupport
import com.dallero.personalvpn.data.repositories.ScrambleSuitKeyRepository
import com.dallero.personalvpn.rx.bus.RxBus
import com.dallero.personalvpn.services.WireguardService
import com.dallero.personalvpn.singleton.holder.SingletonHolder
import com.dallero.personalvpn.utilities.wireguard.KeyUtilities
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.strongswan.android.logic.VpnStateService
import timber.log.Timber

/**
 * The app's singletons and Timber's planted log tree outlive a Robolectric test's application and
 * data dir: tests build them anew, open the database of the test and point the rest_api_base_url
 * setting at the stand-in.
 */
object AppTestSupport {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    private val singletons: List<SingletonHolder<*, Context>> = listOf(ApiManager, UserManager, ServiceManager,
        CryptographyManager, ScrambleSuitKeyManager, ScrambleSuitKeyRepository, FileManager, KeyUtilities)

    fun reset() {
        settle()
        DatabaseTestSupport.reset(close = false)
        for (holder in singletons) {
            val constructor = holder.javaClass.enclosingClass.getDeclaredConstructor(Context::class.java)
            constructor.isAccessible = true
            val creator: (Context) -> Any = { constructor.newInstance(it) }
            for ((name, value) in listOf("instance" to null, "creator" to creator)) {
                SingletonHolder::class.java.getDeclaredField(name).apply { isAccessible = true }.set(holder, value)
            }
        }
        Timber.uprootAll()
        TimberLogManager.initTimber(context)
        // The activities of earlier tests stay subscribed to the bus: each test gets a bus of its own.
        val bus = RxBus::class.java.getDeclaredField("publisher").apply { isAccessible = true }.get(RxBus)
        bus.javaClass.getDeclaredField("actual").apply { isAccessible = true }.set(bus, PublishSubject.create<Any>())
    }

    /** Waits up to 10 s until no thread runs the app's code or an HTTP call, so a test's background work ends in it. */
    fun settle() {
        val end = System.currentTimeMillis() + 10_000
        var quiet = 0
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val busy = Thread.getAllStackTraces().any { (thread, stack) ->
                thread != Thread.currentThread() && stack.any { it.className.startsWith("com.dallero") || it.className.startsWith("okhttp3.RealCall") }
            }
            quiet = if (busy) 0 else quiet + 1
            Thread.sleep(20)
        }
    }

    /** Robolectric creates no service on bindService: the VPN services are built here for the connectors. */
    fun bindVpnServices(): List<Service> = listOf<Service>(Robolectric.buildService(VpnStateService::class.java).create().get(),
        Robolectric.buildService(WireguardService::class.java).create().get()).onEach { service ->
        shadowOf(context as Application).setComponentNameAndServiceForBindServiceForIntent(
            Intent(context, service.javaClass), ComponentName(context, service.javaClass), service.onBind(null))
    }

    fun useServer(baseUrl: String) = DatabaseTestSupport.open().preferencesEntityDao().updateRestApiBaseUrl(baseUrl)

    /** A fresh app pointed at the server, past the tutorial, as a returning user finds it at start. */
    fun prepareReturningUser(baseUrl: String) {
        reset()
        bindVpnServices()
        useServer(baseUrl)
        context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
            .putBoolean("ShouldLaunchTutorials", false).commit()
    }

    /** Runs the main looper until the condition holds, while background work answers. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("Timed out waiting for $what")
    }

    /** A finger's tap at the centre of a view that is shown with a size, through the window's touch dispatch, scrolled to first as a user would. */
    fun tap(view: View) {
        assertTrue("$view is not shown with a size", view.isShown && view.width > 0 && view.height > 0)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun menuButton(activity: Activity): View? = activity.findViewById<Toolbar>(R.id.toolbar).let { bar ->
        (0 until bar.childCount).map { bar.getChildAt(it) }.firstOrNull { it is ImageButton }
    }

    /** Opens the drawer with the toolbar's menu button; Robolectric draws no frames, so its slide is stepped as each frame would. */
    fun openDrawer(activity: Activity): DrawerLayout {
        tap(menuButton(activity)!!)
        val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        waitFor("the drawer") { drawerLayout.computeScroll(); drawerLayout.isDrawerOpen(GravityCompat.START) }
        return drawerLayout
    }

    /** Taps a row in the opened drawer and steps the drawer's closing slide to its end. */
    fun tapDrawerRow(activity: Activity, id: Int) {
        val drawerLayout = openDrawer(activity)
        tap(activity.findViewById(id))
        waitFor("the drawer closed") { drawerLayout.computeScroll(); !drawerLayout.isDrawerOpen(GravityCompat.START) }
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
