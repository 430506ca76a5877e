/*
 * Callbacks for adding a pop row to the favourites or removing it, each given that row's model.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers.listeners

import com.dallero.personalvpn.model.recycleritems.PopRecyclerItemModel

interface OnFavoritePopUpdateListener {
    fun onAddNewFavorite(popRecyclerItemModel: PopRecyclerItemModel)
    fun onRemoveFavorite(popRecyclerItemModel: PopRecyclerItemModel)
}
