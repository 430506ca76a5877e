package com.dallero.personalvpn.services;

import android.app.Service;
import org.strongswan.android.logic.VpnStateService;

/**
 * A VPN service whose state the notification shows. The defaults fit a service without profile, error or retry.
 */
public abstract class BaseService extends Service {
    public Object getProfile() {
        return null;
    }

    public abstract VpnStateService.State getState();

    public VpnStateService.ErrorState getErrorState() {
        return VpnStateService.ErrorState.NO_ERROR;
    }

    public String getErrorText() {
        return null;
    }

    public int getRetryIn() {
        return 0;
    }

    public int getRetryTimeout() {
        return 0;
    }
}
