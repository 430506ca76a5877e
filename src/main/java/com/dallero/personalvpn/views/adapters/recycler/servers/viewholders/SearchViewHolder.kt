/*
 * Binds a search result row: the title, a country flag through GlideUtilities, the selected mark
 * and the disconnect label, which stays public so clicks can be attached to it.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.databinding.FragmentRecyclerItemSearchBinding
import com.dallero.personalvpn.model.recycleritems.SearchRecyclerItemModel
import com.dallero.personalvpn.utilities.general.GlideUtilities
import java.util.Locale

class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var searchItem: SearchRecyclerItemModel

    private val binding = FragmentRecyclerItemSearchBinding.bind(itemView)
    val disconnectTextView: TextView = binding.disconnectTextview

    fun bind(item: SearchRecyclerItemModel) {
        searchItem = item
        binding.serverNameTextview.text = item.title
        // Locale.ENGLISH keeps the flag key the same whatever the device locale, so "FR" always
        // becomes "fr".
        GlideUtilities().loadFlagImage(binding.flagImageview, item.countryCode.lowercase(Locale.ENGLISH))
        binding.selectedImageview.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        disconnectTextView.visibility = if (item.isConnected) View.VISIBLE else View.GONE
    }
}
