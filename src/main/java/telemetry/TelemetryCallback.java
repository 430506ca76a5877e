/*
 * Implements five callback interfaces from the datatransport runtime and the Sentry Android SDK in
 * one class, so one capturing object can serve as any of them. The three stored references have no
 * fixed type, and each entry point casts them to what its static target expects and adds its own
 * argument. The creator must fill them to fit the interface the object will be used through. A
 * mismatch fails with ClassCastException only when the callback actually fires.
 */
package telemetry;

import android.content.Context;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import io.sentry.IHub;
import io.sentry.ILogger;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.TransactionFinishedCallback;
import io.sentry.android.core.ANRWatchDog;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.ApplicationNotResponding;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

import java.lang.ref.WeakReference;

public final class TelemetryCallback implements
        SynchronizationGuard.CriticalSection,
        Scope.IWithTransaction,
        TransactionFinishedCallback,
        ANRWatchDog.ANRListener,
        Sentry.OptionsConfiguration {

    /**
     * Read only by accept(ITransaction), where 1 picks the activity lifecycle path and anything
     * else the gesture listener path; the other callbacks ignore it.
     */
    public final int mode;
    public final Object owner;
    public final Object context;
    public final Object extra;

    public TelemetryCallback(Object owner, int mode, Object context, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public final Object execute() {
        return DefaultScheduler.b((DefaultScheduler) this.owner, (TransportContext) this.context,
                (EventInternal) this.extra);
    }

    @Override
    public final void configure(SentryOptions optionsParam) {
        SentryAndroid.a((ILogger) this.owner, (Context) this.context,
                (Sentry.OptionsConfiguration) this.extra, (SentryAndroidOptions) optionsParam);
    }

    @Override
    public final void onAppNotResponding(ApplicationNotResponding anr) {
        AnrIntegration.a((AnrIntegration) this.owner, (IHub) this.context,
                (SentryAndroidOptions) this.extra, anr);
    }

    @Override
    public final void execute(ITransaction it) {
        ActivityLifecycleIntegration.h((ActivityLifecycleIntegration) this.owner,
                (WeakReference) this.context, (String) this.extra, it);
    }

    @Override
    public final void accept(ITransaction transaction) {
        switch (mode) {
            case 1:
                ActivityLifecycleIntegration.a((ActivityLifecycleIntegration) this.owner,
                        (Scope) this.context, (ITransaction) this.extra, transaction);
                break;
            default:
                SentryGestureListener.a((SentryGestureListener) this.owner, (Scope) this.context,
                        (ITransaction) this.extra, transaction);
                break;
        }
    }

}
