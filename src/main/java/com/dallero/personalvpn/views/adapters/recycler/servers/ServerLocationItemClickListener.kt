/*
 * Callback for a click on a row, given the clicked view and its position.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers

import android.view.View

interface ServerLocationItemClickListener {
    fun onItemClick(view: View, position: Int)
}
