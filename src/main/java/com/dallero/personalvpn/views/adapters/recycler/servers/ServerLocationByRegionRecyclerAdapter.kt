/*
 * Shows VPN server locations as one flat RecyclerView list of region, country and server rows.
 * Expanding a row inserts its children directly beneath it, and collapsing removes them.
 * adapterDataList is the shared state: getItemViewType maps each entry's class to view type 0, 1
 * or 2, onCreateViewHolder inflates the matching layout, and onBindViewHolder binds the row and
 * wires its clicks. A click first collapses the open country, and for region and Media rows also
 * the open region, then expands the clicked row unless it was already open;
 * selectedRgnItemPosition and selectedCtrItemPosition track the open rows. Server clicks go to the
 * selection listener, and favorite taps go to onFavoritePopUpdateListener, which is lateinit and
 * must be assigned before any favorite icon is tapped.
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
import com.dallero.personalvpn.model.recycleritems.RgnRecyclerItemModel
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnFavoritePopUpdateListener
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.BaseViewHolder
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.CtrViewHolder
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.PopViewHolder
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.RgnViewHolder

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import timber.log.Timber

/**
 * This recycler view adapter holds a list of three different kinds of items i.e.
 * 1. Region,
 * 2. Country
 * 3. Server
 * These all items are stored flat (i.e. one after other) and not nested.
 * The countries of the "Media Services" region are listed first, followed by the other regions.
 * Expanding an item inserts its children right below it, resembling the structure below:
 *
 * - Region 1
 *
 * -- Country 1
 *
 * --- Server 1
 *
 * --- Server 2
 *
 * -- Country 2
 *
 * --- Server 1
 *
 * --- Server 2
 *
 * - Region 2
 *
 * -- Country 1
 *
 * --- Server 1
 *
 * --- Server 2
 */

