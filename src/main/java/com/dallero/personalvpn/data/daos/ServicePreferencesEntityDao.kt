/*
 * Reads and edits per-service preference rows through Room. Each update rewrites one column on
 * every row with the given service_id, and changes nothing if no row matches. The lookups join
 * preferences to the service whose server_id equals a user's selected_service_server_id. One
 * returns the row once; the other returns LiveData that Room re-runs when the joined tables
 * change.
 */
package com.dallero.personalvpn.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel

@Dao
abstract class ServicePreferencesEntityDao : BaseDao<ServicePreferenceEntityModel>() {
    @Query("UPDATE service_preferences SET port_id = :portId WHERE service_id = :serviceId")
    abstract fun updatePortIdByServiceId(serviceId: Long, portId: Long)

    @Query("UPDATE service_preferences SET wireguard_mtu = :mtuValue WHERE service_id = :serviceId")
    abstract fun updateMtuByServiceId(serviceId: Long, mtuValue: Long)

    /**
     * With LIMIT 1 and no ORDER BY, which row comes back is not fixed when several users or rows
     * match; no match gives null.
     */
    @Query("SELECT service_preferences.* FROM service_preferences JOIN services services ON service_preferences.service_id = services.id JOIN users users ON services.server_id = users.selected_service_server_id WHERE users.is_logged_in = :isLoggedIn LIMIT 1;")
    abstract fun getSelectedServicePreferencesForLoggedInUser(isLoggedIn: Boolean): ServicePreferenceEntityModel?

    @Query("SELECT service_preferences.* FROM service_preferences JOIN services services ON service_preferences.service_id = services.id JOIN users users ON services.server_id = users.selected_service_server_id WHERE users.is_logged_in = :isLoggedIn LIMIT 1;")
    abstract fun getSelectedServicePreferencesLiveForLoggedInUserData(isLoggedIn: Boolean): LiveData<ServicePreferenceEntityModel>
}
