/*
 * Feeds LiveData values to the protocol preferences fragment. It casts each value and calls either
 * the service-preference handler or the port handler, as chosen by the stored index.
 */
package com.dallero.personalvpn.views.fragments.preferences;

import androidx.lifecycle.Observer;

import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel;

public final class ProtocolPreferencesObserver implements Observer {
    public final int index;
    public final ProtocolPreferencesFragment fragment;

    @Override
    public final void onChanged(
    Object object) {
        // Index 0 expects a service preference entity, and every other index expects a String
        // port. A source of the other type fails at the cast.
        switch (index) {
            case 0: {
                ProtocolPreferencesFragment.onServicePreferencesSelected(fragment, (ServicePreferenceEntityModel)object);
                return;
            }
            default: {
                ProtocolPreferencesFragment.onPortSelected(fragment, (String)object);
                return;
            }
        }
    }

    public ProtocolPreferencesObserver(ProtocolPreferencesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
