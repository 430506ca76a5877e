/*
 * Holds one region row: its ids, title, selection flag and the country items nested under it.
 */
package com.dallero.personalvpn.model.recycleritems

data class RgnRecyclerItemModel (
    override var id: Long,
    var dbId: Long,
    var title: String = "",
    var isSelected: Boolean = false,
    var ctrRecyclerItemList: List<CtrRecyclerItemModel>
) : BaseRecyclerItemModel
