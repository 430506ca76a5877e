/*
 * Room entity for the "vpns" table, storing version, build, creator and type columns. Its region
 * list is kept only in memory and is filled when the entity is built from the parsed XML model.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.dallero.personalvpn.model.xml.VpnXmlModel

@Entity(tableName = "vpns")
data class VpnEntityModel (
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "id")
	var id: Long,
	@ColumnInfo(name = "ver")
	var ver: String?,
	@ColumnInfo(name = "bld")
	var bld: String?,
	@ColumnInfo(name = "creator")
	var creator: String?,
	@ColumnInfo(name = "vpn_type")
	var vpnType: String? = "normal"
){
	/**
	 * Id 0 lets Room's autoGenerate assign a fresh key on insert; vpnType here is "", not
	 * "normal".
	 */
	constructor() : this(0, "0", "", "", "")
	/**
	 * vpnType falls back to its "normal" default, and each XML region becomes a RgnEntityModel.
	 */
	constructor(vpnXmlModel: VpnXmlModel) : this(0, vpnXmlModel.ver, vpnXmlModel.bld, vpnXmlModel.creator){
		for (rgn in vpnXmlModel.rgnList){
			val rgnEntity = RgnEntityModel(rgn)
			rgnList.add(rgnEntity)
		}
	}

	/**
	 * Room skips this field, so entities loaded from the database start with an empty list.
	 */
	@Ignore
	var rgnList: MutableList<RgnEntityModel> = mutableListOf()
}
