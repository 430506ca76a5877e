/*
 * Serves several controls of a by-country server row with one listener type. The constructor fixes
 * the adapter, holder, position and an index, and each click picks one of three static adapter
 * handlers by that index.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers;

import android.view.View;

import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.BaseViewHolder;

public final class ServerLocationByCountryClickListener implements View.OnClickListener {
    public final int index;
    public final ServerLocationByCountryRecyclerAdapter adapter;
    public final BaseViewHolder holder;
    public final int position;

    @Override
    public final void onClick(
    View view) {
        // Index 0 goes to the favorite handler and 1 to the disconnect handler. Any other index
        // acts as a plain location-row click, so a listener built with an unlisted index behaves
        // like the row itself.
        switch (index) {
            case 0: {
                ServerLocationByCountryRecyclerAdapter.onFavoriteClick(adapter, holder, position, view);
                return;
            }
            case 1: {
                ServerLocationByCountryRecyclerAdapter.onDisconnectClick(adapter, holder, position, view);
                return;
            }
            default: {
                ServerLocationByCountryRecyclerAdapter.onServerLocationClick(adapter, holder, position, view);
                return;
            }
        }
    }

    public ServerLocationByCountryClickListener(ServerLocationByCountryRecyclerAdapter adapter, BaseViewHolder holder, int position, int index) {
        this.index = index;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
