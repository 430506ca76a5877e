/*
 * Shows the custom gateway list passed in, and this class has no method to replace or change it.
 * Binding is done by CustomGatewaysViewHolder, and this adapter forwards the row's clicks.
 * Selection and disconnect wrap the item in a new PopRecyclerItemModel for
 * OnListItemSelectListener, while edit and delete pass the raw item to
 * OnCustomGatewayUpdateListener.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.R
import com.dallero.personalvpn.model.recycleritems.CustomGatewayRecyclerItemModel
import com.dallero.personalvpn.model.recycleritems.PopRecyclerItemModel
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnCustomGatewayUpdateListener
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.CustomGatewaysViewHolder

/**
 * Custom gateway rows: a tap selects the gateway as a pop row, the swiped-out buttons edit or
 * delete it.
 */
class ServerLocationCustomGatewaysRecyclerAdapter(
    private val customGatewayList: List<CustomGatewayRecyclerItemModel>,
    private val listItemSelectListener: OnListItemSelectListener,
    private val onCustomGatewayUpdateListener: OnCustomGatewayUpdateListener
) : RecyclerView.Adapter<CustomGatewaysViewHolder>() {

    override fun getItemCount(): Int = customGatewayList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomGatewaysViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_custom_server, parent, false)
        return CustomGatewaysViewHolder(view)
    }

    /**
     * The position sent with each click is read from bindingAdapterPosition when the click
     * happens, not taken from the bind position.
     */
    override fun onBindViewHolder(holder: CustomGatewaysViewHolder, position: Int) {
        val item = customGatewayList[position]
        holder.bind(item)
        holder.binding.viewForeground.setOnClickListener {
            listItemSelectListener.onListItemSelect(PopRecyclerItemModel(item), holder.bindingAdapterPosition)
        }
        holder.binding.disconnectTextview.setOnClickListener {
            listItemSelectListener.onDisconnectItemSelect(PopRecyclerItemModel(item), holder.bindingAdapterPosition)
        }
        // Edit and delete both close the revealed buttons before calling back, so the row is not
        // left swiped open.
        holder.binding.serverEdit.setOnClickListener {
            holder.binding.swipeRevealLayout.close(true)
            onCustomGatewayUpdateListener.onEditServerClick(item)
        }
        holder.binding.serverDelete.setOnClickListener {
            holder.binding.swipeRevealLayout.close(true)
            onCustomGatewayUpdateListener.onDeleteServerClick(item)
        }
    }
}
