/*
 * Connection preferences: exposes the global preferences row and the selected service's
 * preferences as LiveData, and writes the two auto-connect switches. Connect-automatically is
 * stored in the global preferences row through the DAO, while reconnect-automatically is stored
 * per service through the repository.
 */
package com.dallero.personalvpn.viewmodels.preferences

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.repositories.ServicePreferencesEntityRepository
import com.dallero.personalvpn.model.database.PreferenceEntityModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class PreferencesConnectionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The coroutine scope is only handed to the database getter; this view model launches nothing
     * itself.
     */
    private val database = PersonalVpnRoomDatabase.getDatabase(application, CoroutineScope(Job() + Dispatchers.IO))
    private val preferencesEntityDao = database.preferencesEntityDao()
    private val servicePreferencesEntityRepository = ServicePreferencesEntityRepository(database)

    val preferencesLiveData: LiveData<PreferenceEntityModel> = preferencesEntityDao.getPreferencesLiveData()

    val selectedServicePreferencesLiveData = servicePreferencesEntityRepository.getSelectedServicePreferencesForLoggedInUserLiveData()

    fun updateShouldConnectAutomatically(checked: Boolean) {
        // Runs on the caller's thread; with no preferences row there is nothing to change, and an
        // unchanged value is not written again.
        val preferences = preferencesEntityDao.getPreferences() ?: return
        if (preferences.shouldConnectAutomatically == checked) return
        preferences.shouldConnectAutomatically = checked
        preferencesEntityDao.update(preferences)
    }

    /**
     * Suspends, so the caller supplies the coroutine and the dispatcher it runs on.
     */
    suspend fun updateShouldReconnectAutomatically(checked: Boolean) {
        servicePreferencesEntityRepository.updateReconnectAutomatically(checked)
    }
}
