/*
 * Shares one observer type across three different fragments. It stores the fragment under its base
 * type and casts it, together with the emitted value, according to the index. Each index is
 * therefore tied to one fragment class and one value type.
 */
package com.dallero.personalvpn.views.fragments.preferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel;
import com.dallero.personalvpn.views.fragments.tutorial.TutorialConfigureFragment;

public final class DeleteAccountDnsTutorialObserver implements Observer {
    public final int index;
    public final Fragment fragment;

    @Override
    public final void onChanged(
    Object object) {
        // The fragment and value casts both depend on the index. Index 0 needs the delete-account
        // fragment and a Boolean, and 1 needs the DNS fragment and a service preference. Any other
        // index needs the tutorial fragment and a Boolean, and a mismatch throws
        // ClassCastException.
        switch (index) {
            case 0: {
                DeleteAccountPreferencesFragment.handleAccountDeleteStatus((DeleteAccountPreferencesFragment)fragment, (Boolean)object);
                return;
            }
            case 1: {
                DnsPreferencesFragment.onServicePreferencesChanged((DnsPreferencesFragment)fragment, (ServicePreferenceEntityModel)object);
                return;
            }
            default: {
                TutorialConfigureFragment.handleIpsecPreparedChanged((TutorialConfigureFragment)fragment, (Boolean)object);
                return;
            }
        }
    }

    public DeleteAccountDnsTutorialObserver(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
