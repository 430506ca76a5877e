/*
 * Forwards clicks from a recent-connection row to static handlers on its adapter. It carries the
 * holder and the position captured at construction, and an index chooses between the location and
 * disconnect paths.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers;

import android.view.View;

import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.RecentConnectionsViewHolder;

public final class ServerLocationRecentClickListener implements View.OnClickListener {
    public final int index;
    public final ServerLocationRecentRecyclerAdapter adapter;
    public final RecentConnectionsViewHolder holder;
    public final int position;

    @Override
    public final void onClick(
    View view) {
        // Index 0 forwards a location click. Any other index, not only 1, forwards a disconnect
        // click.
        switch (index) {
            case 0: {
                ServerLocationRecentRecyclerAdapter.forwardLocationClick(adapter, holder, position, view);
                return;
            }
            default: {
                ServerLocationRecentRecyclerAdapter.forwardDisconnectClick(adapter, holder, position, view);
                return;
            }
        }
    }

    public ServerLocationRecentClickListener(ServerLocationRecentRecyclerAdapter adapter, RecentConnectionsViewHolder holder, int position, int index) {
        this.index = index;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
