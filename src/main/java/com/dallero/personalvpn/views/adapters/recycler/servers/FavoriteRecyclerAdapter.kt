/*
 * Keeps its own mutable copy of the favourites and changes it in place through setItems,
 * addFavoriteItem and removeFavoriteItem, each followed by the matching RecyclerView notification.
 * Tapping a row sends the item and its current adapter position to the select listener given in
 * the constructor. Tapping the star goes to the optional update listener, which is set later.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.RecyclerItemFavoriteBinding
import com.dallero.personalvpn.model.common.FavoriteItemModel
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnFavoriteItemUpdateListener
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener

/**
 * Favourite rows: a tap selects the location, the heart removes the favourite. Items are matched
 * by dbId, because the ones added or removed arrive as parcelled copies.
 */
class FavoriteRecyclerAdapter(
    favoriteList: List<FavoriteItemModel>,
    private val listItemSelectListener: OnListItemSelectListener
) : RecyclerView.Adapter<FavoriteRecyclerAdapter.FavoriteViewHolder>() {

    /**
     * toMutableList builds a new list, so changes made here never reach the list passed in.
     */
    private val _favoriteList: MutableList<FavoriteItemModel> = favoriteList.toMutableList()
    /**
     * Stays null until setOnFavoriteItemUpdateListener is called, and star taps before then do
     * nothing.
     */
    private var onFavoriteItemUpdateListener: OnFavoriteItemUpdateListener? = null

    /**
     * The property getter would also compile to getFavoriteList(), so it is renamed on the JVM to
     * avoid clashing with the function below. Both return the same live list.
     */
    @get:JvmName("favoriteListProperty")
    val favoriteList: List<FavoriteItemModel>
        get() = _favoriteList

    fun getFavoriteList(): List<FavoriteItemModel> = _favoriteList

    fun setOnFavoriteItemUpdateListener(listener: OnFavoriteItemUpdateListener) {
        onFavoriteItemUpdateListener = listener
    }

    /**
     * Replaces the whole content and redraws every row. An empty list leaves the adapter empty.
     */
    fun setItems(list: List<FavoriteItemModel>) {
        _favoriteList.clear()
        _favoriteList.addAll(list)
        notifyDataSetChanged()
    }

    fun updateItems(list: List<FavoriteItemModel>) = setItems(list)

    /**
     * Appends only a new dbId. For example, with two items already present the new one lands at
     * index 2, which is size minus one after the add.
     */
    fun addFavoriteItem(favoriteItemModel: FavoriteItemModel) {
        if (_favoriteList.any { it.dbId == favoriteItemModel.dbId }) return
        _favoriteList.add(favoriteItemModel)
        notifyItemInserted(_favoriteList.size - 1)
    }

    /**
     * indexOfFirst gives -1 when no dbId matches, and then nothing changes. Otherwise only the
     * first match is removed and its position is notified.
     */
    fun removeFavoriteItem(favoriteItemModel: FavoriteItemModel) {
        val index = _favoriteList.indexOfFirst { it.dbId == favoriteItemModel.dbId }
        if (index == -1) return
        _favoriteList.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount(): Int = _favoriteList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_favorite, parent, false)
        return FavoriteViewHolder(RecyclerItemFavoriteBinding.bind(view))
    }

    /**
     * The star always shows the on drawable because every row here is a favourite.
     * bindingAdapterPosition is read when the tap happens, so a row that was moved by an insert or
     * removal reports its current index.
     */
    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val item = _favoriteList[position]
        holder.binding.favoriteServerNameTextview.text = item.title
        holder.binding.favoriteImagebutton.setImageResource(android.R.drawable.btn_star_big_on)
        holder.binding.favoriteCardview.setOnClickListener {
            listItemSelectListener.onListItemSelect(item, holder.bindingAdapterPosition)
        }
        holder.binding.favoriteImagebutton.setOnClickListener {
            onFavoriteItemUpdateListener?.onFavoriteUpdate(item)
        }
    }

    class FavoriteViewHolder(val binding: RecyclerItemFavoriteBinding) : RecyclerView.ViewHolder(binding.root)
}
