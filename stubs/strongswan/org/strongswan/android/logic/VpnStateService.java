package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for strongSwan's VpnStateService (no registry serves strongSwan): only the members the app calls. It keeps
 * the state and error and tells listeners on the main thread, as strongSwan does. There is no IKE daemon
 * (libandroidbridge/charon) and no TUN device here: a profile with an address and credentials goes CONNECTING, then
 * CONNECTED, and no packet moves.
 */
public class VpnStateService extends Service {
    public enum State { DISABLED, CONNECTING, CONNECTED, DISCONNECTING }

    public enum ErrorState {
        NO_ERROR, AUTH_FAILED, PEER_AUTH_FAILED, LOOKUP_FAILED, UNREACHABLE, GENERIC_ERROR, PASSWORD_MISSING,
        CERTIFICATE_UNAVAILABLE
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();
    private final List<VpnStateListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private State mState = State.DISABLED;
    private ErrorState mError = ErrorState.NO_ERROR;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void registerListener(VpnStateListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        mListeners.remove(listener);
    }

    public State getState() {
        return mState;
    }

    public ErrorState getErrorState() {
        return mError;
    }

    /** Starts a connection with the profile of the bundle ("Address", "UserName", "Password", ...). */
    public void connect(Bundle profileInfo, boolean fromScratch) {
        setState(State.CONNECTING, ErrorState.NO_ERROR);
        if (isBlank(profileInfo.getString("Address"))) {
            setState(State.DISABLED, ErrorState.LOOKUP_FAILED);
        } else if (isBlank(profileInfo.getString("UserName")) || isBlank(profileInfo.getString("Password"))) {
            setState(State.DISABLED, ErrorState.PASSWORD_MISSING);
        } else {
            setState(State.CONNECTED, ErrorState.NO_ERROR);
        }
    }

    public void disconnect() {
        setState(State.DISCONNECTING, ErrorState.NO_ERROR);
        setState(State.DISABLED, ErrorState.NO_ERROR);
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private void setState(final State state, final ErrorState error) {
        mHandler.post(() -> {
            mState = state;
            mError = error;
            for (VpnStateListener listener : new ArrayList<>(mListeners)) listener.stateChanged();
        });
    }
}
