/*
 * Declares the recent_connections DAO, which uses only the base DAO operations.
 */
package com.dallero.personalvpn.data.daos

import androidx.room.Dao
import com.dallero.personalvpn.model.database.RecentConnectionsEntityModel

@Dao
abstract class RecentConnectionsEntityDao : BaseDao<RecentConnectionsEntityModel>()
