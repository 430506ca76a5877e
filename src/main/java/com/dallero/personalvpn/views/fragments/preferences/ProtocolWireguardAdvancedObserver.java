/*
 * Observes three LiveData sources for the advanced WireGuard fragment. The stored index selects
 * the handler for a key, port or service preference change, and the emitted value is cast to that
 * handler's entity type first.
 */
package com.dallero.personalvpn.views.fragments.preferences;

import androidx.lifecycle.Observer;

import com.dallero.personalvpn.model.database.PortsEntityModel;
import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel;
import com.dallero.personalvpn.model.database.WireguardKeyEntityModel;

public final class ProtocolWireguardAdvancedObserver implements Observer {
    public final int index;
    public final ProtocolWireguardAdvancedFragment fragment;

    @Override
    public final void onChanged(
    Object object) {
        // Index 0 must observe WireGuard key entities and 1 port entities. Any other index must
        // observe service preference entities. A value of another type throws ClassCastException,
        // while null is cast without error and reaches the handler.
        switch (index) {
            case 0: {
                ProtocolWireguardAdvancedFragment.onPublicKeyChanged(fragment, (WireguardKeyEntityModel)object);
                return;
            }
            case 1: {
                ProtocolWireguardAdvancedFragment.onSelectedPortChanged(fragment, (PortsEntityModel)object);
                return;
            }
            default: {
                ProtocolWireguardAdvancedFragment.onServicePreferenceChanged(fragment, (ServicePreferenceEntityModel)object);
                return;
            }
        }
    }

    public ProtocolWireguardAdvancedObserver(ProtocolWireguardAdvancedFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
