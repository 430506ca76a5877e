/*
 * Reads and writes common_preferences as a single row. The update queries have no WHERE clause, so
 * they change every row, and the reads take only the first row with LIMIT 1.
 */
package com.dallero.personalvpn.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dallero.personalvpn.model.database.PreferenceEntityModel

@Dao
abstract class PreferencesEntityDao : BaseDao<PreferenceEntityModel>() {
    @Query("UPDATE common_preferences SET rest_api_base_url = :restApiBaseUrl")
    abstract fun updateRestApiBaseUrl(restApiBaseUrl: String?)

    @Query("UPDATE common_preferences SET stealth_pass_last_modified_time = :stealthPassLastModifiedTime;")
    abstract fun updateStealthPassLastModifiedTime(stealthPassLastModifiedTime: String?)

    /**
     * All three columns are set in one statement, and a null argument writes NULL.
     */
    @Query("UPDATE common_preferences SET stealth_pass_begin_time = :beginTime, stealth_pass_end_time = :endTime, stealth_passphrase = :passphrase;")
    abstract fun updateActiveScrambleSuitKeyInformation(beginTime: String?, endTime: String?, passphrase: String?)

    /**
     * Returns null when the table is empty or the column holds NULL.
     */
    @Query("SELECT rest_api_base_url FROM common_preferences LIMIT 1")
    abstract fun getRestApiBaseUrl(): String?

    @Query("SELECT * FROM common_preferences LIMIT 1")
    abstract fun getPreferences(): PreferenceEntityModel?

    @Query("SELECT * FROM common_preferences LIMIT 1")
    abstract fun getPreferencesLiveData(): LiveData<PreferenceEntityModel>
}
