/*
 * Binds a region row, where the selected state switches the arrow, the background and the card
 * elevation together.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers.viewholders

import android.view.View
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentRecyclerItemRgnBinding
import com.dallero.personalvpn.model.recycleritems.RgnRecyclerItemModel

class RgnViewHolder(itemView: View) : BaseViewHolder<RgnRecyclerItemModel>(itemView) {
    lateinit var rgnItem: RgnRecyclerItemModel

    private val binding = FragmentRecyclerItemRgnBinding.bind(itemView)

    override fun bind(item: RgnRecyclerItemModel) {
        rgnItem = item
        binding.rgnNameTextview.text = item.title
        // Selected rows get a down arrow, the selected background and elevation 2. Other rows get
        // a right arrow, the normal background and elevation 1. Both branches set all three, so a
        // reused holder never keeps the look of its previous row.
        if (item.isSelected) {
            binding.navigationImageview.setImageResource(R.mipmap.ic_navigation_down_36)
            binding.rgnItemView.setBackgroundResource(R.drawable.server_location_list_item_background_selected)
            binding.rgnItemCardview.cardElevation = 2f
        } else {
            binding.navigationImageview.setImageResource(R.mipmap.ic_navigation_right_36)
            binding.rgnItemView.setBackgroundResource(R.drawable.server_location_list_item_background_normal)
            binding.rgnItemCardview.cardElevation = 1f
        }
    }
}
