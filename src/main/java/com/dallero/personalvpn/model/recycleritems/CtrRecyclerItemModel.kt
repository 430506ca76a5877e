/*
 * Data holder for one list item carrying a title, flag text, selection state and a mutable nested
 * list of pop items.
 */
package com.dallero.personalvpn.model.recycleritems

data class CtrRecyclerItemModel(
    override var id: Long,
    var dbId: Long,
    var title: String = "",
    var countryFlag: String = "",
    var isSelected: Boolean = false,
    var popRecyclerItemList: MutableList<PopRecyclerItemModel>,
) : BaseRecyclerItemModel
