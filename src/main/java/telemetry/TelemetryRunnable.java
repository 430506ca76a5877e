/*
 * Packs two unrelated background tasks into one Runnable whose four references are typed by the
 * mode chosen at construction. Mode 0 hands a DefaultScheduler, TransportContext,
 * TransportScheduleCallback and EventInternal to the scheduler helper. Any other mode passes a
 * View, Canvas, CountDownLatch and ILogger to the screenshot helper.
 */
package telemetry;

import android.graphics.Canvas;
import android.view.View;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import io.sentry.ILogger;
import io.sentry.android.core.internal.util.ScreenshotUtils;

import java.util.concurrent.CountDownLatch;

public final class TelemetryRunnable implements Runnable {

    public final int mode;
    public final Object context;
    public final Object owner;
    public final Object callback;
    public final Object extra;

    public TelemetryRunnable(int mode, Object context, Object owner, Object callback, Object extra) {
        this.mode = mode;
        this.context = context;
        this.owner = owner;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Only 0 selects the scheduler path, and every other value, negatives included, falls to
        // the screenshot path. The constructor arguments must follow that branch's order, since
        // each field is cast to a different type per branch.
        switch (mode) {
            case 0:
                DefaultScheduler.a((DefaultScheduler) this.context, (TransportContext) this.owner,
                        (TransportScheduleCallback) this.callback, (EventInternal) this.extra);
                break;
            default:
                ScreenshotUtils.a((View) this.context, (Canvas) this.owner, (CountDownLatch) this.callback, (ILogger) this.extra);
                break;
        }
    }

}
