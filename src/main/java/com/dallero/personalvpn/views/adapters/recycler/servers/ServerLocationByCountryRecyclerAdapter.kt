/*
 * Shows server locations as an expandable list: each country row can be expanded so that its
 * location rows appear directly beneath it. The rows live in one flat list that starts with the
 * countries in the given order; a click on a country removes the pop rows of the previously
 * expanded country and inserts the clicked country's pops. View type, view holder and binding are
 * all chosen by the class of each row object. Clicks on pop rows and their favorite and disconnect
 * controls go to the two listeners, and updateFavoriteItem clears a favorite flag that was changed
 * elsewhere.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.R
import com.dallero.personalvpn.model.common.FavoriteItemModel
import com.dallero.personalvpn.model.recycleritems.CtrRecyclerItemModel
import com.dallero.personalvpn.model.recycleritems.PopRecyclerItemModel
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnFavoritePopUpdateListener
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.BaseViewHolder
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.CtrViewHolder
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.PopViewHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import timber.log.Timber

class ServerLocationByCountryRecyclerAdapter(
    private val ctrList: List<CtrRecyclerItemModel>,
    private val listItemSelectListener: OnListItemSelectListener
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private val parentJob: CompletableJob = Job()
    /**
     * Built from the getter below, so it runs on Dispatchers.Default under parentJob; parentJob is
     * declared first so it is set before this line reads it.
     */
    private val scope = CoroutineScope(this.coroutineContext)
    /**
     * Holds countries and, after the selected country, its pop rows; positions in this list are
     * the adapter positions used by every notify call.
     */
    private val adapterDataList: MutableList<Any> = mutableListOf()

    init {
        for (ctr in ctrList) {
            adapterDataList.add(ctr)
        }
    }

    /**
     * Source of the pop rows inserted on expansion; updateCtrList replaces it without rebuilding
     * the visible rows.
     */
    private var ctrRecyclerItemList: List<CtrRecyclerItemModel> = ctrList

    /**
     * Adapter position of the expanded country, or -1 when none is expanded.
     */
    var selectedCtrItemPosition = -1
    private val mItemClickListener = object : ServerLocationItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            // Logs the position and the row object at that position in adapterDataList.
            Timber.d("Clicked server location item position: $position, Item: ${adapterDataList[position]}")
        }
    }

    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default

    /**
     * Must be set before any favorite icon is clicked; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onFavoritePopUpdateListener: OnFavoritePopUpdateListener


    /**
     * Chooses the view type from the class of the row object; any other class throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (adapterDataList[position]) {
            is CtrRecyclerItemModel -> TYPE_CTR
            is PopRecyclerItemModel -> TYPE_POP
            else -> throw IllegalArgumentException("Invalid type of data in row: ${position}!")
        }
    }

    /**
     * Inflates without attaching to the parent, as RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            TYPE_POP -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.fragment_recycler_item_pop, parent, false)
                PopViewHolder(view)
            }
            TYPE_CTR -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.fragment_recycler_item_ctr, parent, false)
                CtrViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type!")
        }
    }

    override fun getItemCount(): Int {
        return adapterDataList.size
    }

    /**
     * Pop rows also get favorite and disconnect click handlers; every row gets a row click handler
     * that carries the position it was bound at.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val data = adapterDataList[position]

        // Load data for different data types
        when (holder) {
            is CtrViewHolder -> holder.bind(data as CtrRecyclerItemModel)
            is PopViewHolder -> {
                holder.bind(data as PopRecyclerItemModel)

                // Listen for favorite item icon click
                holder.favoriteImageview.setOnClickListener {
                    updateFavorite(holder, position)
                }

                holder.disconnectTextView.setOnClickListener {
                    onDisconnectClicked(holder, position)
                }
            }
            else -> throw IllegalArgumentException("Invalid binding in row: ${position}!")
        }
        holder.itemView.setOnClickListener {
            onServerLocationItemClicked(holder, position)
        }
    }

    fun updateCtrList(ctrList: List<CtrRecyclerItemModel>) {
        ctrRecyclerItemList = ctrList
    }

    /**
     * Tells the listener about the current favorite state before flipping it, then redraws the row
     * so the icon follows the new flag.
     */
    fun updateFavorite(holder: PopViewHolder, position: Int) {
        val popItem = holder.popItem
        val isAlreadyFavorite = popItem.isFavorite

        if (isAlreadyFavorite) {
            onFavoritePopUpdateListener.onRemoveFavorite(popItem)
            holder.popItem.isFavorite = false
        } else if (!isAlreadyFavorite) {
            onFavoritePopUpdateListener.onAddNewFavorite(popItem)
            holder.popItem.isFavorite = true
        }
        notifyItemChanged(position)
    }

    /**
     * Only ever clears the flag. Pops in ctrRecyclerItemList are updated so that a later expansion
     * shows the cleared state, and the rows currently visible are updated and redrawn.
     */
    fun updateFavoriteItem(favoriteItemModel: FavoriteItemModel) {
        // Update the ctr and its pop item models in collection
        for (ctr in ctrRecyclerItemList) {
            for (pop in ctr.popRecyclerItemList) {
                if (pop.dbId == favoriteItemModel.dbId) {
                    pop.isFavorite = false
                }
            }
        }

        adapterDataList.forEachIndexed { index, adapterItem ->
            if (adapterItem is PopRecyclerItemModel) {
                if (adapterItem.dbId == favoriteItemModel.dbId) {
                    adapterItem.isFavorite = false
                    notifyItemChanged(index)
                }
            }
        }
    }

    private fun onDisconnectClicked(holder: PopViewHolder, position: Int) {
        Timber.d("onDisconnect click")
        listItemSelectListener.onDisconnectItemSelect(holder.popItem, position)
    }

    /**
     * For example, with no country expanded, a click on country 2 that has three pops inserts them
     * at positions 3, 4 and 5 and sets the selection to 2. A later click on country 0 first
     * removes those three rows, then inserts country 0's pops from position 1 onward.
     */
    private fun onServerLocationItemClicked(holder: BaseViewHolder<*>, position: Int) {
        if (holder is CtrViewHolder) {
            // Collapse previously expanded position
            if (selectedCtrItemPosition != -1) {
                // Collapse previously expanded country item
                val expandedCountryItem =
                    adapterDataList[selectedCtrItemPosition] as CtrRecyclerItemModel
                expandedCountryItem.isSelected = false

                // Get pop item index and remove them from adapter list
                val adapterPosition = selectedCtrItemPosition + 1
                // The index stays fixed because each removal shifts the next row down into it; the
                // loop stops at the next country or at the end of the list.
                while (adapterPosition < adapterDataList.size &&
                    adapterDataList[adapterPosition] is PopRecyclerItemModel
                ) {
                    adapterDataList.removeAt(adapterPosition)
                    notifyItemRemoved(adapterPosition)
                }
            } else {
                Timber.d("No country item to collapse.")
            }
            notifyItemChanged(selectedCtrItemPosition)

            // Add pop items to the adapter item list
            val clickedCountryItemPosition = holder.ctrItem.id.toInt()

            // Clicking the expanded country again only collapses it and leaves the selection at
            // -1.
            if (selectedCtrItemPosition != clickedCountryItemPosition) {
                // Mark country item as selected
                holder.ctrItem.isSelected = true

                // Get the country item model
                val clickedItemModel = ctrRecyclerItemList[clickedCountryItemPosition]

                // Add the pop items for that country
                var adapterPosition = clickedCountryItemPosition + 1
                for (item: PopRecyclerItemModel in clickedItemModel.popRecyclerItemList) {
                    adapterDataList.add(adapterPosition, item)
                    notifyItemInserted(adapterPosition)
                    adapterPosition++
                }
                selectedCtrItemPosition = clickedCountryItemPosition
            } else {
                holder.ctrItem.isSelected = false
                selectedCtrItemPosition = -1
            }
            notifyItemChanged(selectedCtrItemPosition)
        } else if (holder is PopViewHolder) {
            // A click on a pop row passes the pop and its bound position to the select listener.
            updateConnectionInformation(holder.popItem, position)
        } else {
            Timber.d("Invalid holder type: $position")
        }
    }

    private fun updateConnectionInformation(popRecyclerItemModel: PopRecyclerItemModel, position: Int) {
        listItemSelectListener.onListItemSelect(popRecyclerItemModel, position)
    }

    companion object {
        /**
         * Any distinct values work here, as they are only compared within this adapter.
         */
        private const val TYPE_POP = 2
        private const val TYPE_CTR = 1
    }
}
