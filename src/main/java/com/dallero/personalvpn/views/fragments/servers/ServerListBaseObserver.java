/*
 * Lets one observer class forward changes to either of two fragment handlers, chosen by the
 * constructor's mode. Mode 0 casts the emitted value to a String for the smart location name, and
 * any other mode casts it to a List of favorite servers. A value of the wrong type fails with
 * ClassCastException.
 */
package com.dallero.personalvpn.views.fragments.servers;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ServerListBaseObserver implements Observer {

    public final int mode;
    public final ServerListBaseFragment fragment;

    public ServerListBaseObserver(ServerListBaseFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object t) {
        switch (mode) {
            case 0:
                ServerListBaseFragment.updateSmartLocationName(this.fragment, (String) t);
                break;
            default:
                ServerListBaseFragment.onFavoriteServerListChanged(this.fragment, (List) t);
                break;
        }
    }

}
