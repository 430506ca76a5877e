/*
 * Routes a click in the add-custom-gateway popup back into its fragment. One class serves two
 * handlers, chosen by the mode fixed at construction: mode 0 goes to IPsec protocol selection, and
 * any other value goes to the general protocol option handler. Both handlers receive the fragment,
 * the popup window and the clicked view.
 */
package com.dallero.personalvpn.views.fragments.servers;

import android.view.View;
import android.widget.PopupWindow;

public final class AddCustomGatewayClickListener implements View.OnClickListener {

    public final int mode;
    public final ServerListAddCustomGatewayFragment fragment;
    public final PopupWindow window;

    public AddCustomGatewayClickListener(ServerListAddCustomGatewayFragment fragment, PopupWindow window, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ServerListAddCustomGatewayFragment.selectIpsecProtocol(fragment, window, view);
                return;
            default:
                ServerListAddCustomGatewayFragment.onProtocolOptionClick(fragment, window, view);
                return;
        }
    }

}
