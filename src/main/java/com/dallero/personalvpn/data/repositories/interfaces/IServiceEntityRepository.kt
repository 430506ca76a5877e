/*
 * Contract for reading and writing services. Some calls act on the logged-in user, while others
 * take an explicit user or server id. Counts, lists, the selected service and its password are
 * read. Exclusions, the password and upserts are written.
 */
package com.dallero.personalvpn.data.repositories.interfaces

import androidx.collection.ArraySet
import com.dallero.personalvpn.model.database.ServiceEntityModel

interface IServiceEntityRepository {
    fun getActiveServiceCountByServiceStatusForLoggedInUser(): Int
    fun getActiveServiceListByServiceStatusForLoggedInUser(): List<ServiceEntityModel>
    fun getActiveServicesByUserId(userId: Long): List<ServiceEntityModel>
    fun getSelectedServiceForLoggedInUser(): ServiceEntityModel?
    fun getSelectedServicePasswordForLoggedInUser(): String
    /**
     * Looks up by server id and yields one service or null, not a list.
     */
    fun getServicesByServerId(serverId: Long): ServiceEntityModel?
    fun getServicesByUserId(userId: Long): List<ServiceEntityModel>
    fun getTotalServiceCountByServiceStatusForLoggedInUser(): Int
    fun updateExcludedServiceForUser(activeServiceIdSet: ArraySet<Long>, userId: Long)
    fun updateSelectedServicePassword(updatedPassword: String, selectedServiceId: Long)
    fun upsertService(service: ServiceEntityModel): Long
    fun upsertServiceList(serviceList: List<ServiceEntityModel>): List<Long>
}
