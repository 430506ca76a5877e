/*
 * Shares one click listener class between two fragments, picking the target by mode. Mode 0 casts
 * the stored fragment to ServerListBaseFragment and selects the cached smart location. Other modes
 * cast it to ServerLocationListCustomFragment. The fragment passed in must therefore match the
 * mode, or the click throws ClassCastException.
 */
package com.dallero.personalvpn.views.fragments.servers;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ServerListClickListener implements View.OnClickListener {

    public final int mode;
    public final Fragment fragment;

    public ServerListClickListener(Fragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ServerListBaseFragment.selectCachedSmartLocation((ServerListBaseFragment) this.fragment, view);
                break;
            default:
                ServerLocationListCustomFragment.onCustomServerClick((ServerLocationListCustomFragment) this.fragment, view);
                break;
        }
    }

}
