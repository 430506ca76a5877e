/*
 * Room DAO for srvs rows, with only the inherited BaseDao operations.
 */
package com.dallero.personalvpn.data.daos

import androidx.room.Dao
import com.dallero.personalvpn.model.database.SrvEntityModel

@Dao
abstract class SrvEntityDao : BaseDao<SrvEntityModel>()
