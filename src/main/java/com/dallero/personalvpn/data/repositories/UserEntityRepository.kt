/*
 * Wraps UserEntityDao for reading and updating stored users. The logged-in user is the row queried
 * with the isLogin flag set to true. Most methods forward straight to the DAO. The selected-server
 * lookup adds a 0 fallback, and so does the id returned by upsert.
 */
package com.dallero.personalvpn.data.repositories

import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.repositories.interfaces.IUserEntityRepository
import com.dallero.personalvpn.model.database.UserEntityModel

class UserEntityRepository(database: PersonalVpnRoomDatabase) : IUserEntityRepository {

    private val userEntityDao = database.userEntityDao()

    override fun getLoggedInUser(): UserEntityModel? {
        // Passing true picks the user whose login flag is set, and null comes back if none is.
        return userEntityDao.getLoggedInUser(isLogin = true)
    }

    override fun getSelectedServiceServerIdByAccountNo(accountNo: String): Long {
        // A null from the DAO becomes 0, so callers cannot tell a missing value from an id of 0.
        return userEntityDao.getSelectedServiceServerIdByAccountNo(accountNo) ?: 0
    }

    override fun getUserByAccountNo(accountNo: String): UserEntityModel? {
        return userEntityDao.getUserByAccountNo(accountNo)
    }

    override fun logoutCurrentUser(userId: Long) {
        // Logging out also clears the stored access and refresh tokens (authHash and servers).
        userEntityDao.logoutCurrentUser(isLogin = false, authHash = "", servers = "", userId = userId)
    }

    override fun setSelectedServiceServerIdForCurrentUser(
        serviceServerId: Long,
        userId: Long
    ) {
        userEntityDao.setSelectedServiceServerIdForCurrentUser(serviceServerId, userId)
    }

    override fun setSelectedServiceServerIdForLoggedInUser(serviceServerId: Long) {
        // The true argument targets the logged-in row, so no user id is needed, unlike the method
        // above.
        userEntityDao.setSelectedServiceServerIdForLoggedInUser(serviceServerId, true)
    }

    override fun updateServiceLastSyncedAtForLoggedInUser(syncedTime: Long) {
        userEntityDao.updateServiceLastSyncedAtForLoggedInUser(syncedTime, true)
    }

    override fun upsertUser(userEntityModel: UserEntityModel): Long {
        var userId = userEntityDao.upsert(userEntityModel)

        // Upsert returns -1 when the row already existed; fall back to the model's id
        if (userId == -1L) {
            // A model without an id gives 0 here as well.
            userId = userEntityModel.id ?: 0
        }

        return userId
    }
}
