/*
 * Room queries over services. Most are scoped by a join to users rows with is_logged_in = 1.
 * ServiceStatus values are compared as stored status values. Two single-column updates address a
 * service by its id, not its server_id.
 */
package com.dallero.personalvpn.data.daos

import androidx.room.Dao
import androidx.room.Query
import com.dallero.personalvpn.model.database.ServiceEntityModel
import com.dallero.personalvpn.model.enums.ServiceStatus

/**
 * The selected service is the one whose server_id the logged-in user holds.
 */
@Dao
abstract class ServiceEntityDao : BaseDao<ServiceEntityModel>() {
    /**
     * Counts the services with the status across every user flagged logged in. If several users
     * carry the flag, their counts add up.
     */
    @Query("SELECT COUNT(services.id) FROM services JOIN users ON services.user_id = users.id WHERE users.is_logged_in = 1 AND services.status = :serviceStatus")
    abstract fun getActiveServiceCountByServiceStatusForLoggedInUser(serviceStatus: ServiceStatus): Int

    /**
     * Returns the same rows that the count above counts.
     */
    @Query("SELECT services.* FROM services JOIN users ON services.user_id = users.id WHERE users.is_logged_in = 1 AND services.status = :serviceStatus")
    abstract fun getServiceListByServiceStatusForLoggedInUser(serviceStatus: ServiceStatus): List<ServiceEntityModel>

    /**
     * Filters by the given user id and ignores the login flag. Any status passed in is used as the
     * filter.
     */
    @Query("SELECT * FROM services WHERE user_id = :userId AND status = :serviceStatus")
    abstract fun getActiveServicesByUserId(userId: Long, serviceStatus: ServiceStatus): List<ServiceEntityModel>

    /**
     * Joins server_id to users.selected_service_server_id, not to user_id. LIMIT 1 keeps one match
     * when several exist, and null comes back when none does.
     */
    @Query("SELECT services.* FROM services JOIN users ON services.server_id = users.selected_service_server_id WHERE users.is_logged_in = 1 LIMIT 1")
    abstract fun getSelectedServiceForLoggedInUser(): ServiceEntityModel?

    @Query("SELECT services.password FROM services JOIN users ON services.server_id = users.selected_service_server_id WHERE users.is_logged_in = 1 LIMIT 1")
    abstract fun getSelectedServicePasswordForLoggedInUser(): String?

    /**
     * Returns null when no service has the server id.
     */
    @Query("SELECT * FROM services WHERE server_id = :serverId LIMIT 1")
    abstract fun getServiceByServerId(serverId: Long): ServiceEntityModel?

    @Query("SELECT * FROM services WHERE user_id = :userId")
    abstract fun getServicesByUserId(userId: Long): List<ServiceEntityModel>

    /**
     * Counts every service of a logged-in user, whatever its status, because no status parameter
     * is taken.
     */
    @Query("SELECT COUNT(services.id) FROM services JOIN users ON services.user_id = users.id WHERE users.is_logged_in = 1")
    abstract fun getTotalServiceCountByServiceStatusForLoggedInUser(): Int

    /**
     * The user's services whose server id is not in activeServerIds.
     */
    @Query("SELECT * FROM services WHERE server_id NOT IN (:activeServerIds) AND user_id = :userId")
    abstract fun getExcludedServicesForUser(activeServerIds: List<Long>, userId: Long): List<ServiceEntityModel>

    /**
     * Changes one row by primary key id. An absent id changes nothing and raises no error.
     */
    @Query("UPDATE services SET status = :serviceStatus WHERE id = :serviceId")
    abstract fun updateServiceStatusByServiceId(serviceStatus: ServiceStatus, serviceId: Long)

    /**
     * Overwrites the password of the row with this id, not the row with this server_id.
     */
    @Query("UPDATE services SET password = :password WHERE id = :serviceId")
    abstract fun updateSelectedServicePassword(password: String, serviceId: Long)
}
