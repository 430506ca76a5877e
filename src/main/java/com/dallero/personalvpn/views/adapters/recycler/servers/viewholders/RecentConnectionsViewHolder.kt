/*
 * Binds a recent connection row: the pop name, a country flag loaded through GlideUtilities, the
 * selected mark and the disconnect label. The label is public so click handling can be attached
 * outside this class.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.databinding.FragmentRecyclerItemRecentBinding
import com.dallero.personalvpn.model.recycleritems.RecentConnectionsRecyclerItemModel
import com.dallero.personalvpn.utilities.general.GlideUtilities
import java.util.Locale

class RecentConnectionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var recentItem: RecentConnectionsRecyclerItemModel

    private val binding = FragmentRecyclerItemRecentBinding.bind(itemView)
    val disconnectTextView: TextView = binding.disconnectTextview

    fun bind(item: RecentConnectionsRecyclerItemModel) {
        recentItem = item
        binding.serverNameTextview.text = item.popName
        // A null countryCode becomes an empty string before lowercasing. Locale.ENGLISH keeps the
        // result the same whatever the device locale, so "DE" always becomes "de".
        GlideUtilities().loadFlagImage(binding.flagImageview, item.countryCode.orEmpty().lowercase(Locale.ENGLISH))
        binding.selectedImageview.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        disconnectTextView.visibility = if (item.isConnected) View.VISIBLE else View.GONE
    }
}