class ServerLocationByRegionRecyclerAdapter(
            private val rgnList: List<RgnRecyclerItemModel>,
            private val listItemSelectListener: OnListItemSelectListener)
    : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private var rgnRecyclerItemList: List<RgnRecyclerItemModel>
    //complete list
    private var adapterDataList: MutableList<Any> = mutableListOf()

    lateinit var onFavoritePopUpdateListener : OnFavoritePopUpdateListener

    /**
     * Adapter position of the expanded region row, or -1 when none is open; checkAndExpandRgnItem
     * sets it and collapseRgnItem resets it.
     */
    var selectedRgnItemPosition: Int = -1
    /**
     * Adapter position of the expanded country row, or -1 when none is open; a non-Media country's
     * position is computed from selectedRgnItemPosition, not from this field.
     */
    var selectedCtrItemPosition: Int = -1

    init {
        rgnRecyclerItemList = rgnList
        for (rgnItem in rgnRecyclerItemList) {// Regions
            // The Media Services region gets no row of its own; only its countries are shown,
            // added by the next loop.
            if(rgnItem.title=="Media Services") continue
            adapterDataList.add(rgnItem)
        }
        // Countries of the media services region are put on top of the list
        for (rgnItem in rgnRecyclerItemList) { // Regions
            if(rgnItem.title=="Media Services") {
                // Each country is inserted at 0, which reverses their order, and its id is set to
                // the position it ends at: for countries A, B, C, A gets id 2, B id 1 and C id 0,
                // giving C, B, A at rows 0, 1, 2.
                rgnItem.ctrRecyclerItemList.forEachIndexed { index, ctrRecyclerItemModel ->
                    ctrRecyclerItemModel.id = (rgnItem.ctrRecyclerItemList.size - 1 - index).toLong()
                    adapterDataList.add(0, ctrRecyclerItemModel)
                }
            }
        }

        rgnRecyclerItemList = rgnList
    }

    private val mItemClickListener = object : ServerLocationItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            Timber.d("Clicked server location item position: $position, Item: ${adapterDataList[position]}")
        }
    }

    private fun getCoroutineContext(): CoroutineContext {
        return parentJob + Dispatchers.Default
    }

    /**
     * The keys 0, 1 and 2 returned here are the same ones onCreateViewHolder switches on, so both
     * must change together; any other item class throws.
     */
    override fun getItemViewType(position: Int): Int {

        val adapterDataListItem: Any = adapterDataList[position]

        val viewType: Int = when (adapterDataListItem) {
            is RgnRecyclerItemModel -> {
                0
            }
            is CtrRecyclerItemModel -> {
                1
            }
            is PopRecyclerItemModel -> {
                2
            }
            else -> {
                throw IllegalArgumentException("Invalid type of data in row: $position!")
            }
        }

        return viewType

    }

    override fun getItemCount () : Int {
        return adapterDataList.size
    }

    /**
     * Replaces only rgnRecyclerItemList; adapterDataList and the rows on screen are left as they
     * are.
     */
    fun updateRgnList(ctrList :List<RgnRecyclerItemModel> ){
        rgnRecyclerItemList = ctrList
    }


    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val adapterDataListItem: Any = adapterDataList[position]
        val popRecyclerItemModel: PopRecyclerItemModel

        when (holder) {
            is RgnViewHolder -> {
                holder.bind(adapterDataListItem as RgnRecyclerItemModel)
            }
            is CtrViewHolder -> {
                holder.bind(adapterDataListItem as CtrRecyclerItemModel)
            }
            is PopViewHolder -> {
                popRecyclerItemModel = adapterDataListItem as PopRecyclerItemModel
                holder.bind(popRecyclerItemModel)

                // Uses holder.adapterPosition at tap time, so the row that is redrawn is the
                // holder's current one even after rows above it were inserted or removed.
                holder.favoriteImageview.setOnClickListener (View.OnClickListener {

                    updateFavorite (holder, holder.adapterPosition)
                })

            }
            else -> {
                throw IllegalArgumentException("Invalid binding in row: $position!")
            }
        }

        // Set again on every bind, replacing the listener from whatever item this holder showed
        // before; it passes the position captured at bind time.
        holder.itemView.setOnClickListener (View.OnClickListener {
            onServerLocationItemClicked(holder, position)
        })

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val itemView: View
        val viewHolder: BaseViewHolder<*>

        when (viewType) {
            0 -> {
                itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_recycler_item_rgn, parent, false)
                viewHolder = RgnViewHolder(itemView)
            }
            1 -> {
                itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_recycler_item_ctr, parent, false)
                viewHolder = CtrViewHolder(itemView)
            }
            2 -> {
                itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_recycler_item_pop, parent, false)
                viewHolder = PopViewHolder(itemView)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type!")
            }
        }

        return viewHolder
    }


    /** __Coroutine related life cycle methods__ */
    private val parentJob: CompletableJob = Job()
    /**
     * Property initializers run in declaration order, so parentJob must stay above this line;
     * getCoroutineContext combines it with Dispatchers.Default, so cancelling parentJob cancels
     * work started in this scope.
     */
    private val scope: CoroutineScope = CoroutineScope(getCoroutineContext())

    private fun onServerLocationItemClicked(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is RgnViewHolder -> {
                val selectedRgnItem = holder.rgnItem
                // Read before any collapse, because collapsing clears isSelected; it decides
                // whether this click expands the row or only closes it.
                val oldSelection = selectedRgnItem.isSelected
                // A region row's id is used directly as its adapter position for the expansion.
                val selectedRgnItemIndex = selectedRgnItem.id.toInt()
                // The open country is collapsed before the open region. The region collapse
                // removes exactly one row per country right after it, so any open server rows must
                // be gone first.
                if(selectedRgnItemPosition>= 0) {
                    collapseCtrItem(selectedCtrItemPosition)
                    collapseRgnItem(selectedRgnItemPosition)
                }
                else{
                    collapseCtrItem(selectedCtrItemPosition)
                    Timber.d("No region item to collapse.")
                }
                checkAndExpandRgnItem(oldSelection, selectedRgnItem, selectedRgnItemIndex)
            }

            is CtrViewHolder -> {
                val selectedCtrItem = holder.ctrItem
                val oldSelection = selectedCtrItem.isSelected

                // A non-Media country sits inside the open region, so its position is the region
                // position plus its id plus one: region at 3 and country id 2 gives row 6. A
                // country titled Media is a top-level row whose id is its position, so the open
                // region is closed too.
                if(selectedCtrItem.title!="Media") {
                    // expanding for country not for Media
                    val currentCtrIndex =
                        selectedRgnItemPosition + (holder.ctrItem.id).toInt() + 1
                    collapseCtrItem(selectedCtrItemPosition)
                    checkAndExpandCtrItem(oldSelection, selectedCtrItem, currentCtrIndex)
                }
                else{
                    val currentCtrIndex = (holder.ctrItem.id).toInt()
                    collapseCtrItem(selectedCtrItemPosition)
                    collapseRgnItem(selectedRgnItemPosition)
                    checkAndExpandCtrItem(oldSelection, selectedCtrItem, currentCtrIndex)
                }
            }

            is PopViewHolder -> {
                val popItem = holder.popItem
                Timber.d("Selected server: ${popItem.title}")

                updateConnectionInformation(
                    popItem,
                    position
                )

            }
            else -> {
                Timber.d("Invalid holder type: $position" )
            }
        }
    }
    private fun updateConnectionInformation(popRecyclerItemModel: PopRecyclerItemModel, position: Int) {
        listItemSelectListener.onListItemSelect(popRecyclerItemModel, position)
    }

    /**
     * Removes children by deleting the row right after the region once per country, because each
     * removal shifts the next child into that slot: a region at 4 with three countries loses
     * position 5 three times. Nothing happens while selectedRgnItemPosition is -1.
     */
    private fun collapseRgnItem(selectedRgnIndex : Int){

        if(selectedRgnItemPosition!=-1) {
            val selectedRgnItem: RgnRecyclerItemModel = adapterDataList[selectedRgnIndex] as RgnRecyclerItemModel
            Timber.d("Collapsing region: ${selectedRgnItem.title}.")
            selectedRgnItem.isSelected = false
            selectedRgnItem.ctrRecyclerItemList.forEachIndexed { _, _ ->
                // Removing all the child items.i.e. Countries from main list
                val removePosition : Int = selectedRgnIndex + 1
                adapterDataList.removeAt(removePosition)
                notifyItemRemoved(removePosition)
            }
            notifyItemChanged(selectedRgnIndex) // Updating the parent item
            selectedRgnItemPosition = -1
        }
        else{
            Timber.d("No region item to collapse.")
        }
    }
    /**
     * Inserts countries at consecutive positions after the region, so they keep their list order:
     * a region at 2 gets countries at 3, 4 and 5. The region row is then redrawn to show its
     * selected state.
     */
    private fun expandRgnItem(rgnItem: RgnRecyclerItemModel, currentRgnIndex: Int){
        Timber.d("Expanding region: ${rgnItem.title}.")
        rgnItem.ctrRecyclerItemList.forEachIndexed { ctrIndex, ctrItem ->
            val ctrPosIndex: Int = currentRgnIndex + 1 + ctrIndex
            adapterDataList.add(ctrPosIndex, ctrItem)
            notifyItemInserted(ctrPosIndex)
        }
        rgnItem.isSelected = true
        notifyItemChanged(currentRgnIndex)
    }
    /**
     * Deletes the row right after the country once per server, as in collapseRgnItem, then redraws
     * the country row; an index of -1 means no country is open.
     */
    private fun collapseCtrItem(selectedCtrIndex : Int){
        if(selectedCtrIndex!=-1) {
            val selectedCtrItem: CtrRecyclerItemModel = adapterDataList[selectedCtrIndex] as CtrRecyclerItemModel
            Timber.d("Collapsing country: ${selectedCtrItem.title}.")
            selectedCtrItem.isSelected = false
            selectedCtrItem.popRecyclerItemList.forEachIndexed { _, _ ->
                // Removing all the child items.i.e. Servers from main list
                val removePosition : Int = selectedCtrIndex + 1
                adapterDataList.removeAt(removePosition)
                notifyItemRemoved(removePosition)
            }
            notifyItemChanged(selectedCtrIndex)
            selectedCtrItemPosition = -1
        }
        else{
            Timber.d("No country item to collapse.")
        }
    }
    /**
     * Servers go to consecutive rows after the country in list order: a country at 6 with two
     * servers fills 7 and 8.
     */
    private fun expandCtrItem(ctrItem: CtrRecyclerItemModel, currentCtrIndex: Int){
        Timber.d("Expanding country: ${ctrItem.title}.")
        ctrItem.popRecyclerItemList.forEachIndexed { popIndex, popItem ->

            val popPosIndex: Int = currentCtrIndex + 1 + popIndex
            adapterDataList.add(popPosIndex, popItem)
            notifyItemInserted(popPosIndex)
        }
        ctrItem.isSelected = true
        notifyItemChanged(currentCtrIndex)
    }
    /**
     * Toggle: a row that was not selected before the click is expanded and recorded. A row that
     * was already selected was closed by the caller, so it stays closed and the record is cleared.
     */
    private fun checkAndExpandCtrItem(oldSelection : Boolean ,selectedCtrItem : CtrRecyclerItemModel, currentCtrIndex: Int){
        if (!oldSelection) {
            expandCtrItem(selectedCtrItem, currentCtrIndex)
            selectedCtrItemPosition = currentCtrIndex
        }
        else if (oldSelection) {
            Timber.d("No country is selected.")
            selectedCtrItemPosition = -1
        }
    }
    /**
     * Same toggle as checkAndExpandCtrItem, applied to regions.
     */
    private fun checkAndExpandRgnItem(oldSelection : Boolean ,selectedRgnItem : RgnRecyclerItemModel, currentRgnIndex: Int){
        if (!oldSelection) {
            expandRgnItem(selectedRgnItem, currentRgnIndex)
            selectedRgnItemPosition = currentRgnIndex
        }
        else if (oldSelection) {
            Timber.d("No region is selected.")
            selectedRgnItemPosition = -1
        }
    }
    /**
     * Flips the server's favorite flag after telling the listener to remove or add it, then
     * redraws the row so the icon matches.
     */
    private fun updateFavorite (holder: PopViewHolder, position: Int) {
        val currentPop = holder.popItem
        val currentFavoritedState: Boolean = currentPop.isFavorite
        if(currentFavoritedState) {
            onFavoritePopUpdateListener.onRemoveFavorite(currentPop)
            holder.popItem.isFavorite = false
        }
        else{
            if(!currentFavoritedState) {
                onFavoritePopUpdateListener.onAddNewFavorite(currentPop)
                holder.popItem.isFavorite = true
            }
        }
        notifyItemChanged(position)
    }

    /**
     * Clears the favorite flag on every server with the given dbId. The walk covers the whole
     * region tree, including servers of collapsed countries that have no row, and also the visible
     * rows, which are redrawn. It only clears the flag and never sets it.
     */
    fun updateFavoriteItem(favoriteItemModel : FavoriteItemModel){

        rgnList.forEach{ rgnItem->
            rgnItem.ctrRecyclerItemList.forEach{ ctrItem->
                ctrItem.popRecyclerItemList.forEach{ popItem->
                    if(popItem.dbId==favoriteItemModel.dbId) {
                        popItem.isFavorite = false
                    }
                }
            }
        }
        // list item position check and notify item changed
        adapterDataList.forEachIndexed { index,listItem->
            if(listItem is PopRecyclerItemModel) {
                if (listItem.dbId == favoriteItemModel.dbId) {
                    listItem.isFavorite=false
                    notifyItemChanged(index)
                }
            }
        }
    }
}
