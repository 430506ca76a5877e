/*
 * Binds a pop row from PopRecyclerItemModel: its title, favourite star, selected mark and
 * disconnect label. The star and label views are public so an adapter can attach clicks to them,
 * and favoriteIcon is shared with CustomGatewaysViewHolder.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallero.personalvpn.databinding.FragmentRecyclerItemPopBinding
import com.dallero.personalvpn.model.recycleritems.PopRecyclerItemModel

class PopViewHolder(itemView: View) : BaseViewHolder<PopRecyclerItemModel>(itemView) {
    /**
     * Set on every bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popItem: PopRecyclerItemModel

    private val binding = FragmentRecyclerItemPopBinding.bind(itemView)
    val favoriteImageview: ImageView = binding.favoriteImageview
    val disconnectTextView: TextView = binding.disconnectTextview

    override fun bind(item: PopRecyclerItemModel) {
        popItem = item
        binding.serverNameTextview.text = item.title
        favoriteImageview.setImageResource(favoriteIcon(item.isFavorite))
        binding.selectedImageview.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        disconnectTextView.visibility = if (item.isConnected) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Maps true to the platform's star-on drawable and false to star-off.
         */
        fun favoriteIcon(isFavorite: Boolean): Int =
            if (isFavorite) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
    }
}
