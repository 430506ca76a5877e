package com.dallero.personalvpn.data.repositories

import androidx.collection.ArraySet
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.daos.ServiceEntityDao
import com.dallero.personalvpn.data.repositories.interfaces.IServiceEntityRepository
import com.dallero.personalvpn.model.database.ServiceEntityModel
import com.dallero.personalvpn.model.enums.ServiceStatus
import timber.log.Timber

class ServiceEntityRepository(database: PersonalVpnRoomDatabase) : IServiceEntityRepository {
    private val serviceEntityDao = database.serviceLocationEntityDao()

    /**
     * Returns the count of all active services for the logged in user.
     *
     * @see ServiceStatus.ACTIVE
     */
    override fun getActiveServiceCountByServiceStatusForLoggedInUser() =
        serviceEntityDao.getActiveServiceCountByServiceStatusForLoggedInUser(ServiceStatus.ACTIVE)
    /**
     * Returns a list of all active services for the logged in user.
     *
     * @see ServiceStatus.ACTIVE
     */
    override fun getActiveServiceListByServiceStatusForLoggedInUser() =
        serviceEntityDao.getServiceListByServiceStatusForLoggedInUser(ServiceStatus.ACTIVE)
    /**
     * Returns a list of all active services for the user.
     *
     * @see ServiceStatus.ACTIVE
     */
    override fun getActiveServicesByUserId(userId: Long): List<ServiceEntityModel> =
        serviceEntityDao.getActiveServicesByUserId(userId, ServiceStatus.ACTIVE)
    /**
     * Returns the selected service for the logged in user.
     *
     * @see getSelectedServiceForLoggedInUser() from ServiceEntityDao
     */
    override fun getSelectedServiceForLoggedInUser() =
        serviceEntityDao.getSelectedServiceForLoggedInUser()
    /**
     * Returns the selected service's password.
     * If a service is not selected, then an empty string will be returned instead of null
     *
     * @see getSelectedServicePasswordForLoggedInUser() from ServiceEntityDao
     */
    override fun getSelectedServicePasswordForLoggedInUser() =
        serviceEntityDao.getSelectedServicePasswordForLoggedInUser() ?: ""
    /**
     * Returns the service by using the ServerId
     */
    override fun getServicesByServerId(serverId: Long): ServiceEntityModel? =
        serviceEntityDao.getServiceByServerId(serverId)
    /**
     * Returns the services by using the UserId
     */
    override fun getServicesByUserId(userId: Long): List<ServiceEntityModel> =
        serviceEntityDao.getServicesByUserId(userId)
    /**
     * Returns the count of all services for the logged in user.
     */
    override fun getTotalServiceCountByServiceStatusForLoggedInUser() =
        serviceEntityDao.getTotalServiceCountByServiceStatusForLoggedInUser()
    /**
     * Accepts an ArraySet<Long> of the server ids of the active services.
     * Services of the user that are not in the set are marked as expired.
     */
    override fun updateExcludedServiceForUser(activeServiceIdSet: ArraySet<Long>, userId: Long) {
        // Copies the ids into a plain list for the dao query; since the source is a set, the list
        // never holds the same id twice.
        val idList = ArrayList<Long>()
        activeServiceIdSet.forEach {
            idList.add(it)
        }
        val expiredServices = serviceEntityDao.getExcludedServicesForUser(idList, userId)
        // Every returned service is marked expired one row at a time, so each status change gets
        // its own update call and log line.
        expiredServices.forEach { service ->
            val serviceId = service.id ?: 0L
            if (serviceId != 0L) {
                Timber.d("Expired service: Id: ${serviceId}, Server id: ${service.serverId}")
                serviceEntityDao.updateServiceStatusByServiceId(ServiceStatus.EXPIRED, serviceId)
            }
        }
    }
    override fun updateSelectedServicePassword(updatedPassword: String, selectedServiceId: Long) {
        serviceEntityDao.updateSelectedServicePassword(updatedPassword, selectedServiceId)
    }

    /**
     * Updates the status of the service with the given service id.
     */
    fun updateServiceStatus(serviceStatus: ServiceStatus, serviceId: Long) {
        Timber.d("Updating service status: ${serviceStatus}, service id: ${serviceId}")
        serviceEntityDao.updateServiceStatusByServiceId(serviceStatus, serviceId)
    }
    /**
     * Returns the row id from the upsert.
     * If the dao returns -1, the service's own id is returned instead (0 if it has none).
     */
    override fun upsertService(service: ServiceEntityModel): Long {
        // A result of -1 means the dao reported no row id. The service's own id is returned
        // instead, so callers still get a usable id.
        var rowId = serviceEntityDao.upsert(service)
        if (rowId == -1L) {
            // Example: a result of -1 for a service with id 42 returns 42. With a null id the
            // result is 0.
            rowId = service.id ?: 0L
        }
        return rowId
    }
    /**
     * Unlike upsertService, the dao results are passed through unchanged, so a -1 for any item
     * reaches the caller as is.
     */
    override fun upsertServiceList(serviceList: List<ServiceEntityModel>): List<Long> =
        serviceEntityDao.upsert(serviceList)

}
