/*
 * Room entity for the connections table; a row links to services through service_id with no
 * cascade, so the foreign key keeps SQLite's default action and a services row still referenced
 * here blocks its own delete while foreign keys are enforced.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.dallero.personalvpn.model.enums.ConnectionState

/**
 * protocol holds a cmns.srvc value ('ipsec' or 'wg').
 */
@Entity(
    tableName = "connections",
    foreignKeys = [
        ForeignKey(
            entity = ServiceEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["service_id"]
        )
    ]
)
/**
 * pop_id and cmn_id carry no foreign key and default to 0.
 */
data class ConnectionEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "pop_id", defaultValue = "0")
    var popId: Long = 0,
    @ColumnInfo(name = "cmn_id", defaultValue = "0")
    var cmnId: Long = 0,
    @ColumnInfo(name = "protocol", defaultValue = "ipsec")
    var protocol: String = "ipsec",
    @ColumnInfo(name = "state", defaultValue = "disconnected")
    var state: ConnectionState = ConnectionState.DISCONNECTED,
    @ColumnInfo(name = "service_id")
    var serviceId: Long? = null
)
