/*
 * The item is typed Any, so a receiver must check which model class it got.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers.listeners

interface OnListItemSelectListener {
    fun onListItemSelect(item: Any, position: Int)
    fun onDisconnectItemSelect(item: Any, position: Int)
}
