/*
 * Dispatches clicks from a search-result server row to static handlers of the search adapter. It
 * uses the holder, position and index fixed when it was built.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers;

import android.view.View;

import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.SearchViewHolder;

public final class ServerLocationBySearchClickListener implements View.OnClickListener {
    public final int index;
    public final ServerLocationBySearchRecyclerAdapter adapter;
    public final SearchViewHolder holder;
    public final int position;

    @Override
    public final void onClick(
    View view) {
        // The order differs from the country and region listeners: here index 0 is the row click,
        // and every other index is the disconnect button.
        switch (index) {
            case 0: {
                ServerLocationBySearchRecyclerAdapter.onRowClick(adapter, holder, position, view);
                return;
            }
            default: {
                ServerLocationBySearchRecyclerAdapter.onDisconnectButtonClick(adapter, holder, position, view);
                return;
            }
        }
    }

    public ServerLocationBySearchClickListener(ServerLocationBySearchRecyclerAdapter adapter, SearchViewHolder holder, int position, int index) {
        this.index = index;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
