/*
 * Observes LiveData for the account preferences screen. It casts each emitted value to the type
 * that the index-chosen fragment handler expects, then hands it to that handler.
 */
package com.dallero.personalvpn.views.fragments.preferences;

import androidx.lifecycle.Observer;

import com.dallero.personalvpn.model.database.ServiceEntityModel;
import com.dallero.personalvpn.model.database.UserEntityModel;

public final class AccountsPreferencesObserver implements Observer {
    public final int index;
    public final AccountsPreferencesFragment fragment;

    @Override
    public final void onChanged(
    Object object) {
        // Each index must be attached to a source of the matching type. A user model for 0, a
        // service model for 1 or a String otherwise; a mismatch throws ClassCastException at the
        // cast, while null passes through.
        switch (index) {
            case 0: {
                AccountsPreferencesFragment.updateUserInfo(fragment, (UserEntityModel) object);
                return;
            }
            case 1: {
                AccountsPreferencesFragment.updateServiceInfo(fragment, (ServiceEntityModel) object);
                return;
            }
            default: {
                AccountsPreferencesFragment.showSnackBarMessage(fragment, (String) object);
                return;
            }
        }
    }

    public AccountsPreferencesObserver(AccountsPreferencesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
