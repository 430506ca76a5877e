/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. Each stream item is handed,
 * together with the stored callback, to one of two static helpers in ServerListBaseFragment: mode
 * 0 uses invokeConsumer and every other mode uses invokeCallback.
 */
package com.dallero.personalvpn.views.fragments.servers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ServerListConsumer implements Consumer {

    public final int mode;
    public final Function1 callback;

    public ServerListConsumer(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                ServerListBaseFragment.invokeConsumer(obj, this.callback);
                return;
            default:
                ServerListBaseFragment.invokeCallback(obj, this.callback);
                return;
        }
    }

}
