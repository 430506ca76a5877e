/*
 * Called with the favourite whose star was tapped in FavoriteRecyclerAdapter.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers.listeners

import com.dallero.personalvpn.model.common.FavoriteItemModel

interface OnFavoriteItemUpdateListener {
    fun onFavoriteUpdate(favoriteItem: FavoriteItemModel)
}
