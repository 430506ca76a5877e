/*
 * Describes one service row; only isSelected can change after construction.
 */
package com.dallero.personalvpn.model.recycleritems

data class ServiceRecyclerItemModel(val index: Int, val dbId: Long, val serverId: Long, val userId: Long, val displayName: String, val username: String, val expirationDate: String, var isSelected: Boolean)
