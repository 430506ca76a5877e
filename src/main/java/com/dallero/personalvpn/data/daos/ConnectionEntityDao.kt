package com.dallero.personalvpn.data.daos

import androidx.room.Dao
import com.dallero.personalvpn.model.database.ConnectionEntityModel

@Dao
abstract class ConnectionEntityDao : BaseDao<ConnectionEntityModel>()
