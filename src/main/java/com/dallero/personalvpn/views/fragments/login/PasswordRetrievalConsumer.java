/*
 * Implements an RxJava consumer for password retrieval. The index picks whether an emitted value
 * goes to the fragment's success or error handler, and it passes the stored callback along with
 * that value.
 */
package com.dallero.personalvpn.views.fragments.login;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PasswordRetrievalConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        // Index 0 is the success path. Any other value routes to the error handler, with the
        // emitted object passed through uncast.
        switch (this.index) {
            case 0:
                PasswordRetrievalFragment.onRetrievalSuccess(obj, function);
                return;
            default:
                PasswordRetrievalFragment.onRetrievalError(obj, function);
                return;
        }
    }

    public PasswordRetrievalConsumer(int i, Function1 function1) {
        this.index = i;
        this.function = function1;
    }
}
