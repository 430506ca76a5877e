/*
 * Declares the Room queries for the users table: single-row lookups by login flag or account
 * number, a read of one user's selected server id, and four updates keyed either by row id or by
 * the is_logged_in flag. Entity insert, update and delete come from BaseDao. Each read returns at
 * most one row, but a flag-keyed update changes every row that carries that flag.
 */
package com.dallero.personalvpn.data.daos

import androidx.room.Dao
import androidx.room.Query
import com.dallero.personalvpn.model.database.UserEntityModel

@Dao
abstract class UserEntityDao : BaseDao<UserEntityModel>() {
    /**
     * Returns null when nobody is logged in.
     */
    @Query("SELECT * FROM users WHERE is_logged_in = :isLogin LIMIT 1")
    abstract fun getLoggedInUser(isLogin: Boolean): UserEntityModel?

    @Query("SELECT selected_service_server_id FROM users WHERE account_no = :accountNo LIMIT 1")
    abstract fun getSelectedServiceServerIdByAccountNo(accountNo: String): Long?

    @Query("SELECT * FROM users WHERE account_no = :accountNo LIMIT 1")
    abstract fun getUserByAccountNo(accountNo: String): UserEntityModel?

    /**
     * users has no auth hash or server list: those values replace the stored tokens.
     */
    @Query("UPDATE users SET is_logged_in = :isLogin, access_token = :authHash, refresh_token = :servers WHERE id = :userId")
    abstract fun logoutCurrentUser(isLogin: Boolean, authHash: String, servers: String, userId: Long)

    /**
     * Keyed by id, so only the row with userId changes.
     */
    @Query("UPDATE users SET selected_service_server_id = :serviceServerId WHERE id = :userId")
    abstract fun setSelectedServiceServerIdForCurrentUser(serviceServerId: Long, userId: Long)

    /**
     * Passing false writes the server id into every logged-out row.
     */
    @Query("UPDATE users SET selected_service_server_id = :serviceServerId WHERE is_logged_in = :isLoggedIn")
    abstract fun setSelectedServiceServerIdForLoggedInUser(serviceServerId: Long, isLoggedIn: Boolean)

    @Query("UPDATE users SET services_last_synced_at = :syncedTime WHERE is_logged_in = :isLoggedIn")
    abstract fun updateServiceLastSyncedAtForLoggedInUser(syncedTime: Long, isLoggedIn: Boolean)
}
