/*
 * Holds one search list row; every field is a var, so the flags can be changed in place.
 */
package com.dallero.personalvpn.model.recycleritems

/**
 * Data class equality compares every field, the flags included.
 */
data class SearchRecyclerItemModel(
    override var id: Long,
    var dbId: Long,
    var title: String = "",
    var isFavorite: Boolean = false,
    var isSelected: Boolean = false,
    var isConnected: Boolean = false,
    var isVisible: Boolean = false,
    var countryCode: String = "",
    var ctrId: Long
): BaseRecyclerItemModel
