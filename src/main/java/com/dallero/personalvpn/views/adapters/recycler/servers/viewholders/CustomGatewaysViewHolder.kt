/*
 * Binds a custom gateway row: its name, host, favourite star, selected mark and disconnect label.
 * The star drawable is chosen by the same helper PopViewHolder uses.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.databinding.RecyclerItemCustomServerBinding
import com.dallero.personalvpn.model.recycleritems.CustomGatewayRecyclerItemModel

class CustomGatewaysViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var customGatewayItem: CustomGatewayRecyclerItemModel

    val binding = RecyclerItemCustomServerBinding.bind(itemView)

    fun bind(item: CustomGatewayRecyclerItemModel) {
        customGatewayItem = item
        // A reused holder may still be swiped open from its previous row, so it is closed without
        // animation before the new item is shown.
        binding.swipeRevealLayout.close(false)
        binding.serverNameTextview.text = item.name
        binding.serverAddressTextview.text = item.host
        binding.favoriteImageview.setImageResource(PopViewHolder.favoriteIcon(item.isFavorite))
        // An unselected row hides the mark with INVISIBLE, which keeps its layout space. The
        // disconnect label uses GONE and takes no space.
        binding.selectedImageview.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        binding.disconnectTextview.visibility = if (item.isConnected) View.VISIBLE else View.GONE
    }
}
