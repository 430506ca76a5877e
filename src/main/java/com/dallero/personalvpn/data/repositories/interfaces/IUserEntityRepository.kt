/*
 * Contract for user rows: lookup by login state or account number, the selected service's server
 * id, logout, sync time, and upsert.
 */
package com.dallero.personalvpn.data.repositories.interfaces

import com.dallero.personalvpn.model.database.UserEntityModel

interface IUserEntityRepository {
    fun getLoggedInUser(): UserEntityModel?
    fun getSelectedServiceServerIdByAccountNo(accountNo: String): Long
    fun getUserByAccountNo(accountNo: String): UserEntityModel?
    fun logoutCurrentUser(userId: Long)
    /**
     * Unlike the next method, this names the user explicitly.
     */
    fun setSelectedServiceServerIdForCurrentUser(serviceServerId: Long, userId: Long)
    fun setSelectedServiceServerIdForLoggedInUser(serviceServerId: Long)
    fun updateServiceLastSyncedAtForLoggedInUser(syncedTime: Long)
    fun upsertUser(userEntityModel: UserEntityModel): Long
}
