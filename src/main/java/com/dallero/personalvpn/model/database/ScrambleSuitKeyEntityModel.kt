/*
 * Room entity for scramblesuit_keys: standalone rows with begin and end times kept as text and a
 * passphrase column exposed as key, all defaulting to empty strings.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scramblesuit_keys")
data class ScrambleSuitKeyEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "begin_time", defaultValue = "")
    var beginTime: String? = "",
    @ColumnInfo(name = "end_time", defaultValue = "")
    var endTime: String? = "",
    @ColumnInfo(name = "passphrase", defaultValue = "")
    var key: String? = ""
)
