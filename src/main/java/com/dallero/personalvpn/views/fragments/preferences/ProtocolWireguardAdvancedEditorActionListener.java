/*
 * Handles editor actions for two text fields on the advanced WireGuard screen. It returns the
 * chosen fragment handler's result to the framework, where true marks the action as consumed.
 */
package com.dallero.personalvpn.views.fragments.preferences;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ProtocolWireguardAdvancedEditorActionListener implements TextView.OnEditorActionListener {
    public final int index;
    public final ProtocolWireguardAdvancedFragment fragment;

    @Override
    public final boolean onEditorAction(
    TextView textView,
    int n,
    KeyEvent keyEvent) {
        // The switch has no default, so index 0 returns from the manual-port handler. Every other
        // value drops out and reaches the MTU handler below.
        switch (index) {
            case 0: {
                return ProtocolWireguardAdvancedFragment.onManualPortEditorAction(fragment, textView, n, keyEvent);
            }
        }
        return ProtocolWireguardAdvancedFragment.onMtuEditorAction(fragment, textView, n, keyEvent);
    }

    public ProtocolWireguardAdvancedEditorActionListener(ProtocolWireguardAdvancedFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
