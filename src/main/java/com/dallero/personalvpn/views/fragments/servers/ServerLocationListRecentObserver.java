/*
 * Lets the recent-locations fragment observe two lists with one observer class. Mode 0 hands the
 * emitted List to the recent-items handler, and every other mode treats it as the favorites list.
 * Both casts are to List, so an instance built with the wrong mode updates the wrong part of the
 * screen without any error.
 */
package com.dallero.personalvpn.views.fragments.servers;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ServerLocationListRecentObserver implements Observer {

    public final int mode;
    public final ServerLocationListRecentFragment fragment;

    public ServerLocationListRecentObserver(ServerLocationListRecentFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0:
                ServerLocationListRecentFragment.onRecentItemsChanged(this.fragment, (List) o);
                break;
            default:
                ServerLocationListRecentFragment.onFavoriteListChanged(this.fragment, (List) o);
                break;
        }
    }

}
