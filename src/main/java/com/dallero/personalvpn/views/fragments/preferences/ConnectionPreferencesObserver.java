/*
 * Observes two preference sources for the connection preferences fragment. It casts each value and
 * passes it to the handler that updates the matching switch, selected by the stored index.
 */
package com.dallero.personalvpn.views.fragments.preferences;

import androidx.lifecycle.Observer;

import com.dallero.personalvpn.model.database.PreferenceEntityModel;
import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel;

public final class ConnectionPreferencesObserver implements Observer {
    public final int index;
    public final ConnectionPreferencesFragment fragment;

    @Override
    public final void onChanged(
    Object object) {
        // Index 0 expects a general preference entity for connect-on-start. Any other index
        // expects a service preference entity for reconnect-on-interruption, and a wrongly typed
        // value throws at the cast.
        switch (index) {
            case 0: {
                ConnectionPreferencesFragment.setConnectOnApplicationStartChecked(fragment, (PreferenceEntityModel) object);
                return;
            }
            default: {
                ConnectionPreferencesFragment.setReconnectOnInterruptionChecked(fragment, (ServicePreferenceEntityModel) object);
                return;
            }
        }
    }

    public ConnectionPreferencesObserver(ConnectionPreferencesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
