package com.dallero.personalvpn.viewmodels.account

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.controllers.managers.cryptography.CryptographyManager
import com.dallero.personalvpn.model.common.AccountCredential
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

/**
 * The remembered login credential, kept in MainActivity's preferences under the keys the
 * credential dialogs use; the password is kept encrypted with the general key, as the services' passwords are.
 */
class AccountViewModel(application: Application) : AndroidViewModel(application) {

    private val preferences = application.getSharedPreferences(MainActivity::class.java.simpleName, Context.MODE_PRIVATE)

    fun getStoredAccountCredential(): AccountCredential = AccountCredential(
        preferences.getString("Username", "") ?: "",
        CryptographyManager.getInstance(getApplication()).getPlainContentUsingGeneralKey(preferences.getString("Password", "") ?: ""),
        preferences.getBoolean("HasStoredCredentials", false)
    )

    fun storeAccountCredential(credential: AccountCredential) {
        preferences.edit()
            .putString("Username", credential.userName)
            .putString("Password", CryptographyManager.getInstance(getApplication()).getEncryptedContentUsingGeneralKey(credential.password))
            .putBoolean("HasStoredCredentials", credential.hasStored)
            .apply()
    }

    fun clearAccountCredential() {
        preferences.edit().remove("Username").remove("Password").remove("HasStoredCredentials").apply()
    }

    /** Emits whether the server accepted the address for password retrieval. */
    fun retrievePassword(emailAddress: String): Single<Boolean> =
        Single.fromCallable { runBlocking { ApiManager.getInstance(getApplication()).retrievePassword(emailAddress) } }
            .subscribeOn(Schedulers.io())
}
