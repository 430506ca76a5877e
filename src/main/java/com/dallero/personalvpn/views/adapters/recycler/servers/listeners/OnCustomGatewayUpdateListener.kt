/*
 * Receives edit and delete requests for a custom gateway row, after the adapter has closed the
 * swiped row.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers.listeners

import com.dallero.personalvpn.model.recycleritems.CustomGatewayRecyclerItemModel

interface OnCustomGatewayUpdateListener {
    fun onEditServerClick(customGateway: CustomGatewayRecyclerItemModel)
    fun onDeleteServerClick(customGateway: CustomGatewayRecyclerItemModel)
}
