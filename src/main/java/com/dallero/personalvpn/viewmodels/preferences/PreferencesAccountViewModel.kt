/*
 * Backs the account preferences screen: the load methods read the current user and the selected
 * service on an IO coroutine scope and post them to LiveData, while the password and deletion
 * methods call the API and report the result back. An exception from any API call is logged and
 * counted as a failure. Password changes report through a snackbar message, and deletion reports
 * through a true/false status. A service password change reads the current password from the
 * stored selection. Once the server accepts the change, the new password is written locally and
 * the selected service is posted again.
 */
package com.dallero.personalvpn.viewmodels.preferences

import android.app.Application
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.controllers.managers.service.ServiceManager
import com.dallero.personalvpn.controllers.managers.user.UserManager
import com.dallero.personalvpn.model.database.ServiceEntityModel
import com.dallero.personalvpn.model.database.UserEntityModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The account screen's user and selected service, the password changes and the account deletion,
 * against the provider's API.
 */
class PreferencesAccountViewModel(application: Application) : AndroidViewModel(application) {

    private val context: Context = application.applicationContext
    /**
     * Every method launches on this IO scope, which is why results go out with postValue rather
     * than setValue.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    private val apiManager = ApiManager.getInstance(context)
    private val userManager = UserManager.getInstance(context)
    private val serviceManager = ServiceManager.getInstance(context)

    private val userData = MutableLiveData<UserEntityModel?>()
    private val selectedServiceData = MutableLiveData<ServiceEntityModel?>()
    private val snackBarData = MutableLiveData<String>()
    /**
     * Stays null until deleteAccount finishes, then holds whether the API reported the account as
     * deleted.
     */
    private val accountDeleteStatusData = MutableLiveData<Boolean?>()

    val accountDeleteStatusLiveData: LiveData<Boolean?> = accountDeleteStatusData

    fun getUserLiveData(): LiveData<UserEntityModel?> = userData

    fun getSelectedServiceLiveData(): LiveData<ServiceEntityModel?> = selectedServiceData

    fun getSnackBarLiveData(): LiveData<String> = snackBarData

    fun getUser() {
        scope.launch { userData.postValue(userManager.getCurrentUser()) }
    }

    fun getSelectedService() {
        scope.launch { selectedServiceData.postValue(serviceManager.getSelectedServiceForCurrentUser()) }
    }

    fun getPresentableApplicationVersion(): CharSequence {
        // Flags 0 asks for no extra package details; a versionName of 2.1 with version code 40
        // gives "Version 2.1 (40)".
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return "Version ${packageInfo.versionName} (${PackageInfoCompat.getLongVersionCode(packageInfo)})"
    }

    fun updateAccountPassword(currentPassword: String, newPassword: String) {
        scope.launch {
            // Any exception from the API counts as not updated, so the user sees one of the two
            // messages either way.
            val updated = try {
                apiManager.updateAccountPassword(currentPassword, newPassword)
            } catch (e: Exception) {
                Timber.d("Failed to update account password. Exception: ${e.message}")
                false
            }
            snackBarData.postValue(
                if (updated) "Your account password has been updated." else "Your account password could not be updated."
            )
        }
    }

    /** The current service password comes from the stored selected service. */
    fun updateServicePassword(serviceServerId: Long, newPassword: String) {
        scope.launch {
            val updated = try {
                // The current password is the one stored for the selected service, not one typed
                // by the user; if reading it throws, the change is reported as failed.
                val currentPassword = serviceManager.getSelectedServicePasswordForCurrentUser()
                apiManager.updateServicePassword(serviceServerId, currentPassword, newPassword)
            } catch (e: Exception) {
                Timber.d("Failed to update service password. Exception: ${e.message}")
                false
            }
            // The local copy changes only after the server accepts the new password, so the stored
            // password keeps matching the server's; posting the selected service again lets
            // observers see the change.
            if (updated) {
                serviceManager.getSelectedServiceForCurrentUser()
                serviceManager.updateSelectedServicePassword(newPassword)
                selectedServiceData.postValue(serviceManager.getSelectedServiceForCurrentUser())
            }
            snackBarData.postValue(
                if (updated) "Your service password has been updated." else "Your service password could not be updated."
            )
        }
    }

    fun deleteAccount() {
        scope.launch {
            val deleted = try {
                apiManager.deleteAccount()
            } catch (e: Exception) {
                Timber.d("Failed to delete account. Exception: ${e.message}")
                false
            }
            // Exceptions map to false, so observers see false both for a refusal and for a failed
            // request.
            accountDeleteStatusData.postValue(deleted)
        }
    }
}
