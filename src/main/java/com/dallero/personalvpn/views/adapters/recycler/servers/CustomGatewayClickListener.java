/*
 * Holds one custom gateway row's item, adapter, view holder and position, fixed when the listener
 * is built, and on click passes all of them plus the clicked view to the adapter's static
 * row-click handler.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers;

import android.view.View;

import com.dallero.personalvpn.model.recycleritems.CustomGatewayRecyclerItemModel;
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.CustomGatewaysViewHolder;

public final class CustomGatewayClickListener implements View.OnClickListener {
    public final ServerLocationCustomGatewaysRecyclerAdapter adapter;
    public final CustomGatewayRecyclerItemModel item;
    public final CustomGatewaysViewHolder holder;
    /**
     * Taken at construction and never re-read, so a click reports the position the row had when
     * this listener was attached.
     */
    public final int position;

    public CustomGatewayClickListener(int position, CustomGatewayRecyclerItemModel item,
            ServerLocationCustomGatewaysRecyclerAdapter adapter, CustomGatewaysViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ServerLocationCustomGatewaysRecyclerAdapter.onGatewayRowClick(item, adapter, holder, position, view);
    }
}
