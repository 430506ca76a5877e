package com.dallero.personalvpn.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The database is a process-wide singleton while each Robolectric test gets a new data dir:
 * tests open it through here and drop it afterwards.
 */
object DatabaseTestSupport {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    fun open(): PersonalVpnRoomDatabase =
        PersonalVpnRoomDatabase.getDatabase(context, CoroutineScope(Dispatchers.Unconfined))

    /** Closing is left out where the app's background work may still use the database. */
    fun reset(close: Boolean = true) {
        val field = PersonalVpnRoomDatabase::class.java.getDeclaredField("INSTANCE")
        field.isAccessible = true
        if (close) (field.get(null) as PersonalVpnRoomDatabase?)?.close()
        field.set(null, null)
    }
}
