/*
 * Multiplexes four observers of the server list screens through one class whose two untyped
 * references are interpreted per mode. Mode 0 updates the add-custom-server menu item from a
 * Boolean, with target a Menu and owner the base fragment. Modes 1 and 2 set up the country or
 * region adapter on a RecyclerView, and any other mode refreshes search results. In modes 1 and
 * above, target is the fragment and owner the RecyclerView, the reverse of mode 0.
 */
package com.dallero.personalvpn.views.fragments.servers;

import android.view.Menu;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ServerListObserver implements Observer {
    public final int mode;
    public final Object target;
    public final Object owner;

    public ServerListObserver(Object target, Object owner, int mode) {
        this.target = target;
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object t) {
        switch (mode) {
            case 0:
                ServerListBaseFragment.updateAddCustomServerMenuItem(
                        (Menu) target, (ServerListBaseFragment) owner, (Boolean) t);
                break;
            case 1:
                ServerLocationListByCountryFragment.setupAdapter((ServerLocationListByCountryFragment) target,
                        (RecyclerView) owner, (List) t);
                break;
            case 2:
                ServerLocationListByRegionFragment.setupAdapter((ServerLocationListByRegionFragment) target,
                        (RecyclerView) owner, (List) t);
                break;
            default:
                ServerLocationListBySearchFragment.onSearchListChanged((ServerLocationListBySearchFragment) target,
                        (RecyclerView) owner, (List) t);
                break;
        }
    }

}
