/*
 * Pulls the current user's account summary from the network, stores the refreshed user and its
 * services locally, then reports the outcome on the RxBus. syncAccount starts a GlobalScope
 * coroutine that stops with only a log line when there is no network, no current user, no summary
 * or no updated user. Otherwise it writes the user first, so the returned id can link the service
 * list to it, then writes the services, publishes the active service count, flags an expired
 * selection and generates keys.
 */
package com.dallero.personalvpn.controllers.synchronizers.service

import android.content.Context

import com.dallero.personalvpn.controllers.managers.service.ServiceManager
import com.dallero.personalvpn.controllers.managers.user.UserManager
import com.dallero.personalvpn.model.response.network.account.AccountJsonModel
import com.dallero.personalvpn.networking.Result
import com.dallero.personalvpn.rx.bus.RxBus
import com.dallero.personalvpn.rx.event.ActiveServiceCountEvent
import com.dallero.personalvpn.rx.event.SelectedServiceExpiredEvent
import com.dallero.personalvpn.utilities.general.ConnectivityUtilities
import com.dallero.personalvpn.utilities.wireguard.KeyUtilities

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class ServiceSynchronizer(val context: Context) {

    private val userManager = UserManager.getInstance(context)
    private val serviceManager = ServiceManager.getInstance(context)
    private val keyUtil = KeyUtilities.getInstance(context)

    /**
     * Turns the Result from UserManager into the summary on Success and null on Error, so
     * syncAccount only has to test for null; the error itself is only logged.
     */
    private suspend fun getAccountSummary(): AccountJsonModel?{
        val result  = userManager.getAccountSummary()
        when (result) {
            is Result.Success -> {
                Timber.d("Account summary: %s", result.data.owner.accountNum)
                return result.data
            }
            is Result.Error -> {
                Timber.d("Error: %s", result)
                return null
            }
        }
    }

    fun syncAccount() {
        // Because the work runs in GlobalScope, the call returns at once and nothing ties the work
        // to a caller's lifecycle or cancels it with one; the caller gets no result or completion
        // signal, only the bus events below.
        GlobalScope.launch {
            if(!ConnectivityUtilities.isConnectedToNetwork(context)) {
                Timber.d("Network is unreachable.")
                return@launch
            }
            val currentUser = userManager.getCurrentUser()
            Timber.d("Current user: Account no: " + currentUser?.accountNo)
            if(currentUser == null) {
                Timber.d("Failed to fetch current user.")
                return@launch
            }
            val accountSummary = getAccountSummary()
            if(accountSummary == null) {
                Timber.d("Failed to fetch account summary.")
                return@launch
            }
            val updatedCurrentUser = userManager.getUpdatedUser(accountSummary)
            if(updatedCurrentUser == null){
                Timber.d("Failed to sync account and services information.")
                return@launch
            }
            // The id returned by the upsert is the one used to link services, not
            // updatedCurrentUser.id as logged on the next line; the user must be written before
            // the service rows that refer to it.
            val updatedCurrentUserId = userManager.upsertUser(updatedCurrentUser)
            Timber.d("User id: " + updatedCurrentUser.id)

            val associatedServiceList = serviceManager.getAssociatedServiceList(updatedCurrentUserId, accountSummary)
            val upsertedServiceList = serviceManager.upsertServiceList(associatedServiceList)
            Timber.d("Synced: User id: $updatedCurrentUserId, Service id list: $upsertedServiceList")

            // Counted after the service upsert, so the published count reflects the services just
            // synced.
            val activeServiceCount = serviceManager.getActiveServiceCount()
            RxBus.publish(ActiveServiceCountEvent(activeServiceCount))

            // A missing selected service counts as not active, so the event fires both when there is
            // no selection and when its status or its end date says it is over; a selected one is
            // marked expired first.
            serviceManager.getSelectedServiceForCurrentUser()
            if(!serviceManager.isServiceActive()) {
                serviceManager.updateExpiredServiceStatus()
                RxBus.publish(SelectedServiceExpiredEvent(true))
            }

            // Runs on every sync that gets past all the early returns, after user and service
            // state has been stored.
            keyUtil.generatePublicPrivateKeys()

            Timber.d("Account synced at: ${System.currentTimeMillis()}")
        }
    }
}
