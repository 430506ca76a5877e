/*
 * Dispatches clicks on a by-region server row to static adapter handlers. It uses the adapter,
 * holder, position and index captured at construction, and the index alone picks the handler.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers;

import android.view.View;

import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.BaseViewHolder;

public final class ServerLocationByRegionClickListener implements View.OnClickListener {
    public final int index;
    public final ServerLocationByRegionRecyclerAdapter adapter;
    public final BaseViewHolder holder;
    public final int position;

    @Override
    public final void onClick(
    View view) {
        // Index 0 selects the favorite-button handler. Every other value, for example 1 or -1, is
        // treated as a click on the row.
        switch (index) {
            case 0: {
                ServerLocationByRegionRecyclerAdapter.onFavoriteButtonClick(adapter, holder, position, view);
                return;
            }
            default: {
                ServerLocationByRegionRecyclerAdapter.onRowClick(adapter, holder, position, view);
                return;
            }
        }
    }

    public ServerLocationByRegionClickListener(ServerLocationByRegionRecyclerAdapter adapter, BaseViewHolder holder, int position, int index) {
        this.index = index;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
