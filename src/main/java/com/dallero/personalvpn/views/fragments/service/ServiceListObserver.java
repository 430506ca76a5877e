/*
 * Routes five kinds of update from a service list to ServiceListBaseFragment through one observer
 * class keyed by mode. Mode 0 delivers the full List, and modes 1 and 2 deliver a single
 * ServiceRecyclerItemModel that was added or removed. Mode 3 delivers a ConnectionState, and any
 * other mode a Boolean saying whether a service is selected.
 */
package com.dallero.personalvpn.views.fragments.service;

import androidx.lifecycle.Observer;

import com.dallero.personalvpn.model.enums.ConnectionState;
import com.dallero.personalvpn.model.recycleritems.ServiceRecyclerItemModel;

import java.util.List;

public final class ServiceListObserver implements Observer {

    public final int mode;
    public final ServiceListBaseFragment fragment;

    public ServiceListObserver(ServiceListBaseFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object o) {
        // Each branch casts without checking, so an instance registered on data of another type
        // throws ClassCastException on the first change.
        switch (mode) {
            case 0:
                ServiceListBaseFragment.onServiceListChanged(fragment, (List) o);
                break;
            case 1:
                ServiceListBaseFragment.onServiceItemAdded(fragment, (ServiceRecyclerItemModel) o);
                break;
            case 2:
                ServiceListBaseFragment.onServiceItemRemoved(fragment, (ServiceRecyclerItemModel) o);
                break;
            case 3:
                ServiceListBaseFragment.onConnectionStateChanged(fragment, (ConnectionState) o);
                break;
            default:
                ServiceListBaseFragment.onHasSelectedServiceChanged(fragment, (Boolean) o);
                break;
        }
    }

}
