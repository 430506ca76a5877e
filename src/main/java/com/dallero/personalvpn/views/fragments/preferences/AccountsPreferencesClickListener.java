/*
 * One click listener type for the account preferences fragment's delete-account flow. The index
 * fixed at construction selects which static fragment handler receives the click and clicked view.
 */
package com.dallero.personalvpn.views.fragments.preferences;

import android.view.View;

public final class AccountsPreferencesClickListener implements View.OnClickListener {
    public final int index;
    public final AccountsPreferencesFragment fragment;

    @Override
    public final void onClick(
    View view) {
        // Index 0 retries the confirmation, and 1 accepts the deletion warning. Every other index
        // runs confirmation validation.
        switch (index) {
            case 0: {
                AccountsPreferencesFragment.retryDeleteAccountConfirmation(fragment, view);
                return;
            }
            case 1: {
                AccountsPreferencesFragment.onDeleteAccountWarningAccepted(fragment, view);
                return;
            }
            default: {
                AccountsPreferencesFragment.validateDeleteAccountConfirmation(fragment, view);
                return;
            }
        }
    }

    public AccountsPreferencesClickListener(AccountsPreferencesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
