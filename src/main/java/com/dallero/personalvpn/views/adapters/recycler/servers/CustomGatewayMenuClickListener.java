/*
 * Routes a click in a custom gateway row's menu to one of two static adapter handlers, chosen by
 * the index given at construction. It passes along the bound model, adapter and holder.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers;

import android.view.View;

import com.dallero.personalvpn.model.recycleritems.CustomGatewayRecyclerItemModel;
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.CustomGatewaysViewHolder;

public final class CustomGatewayMenuClickListener implements View.OnClickListener {
    public final int index;
    public final ServerLocationCustomGatewaysRecyclerAdapter adapter;
    public final CustomGatewayRecyclerItemModel model;
    public final CustomGatewaysViewHolder holder;

    public CustomGatewayMenuClickListener(int index, CustomGatewayRecyclerItemModel model,
            ServerLocationCustomGatewaysRecyclerAdapter adapter, CustomGatewaysViewHolder holder) {
        this.index = index;
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 reaches the primary action. Every other value, including negative or
        // unexpected ones, falls to the secondary action, so exactly two outcomes exist.
        switch (index) {
            case 0:
                ServerLocationCustomGatewaysRecyclerAdapter.onPrimaryActionClick(adapter, model, holder, view);
                return;
            default:
                ServerLocationCustomGatewaysRecyclerAdapter.onSecondaryActionClick(adapter, model, holder, view);
                return;
        }
    }
}
