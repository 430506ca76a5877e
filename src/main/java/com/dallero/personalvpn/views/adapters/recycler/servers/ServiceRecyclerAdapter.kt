/*
 * Keeps an ordered list of service items for a RecyclerView. Adds, removals and selection changes
 * send per-row notices, so only the affected rows redraw; setServiceList instead redraws all rows.
 * setSelectedServerIcon keeps at most one item flagged as selected by clearing the earlier flag
 * first. Row taps look up the holder's position at click time and pass the item found there to the
 * listener.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallero.personalvpn.R
import com.dallero.personalvpn.model.recycleritems.ServiceRecyclerItemModel
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.ServiceViewHolder

import timber.log.Timber

class ServiceRecyclerAdapter(
        private val listItemSelectListener: OnListItemSelectListener)
    : RecyclerView.Adapter<ServiceViewHolder>() {

    private var _serviceList = mutableListOf<ServiceRecyclerItemModel>()

    fun addServiceItem(serviceRecyclerItemModel: ServiceRecyclerItemModel) {
        _serviceList.add(serviceRecyclerItemModel)
        // indexOf returns the first equal item. If an equal item is already in the list, the
        // notice names that earlier row and not the new last row. For example, adding an item
        // equal to row 0 of [A, B] reports index 0.
        val index = _serviceList.indexOf(serviceRecyclerItemModel)
        Timber.d("Inserted index: $index, Item: $serviceRecyclerItemModel")
        notifyItemInserted(index)
    }

    override fun getItemCount(): Int {
        return _serviceList.size
    }

    /**
     * Returns the selected item's own index field, not its place in the list. It gives 0 when
     * nothing is selected or the list is empty.
     */
    fun getSelectedServiceIndex(): Int {
        return _serviceList.find { it.isSelected }?.index ?: 0
    }

    fun removeAll() {
        // The size is taken before clear so the removal notice covers every row that was dropped.
        // An empty list sends a range of 0.
        val size = _serviceList.size
        _serviceList.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun removeServiceItem(serviceRecyclerItemModel: ServiceRecyclerItemModel) {
        // Items are matched by serverId. first() throws NoSuchElementException when no item has
        // that serverId.
        val serviceRecyclerItemToRemove = _serviceList.filter {
            it.serverId == serviceRecyclerItemModel.serverId
        }.first()
        val position = _serviceList.indexOf(serviceRecyclerItemToRemove)
        _serviceList.removeAt(position)
        Timber.d("Removable service: Server Id: ${serviceRecyclerItemToRemove.serverId} " +
                "Index: ${serviceRecyclerItemToRemove.index}")

        // Uses the item's place in the list as the row position, not its stored index field.
        notifyItemRemoved(position)
    }

    /**
     * index must be a valid list position, or an IndexOutOfBoundsException is thrown. For example,
     * with row 2 selected, calling this with 5 clears and redraws row 2, then flags and redraws
     * row 5.
     */
    fun setSelectedServerIcon(index: Int) {
        val previous = _serviceList.indexOfFirst { it.isSelected }
        if (previous >= 0) {
            _serviceList[previous].isSelected = false
            notifyItemChanged(previous)
        }
        _serviceList[index].isSelected = true
        notifyItemChanged(index)
    }

    fun setServiceList(serviceRecyclerItemModelList: MutableList<ServiceRecyclerItemModel>) {
        _serviceList.clear()
        serviceRecyclerItemModelList.forEach {
            _serviceList.add(it)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.recycler_item_service,
                parent,
                false)

        return ServiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val item = _serviceList[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, so rows inserted or removed since bind
            // do not send the wrong item. NO_POSITION means the holder is no longer in the list,
            // and the tap is ignored.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listItemSelectListener.onListItemSelect(_serviceList[currentPosition], currentPosition)
            }
        }
    }
}
