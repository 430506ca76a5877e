package com.dallero.personalvpn.model.recycleritems

/**
 * Every item the recycler adapters show carries the database id of its row.
 */
interface BaseRecyclerItemModel {
    var id: Long
}
