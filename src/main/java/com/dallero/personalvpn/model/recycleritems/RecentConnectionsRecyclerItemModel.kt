/*
 * Carries a recent-connection row that Room fills from its persisted columns. The @Ignore fields
 * id, isSelected and isConnected hold list-only state that Room does not map.
 */
package com.dallero.personalvpn.model.recycleritems

import androidx.room.Ignore

/**
 * countryCode and ctrId are nullable, so a row may lack either value.
 */
data class RecentConnectionsRecyclerItemModel(
    var popId: Long,
    var popName: String,
    var isFavorite: Boolean,
    var countryCode: String?,
    var ctrId: Long?,
    var ordering: Int,
    @Ignore
    override var id: Long = 0,
    @Ignore
    var isSelected: Boolean = false,
    @Ignore
    var isConnected: Boolean = false
) : BaseRecyclerItemModel {
    // Constructor for the persisted columns only; ignored fields keep their defaults.
    constructor(
        popId: Long,
        popName: String,
        isFavorite: Boolean,
        countryCode: String?,
        ctrId: Long?,
        ordering: Int
    ) : this(popId, popName, isFavorite, countryCode, ctrId, ordering, 0L, false, false)
}
