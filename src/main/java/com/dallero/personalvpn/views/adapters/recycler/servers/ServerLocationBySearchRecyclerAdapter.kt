/*
 * Shows search results as a flat RecyclerView list whose contents can be swapped for a filtered
 * subset. The constructor copies the given items into adapterSearchDataList, which every other
 * method reads. filterSearchItemList replaces that list and redraws everything. Each bound row
 * sends a tap to onListItemSelect and a tap on its disconnect text to onDisconnectItemSelect, both
 * on the supplied listener.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallero.personalvpn.R
import com.dallero.personalvpn.model.recycleritems.SearchRecyclerItemModel
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.SearchViewHolder

import timber.log.Timber

class ServerLocationBySearchRecyclerAdapter(private val searchItemList:List<SearchRecyclerItemModel>,
                           private val listItemSelectListener: OnListItemSelectListener)
    : RecyclerView.Adapter<SearchViewHolder>() {
    private var searchRecyclerItemList: List<SearchRecyclerItemModel>
    //complete list
    private var adapterSearchDataList: MutableList<SearchRecyclerItemModel> = mutableListOf()
    /**
     * Items are copied into a separate mutable list, so later filtering clears only this copy and
     * not the caller's list.
     */
    init {
        searchRecyclerItemList = searchItemList
        for (item in searchItemList) {
            adapterSearchDataList.add(item)
        }
    }
    private val mItemClickListener = object : ServerLocationItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            Timber.d("Clicked server location item position: $position, Item: ${adapterSearchDataList[position]}")
        }
    }
    /**
     * Replaces all shown rows with the filtered items and redraws the whole list; an empty filter
     * result leaves no rows.
     */
    fun filterSearchItemList(filteredPopList: List<SearchRecyclerItemModel>) {
        this.adapterSearchDataList.clear()
        for(item in filteredPopList){
            adapterSearchDataList.add(item)
        }
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return adapterSearchDataList.size
    }
    /**
     * Both click listeners are set again on every bind. Each reports the holder's current
     * searchItem together with the position captured at bind time.
     */
    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val searchRecyclerItemModel :SearchRecyclerItemModel = adapterSearchDataList[position]
        holder.bind(searchRecyclerItemModel)
        holder.itemView.setOnClickListener (View.OnClickListener {
            onServerLocationItemClicked(holder, position)
        })

        holder.disconnectTextView.setOnClickListener (View.OnClickListener {
            onDisconnectClicked(holder, position)
        })
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_recycler_item_search, parent, false)
        val viewHolder = SearchViewHolder(itemView)
        return viewHolder
    }
    /**
     * Forwards the row's item and position to the listener's disconnect handler; nothing in this
     * adapter changes.
     */
    private fun onDisconnectClicked(holder: SearchViewHolder, position: Int) {
        Timber.d("onDisconnect click")
        listItemSelectListener.onDisconnectItemSelect(
            holder.searchItem,
            position
        )
    }
    private fun onServerLocationItemClicked(holder: SearchViewHolder, position: Int) {
        updateConnectionInformation(
            holder.searchItem,
            position
        )
    }
        private fun updateConnectionInformation(searchRecyclerItemModel: SearchRecyclerItemModel, position: Int) {
        listItemSelectListener.onListItemSelect(searchRecyclerItemModel, position)
    }


}
