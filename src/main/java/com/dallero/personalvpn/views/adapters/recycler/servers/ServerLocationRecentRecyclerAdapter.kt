/*
 * Shows recent connection entries in a RecyclerView and passes row taps and disconnect taps to the
 * listener given at construction. setItems replaces the whole list and redraws every row. Each
 * bind shows the item at that position through the holder and attaches both click handlers, which
 * forward the holder's recentItem and the bound position to the listener.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallero.personalvpn.R
import com.dallero.personalvpn.model.recycleritems.RecentConnectionsRecyclerItemModel
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.RecentConnectionsViewHolder

import timber.log.Timber

class ServerLocationRecentRecyclerAdapter(
        private val listItemSelectListener: OnListItemSelectListener)
    : RecyclerView.Adapter<RecentConnectionsViewHolder>() {

    /**
     * The adapter owns this list. setItems copies entries into it, so later changes to the
     * caller's list stay hidden until setItems is called again.
     */
    private var _locationList: MutableList<RecentConnectionsRecyclerItemModel> = mutableListOf()

    override fun getItemCount(): Int {
        return _locationList.size
    }

    fun setItems(locationsList: MutableList<RecentConnectionsRecyclerItemModel>) {
        // Clearing before addAll makes this a full replace, not an append. notifyDataSetChanged
        // then rebinds every visible row.
        _locationList.clear()
        _locationList.addAll(locationsList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentConnectionsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_recycler_item_recent, parent,
                false)
        return RecentConnectionsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecentConnectionsViewHolder, position: Int) {
        val item = _locationList[position]
        holder.bind(item)

        // Handlers are set again on every bind because holders are recycled. This points a reused
        // row at its new item instead of the one it showed before.
        holder.itemView.setOnClickListener {
            onServerLocationItemClicked(holder, position)
        }
        holder.disconnectTextView.setOnClickListener {
            onDisconnectClicked(holder, position)
        }
    }

    private fun onDisconnectClicked(holder: RecentConnectionsViewHolder, position: Int) {
        Timber.d("onDisconnect click")
        // The tapped row's item and position go to the disconnect callback, not to
        // onListItemSelect.
        listItemSelectListener.onDisconnectItemSelect(holder.recentItem, position)
    }

    private fun onServerLocationItemClicked(holder: RecentConnectionsViewHolder, position: Int) {
        updateConnectionInformation(holder.recentItem, position)
    }

    /**
     * Forwards the item and position unchanged to onListItemSelect.
     */
    private fun updateConnectionInformation(recentRecyclerItemModel: RecentConnectionsRecyclerItemModel,
                                            position: Int) {
        listItemSelectListener.onListItemSelect(recentRecyclerItemModel, position)
    }
}
