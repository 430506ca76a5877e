/*
 * Holds the recycler state of one pop row: its title, its favorite, selected and connected flags
 * and its owning ctrId. It can also be built from a custom gateway item.
 */
package com.dallero.personalvpn.model.recycleritems

data class PopRecyclerItemModel(
    override var id: Long,
    var dbId: Long,
    var title: String = "",
    var isFavorite: Boolean = false,
    var isSelected: Boolean = false,
    var isConnected: Boolean = false,
    var ctrId: Long,
    var serviceId: Long = 0
) : BaseRecyclerItemModel {
    /**
     * Copies the gateway's popId into dbId and its name into title; isConnected is not copied, so
     * it starts false.
     */
    constructor(customGatewayRecyclerItemModel: CustomGatewayRecyclerItemModel)
            : this(
        id = customGatewayRecyclerItemModel.id,
        dbId = customGatewayRecyclerItemModel.popId,
        title = customGatewayRecyclerItemModel.name,
        isFavorite = customGatewayRecyclerItemModel.isFavorite,
        isSelected = customGatewayRecyclerItemModel.isSelected,
        ctrId = customGatewayRecyclerItemModel.ctrId,
        serviceId = customGatewayRecyclerItemModel.serviceId
    )
}
