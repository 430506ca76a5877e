/*
 * Binds a service row: the display name, the formatted username, the expiration text as given and
 * a selected icon. When the row is unselected the icon becomes INVISIBLE rather than GONE, so the
 * layout keeps its space.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.databinding.RecyclerItemServiceBinding
import com.dallero.personalvpn.model.recycleritems.ServiceRecyclerItemModel
import com.dallero.personalvpn.utilities.formatters.ServiceInformationFormatter

class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = RecyclerItemServiceBinding.bind(itemView)

    fun bind(item: ServiceRecyclerItemModel) {
        binding.serviceDisplayNameTextview.text = item.displayName
        // The username is shown only in the form ServiceInformationFormatter returns, never raw.
        binding.serviceUsernameTextview.text = ServiceInformationFormatter.serviceDisplayUsernameFormatter(item.username)
        binding.serviceExpirationTextview.text = item.expirationDate
        binding.selectedServiceIconImageview.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
    }
}
