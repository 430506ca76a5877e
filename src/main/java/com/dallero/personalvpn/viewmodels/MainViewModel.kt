package com.dallero.personalvpn.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.controllers.managers.device.DeviceInformationManager
import com.dallero.personalvpn.controllers.managers.service.ServiceManager
import com.dallero.personalvpn.controllers.managers.user.UserManager
import com.dallero.personalvpn.controllers.synchronizers.scramblesuit.ScrambleSuitKeysSynchronizer
import com.dallero.personalvpn.model.database.ServiceEntityModel
import com.dallero.personalvpn.model.database.UserEntityModel
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.model.response.network.AccessTokenJsonModel
import com.dallero.personalvpn.networking.Result
import com.dallero.personalvpn.rx.bus.RxBus
import com.dallero.personalvpn.rx.event.LoginFailureEvent
import com.dallero.personalvpn.rx.event.LoginSuccessfulEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Activity-scoped state of the app: the action bar title, login and logout. MainActivity observes
 * the live data and shows what it asks for.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {

    private val context: Context = application.applicationContext
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    private val apiManager = ApiManager.getInstance(context)
    private val userManager = UserManager.getInstance(context)
    private val serviceManager = ServiceManager.getInstance(context)

    val actionBarTitleLiveData = MutableLiveData<String>()

    /** True once a user was logged out, so that the activity shows login. */
    val loggedOutLiveData = MutableLiveData<Boolean?>()

    /** Set with the connection state when a logout waits for the user to confirm a disconnect. */
    val logoutConfirmationLiveData = MutableLiveData<ConnectionState?>()

    fun updateActionBarTitle(title: String) {
        actionBarTitleLiveData.value = title
    }

    /**
     * Syncs the ScrambleSuit keys that encrypt the credentials when none is current, gets a token,
     * then the account summary and its services, stores the logged-in user with them, registers
     * this device, and publishes LoginSuccessfulEvent, or LoginFailureEvent when a step fails.
     */
    fun doLogin(userName: String, password: String) {
        scope.launch {
            val keysSynchronizer = ScrambleSuitKeysSynchronizer(context)
            if (keysSynchronizer.shouldSyncScrambleSuitKeys()) keysSynchronizer.syncScrambleSuitKeys()
            val event = when (val tokenResult = apiManager.getNewAccessToken(userName, password)) {
                is Result.Success -> storeLoggedInUser(userName, tokenResult.data)
                is Result.Error -> {
                    Timber.d("Login failed: ${tokenResult.errorMessage}")
                    LoginFailureEvent()
                }
            }
            withContext(Dispatchers.Main) { RxBus.publish(event) }
        }
    }

    private suspend fun storeLoggedInUser(
        userName: String,
        accessTokenJsonModel: AccessTokenJsonModel
    ): Any {
        val accountResult = userManager.getAccountSummary()
        if (accountResult !is Result.Success) return LoginFailureEvent()
        val user = userManager.getUserWithLoginInformation(userName, accessTokenJsonModel, accountResult.data)
        val userId = userManager.upsertUser(user)
        val services = serviceManager.getAssociatedServiceList(userId, accountResult.data)
        serviceManager.upsertServiceList(services)
        serviceManager.updateSelectedService()
        DeviceInformationManager(getApplication(), userManager.database).syncDeviceInformationForLoggedInUser(userId, "")
        return LoginSuccessfulEvent(accessTokenJsonModel)
    }

    fun getCurrentUser(): UserEntityModel? = userManager.getCurrentUser()

    fun getSelectedService(): ServiceEntityModel? = serviceManager.getSelectedServiceForCurrentUser()

    /**
     * Logs out at once when no connection is up; otherwise the activity first asks whether to
     * disconnect.
     */
    fun checkConnectionStateAndLogoutUser(connectionState: ConnectionState) {
        when (connectionState) {
            ConnectionState.CONNECTED, ConnectionState.CONNECTING, ConnectionState.DISCONNECTING ->
                logoutConfirmationLiveData.value = connectionState
            else -> logoutCurrentUser()
        }
    }

    fun logoutCurrentUser() {
        userManager.logoutCurrentUser()
        loggedOutLiveData.postValue(true)
    }
}
