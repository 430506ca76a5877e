/*
 * Forwards three kinds of change from the custom server list to its fragment, picked by mode. Mode
 * 0 passes a Boolean to the delete-server result handler, and mode 1 passes a Boolean loading
 * flag. Any other mode passes the List of custom servers. Each emitted value must have the type
 * its mode expects.
 */
package com.dallero.personalvpn.views.fragments.servers;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ServerLocationListCustomObserver implements Observer {

    public final int mode;
    public final ServerLocationListCustomFragment fragment;

    public ServerLocationListCustomObserver(ServerLocationListCustomFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0:
                ServerLocationListCustomFragment$onViewCreated$2$onDeleteServerClick$1.onDeleteServerResult(fragment, (Boolean) o);
                break;
            case 1:
                ServerLocationListCustomFragment.onLoadingStateChanged(fragment, (Boolean) o);
                break;
            default:
                ServerLocationListCustomFragment.onCustomServerListChanged(fragment, (List) o);
                break;
        }
    }

}
