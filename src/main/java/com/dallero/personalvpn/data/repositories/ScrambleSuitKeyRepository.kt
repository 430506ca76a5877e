/*
 * Single shared instance, built through SingletonHolder from a Context, that reads the stored
 * ScrambleSuit passphrase from the preferences table.
 */
package com.dallero.personalvpn.data.repositories

import android.content.Context
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.singleton.holder.SingletonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ScrambleSuitKeyRepository private constructor(context: Context) {

    /**
     * The constructor is private, so callers get the instance only through the companion's
     * SingletonHolder.
     */
    companion object : SingletonHolder<ScrambleSuitKeyRepository, Context>(::ScrambleSuitKeyRepository)

    private val scope = CoroutineScope(Job() + Dispatchers.Default)
    /**
     * getDatabase receives the context together with this scope, which runs on Dispatchers.Default
     * under its own Job.
     */
    private val database = PersonalVpnRoomDatabase.getDatabase(context, scope)
    private val preferencesEntityDao = database.preferencesEntityDao()

    /**
     * The passphrase of the active ScrambleSuit key, kept in common_preferences; "" when none is set.
     */
    fun getActiveScrambleSuitKey(): String {
        return preferencesEntityDao.getPreferences()?.stealthPassphrase ?: ""
    }
}
