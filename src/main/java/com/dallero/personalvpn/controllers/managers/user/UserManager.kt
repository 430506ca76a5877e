/*
 * Keeps the signed-in user both as a cached object and as a row in the local database, and builds
 * user records from login and account responses. At login, getUserWithLoginInformation assembles a
 * record, and upsertUser saves it and makes it the cached user. logoutCurrentUser clears the row's
 * login state and the cache. The setters for the selected server and the sync time write only to
 * the repository, so the cached object catches up only when getCurrentUser next copies the stored
 * row into it.
 */
package com.dallero.personalvpn.controllers.managers.user

import android.content.Context
import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.repositories.UserEntityRepository
import com.dallero.personalvpn.model.database.UserEntityModel
import com.dallero.personalvpn.model.response.network.AccessTokenJsonModel
import com.dallero.personalvpn.model.response.network.account.AccountJsonModel
import com.dallero.personalvpn.networking.Result
import com.dallero.personalvpn.singleton.holder.SingletonHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import timber.log.Timber

class UserManager private constructor(context: Context) {

    private val parentJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default
    /**
     * The scope is built once from the getter above, so it runs on parentJob with the Default
     * dispatcher and is handed to the database builder.
     */
    private val scope = CoroutineScope(coroutineContext)

    private val apiManager = ApiManager.getInstance(context)
    var user: UserEntityModel?
    val database = PersonalVpnRoomDatabase.getDatabase(context, scope)

    private val userEntityRepository = UserEntityRepository(database)

    init {
        // Reads the logged-in row synchronously during construction, so user starts as null when
        // no logged-in row is stored.
        user = userEntityRepository.getLoggedInUser()

        Timber.d("User manager init: Account no: " + user?.accountNo)
    }

    suspend fun getAccountSummary(): Result<AccountJsonModel> {
        return apiManager.getAccountSummary()
    }

    fun getCurrentUser(): UserEntityModel? {
        val userEntity: UserEntityModel? = userEntityRepository.getLoggedInUser()
        Timber.d("User from database: Account no: " + userEntity?.accountNo)

        // Update user properties individually
        if (userEntity != null) {
            // Copies the fields into the existing cached object, so code that already holds that
            // reference sees the new values. If user is null, nothing is copied and null is
            // returned even when a row exists.
            user.apply {
                this?.accessToken = userEntity.accessToken
                this?.refreshToken = userEntity.refreshToken
                this?.expiresIn = userEntity.expiresIn
                this?.createdAt = userEntity.createdAt
                this?.accountNo = userEntity.accountNo
                this?.displayName = userEntity.displayName
                this?.username = userEntity.username
                this?.selectedServiceServerId = userEntity.selectedServiceServerId
                this?.isLoggedIn = userEntity.isLoggedIn
                this?.lastLoggedIn = userEntity.lastLoggedIn
                this?.servicesLastSyncedAt = userEntity.servicesLastSyncedAt
            }
        }

        Timber.d("Logged in user: Account no: " + user?.accountNo)
        return user
    }

    fun getUpdatedUser(accountJsonModel: AccountJsonModel?): UserEntityModel? {
        // getCurrentUser returns the cached object itself, so these assignments change the cached
        // user in place. Nothing here saves them to the database.
        val updatedUser = getCurrentUser()?.apply {
            accountNo = accountJsonModel?.owner?.accountNum
            displayName = accountJsonModel?.owner?.displayName
            servicesLastSyncedAt = System.currentTimeMillis()
        }
        return updatedUser
    }

    fun getUserWithLoginInformation(
        loginUsername: String,
        accessTokenJsonModel: AccessTokenJsonModel?,
        accountJsonModel: AccountJsonModel?
    ): UserEntityModel {
        // Prepare current user
        val currentUser = UserEntityModel().apply {
            username = loginUsername
            accessToken = accessTokenJsonModel?.accessToken
            refreshToken = accessTokenJsonModel?.refreshToken
            expiresIn = accessTokenJsonModel?.expiresIn
            createdAt = accessTokenJsonModel?.createdAt
            isLoggedIn = true
            accountNo = accountJsonModel?.owner?.accountNum
            displayName = accountJsonModel?.owner?.displayName
            lastLoggedIn = System.currentTimeMillis()
            servicesLastSyncedAt = System.currentTimeMillis()
        }

        // Copying the stored row's id lets a later upsert target the existing row for this
        // account. With no match, id stays null.
        val storedUser = userEntityRepository.getUserByAccountNo(currentUser.accountNo ?: "")
        currentUser.id = storedUser?.id

        // With exactly one service from network select it, otherwise keep the stored selection
        val servicesFromNetwork = accountJsonModel?.services?.size ?: 0
        Timber.d("Total services from network: $servicesFromNetwork")
        // For example, 0 or 2 services keep the stored selection, while exactly 1 service selects
        // that service's id.
        if (servicesFromNetwork != 1) {
            currentUser.selectedServiceServerId = storedUser?.selectedServiceServerId
        } else {
            accountJsonModel?.services?.let {
                val selectedServiceServerId = it.first().id
                Timber.d("Service server id from network: $selectedServiceServerId")
                currentUser.selectedServiceServerId = selectedServiceServerId
            } ?: run {
                Timber.d("Resetting selected service server id.")
                currentUser.selectedServiceServerId = 0
            }
        }

        Timber.d("Stored user: User id: ${storedUser?.id}, Selected service server id: ${storedUser?.selectedServiceServerId}")

        return currentUser
    }

    fun logoutCurrentUser() {
        // Get current user id
        val userId = user?.id ?: 0L
        Timber.d("Log out: User id: $userId")

        userEntityRepository.logoutCurrentUser(userId)

        // The cache is cleared only after the repository call returns, so a failure there leaves
        // user set.
        user = null
    }

    fun resetSelectedServiceServerIdForLoggedInUser() {
        // 0 is the value this class uses when resetting the selection.
        setSelectedServiceServerIdForLoggedInUser(0)
    }

    fun setSelectedServiceServerIdForLoggedInUser(serviceServerId: Long) {
        userEntityRepository.setSelectedServiceServerIdForLoggedInUser(serviceServerId)
    }

    fun updateServiceLastSyncedTime() {
        val time = System.currentTimeMillis()
        // This updates only the logged-in row. The cached user keeps its old servicesLastSyncedAt
        // until getCurrentUser refreshes it.
        userEntityRepository.updateServiceLastSyncedAtForLoggedInUser(time)
    }

    fun upsertUser(userEntityModel: UserEntityModel): Long {
        val userId = userEntityRepository.upsertUser(userEntityModel)
        // The id returned by the repository is written back before the object becomes the cached
        // user, so logoutCurrentUser can later use that id.
        userEntityModel.id = userId
        user = userEntityModel
        return userId
    }

    /**
     * Singleton access is provided through SingletonHolder, which is built with the private
     * constructor.
     */
    companion object : SingletonHolder<UserManager, Context>(::UserManager)
}
