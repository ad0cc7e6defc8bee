/*
 * One-shot watchdog thread that starts itself on construction and waits on a single-count latch
 * for up to timeoutMillis. If the wait expires or is interrupted, it calls onTimeout and sets
 * fired. The callback is held weakly, so once it has been collected no notification happens.
 */
package app.util;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
    public final long timeoutMillis;
    public final CountDownLatch doneLatch;
    public final WeakReference targetRef;
    public boolean fired = false;

    public TimeoutWatchdog(TimeoutCallback timeoutCallback, long timeoutMillis) {
        this.targetRef = new WeakReference(timeoutCallback);
        this.timeoutMillis = timeoutMillis;
        this.doneLatch = new CountDownLatch(1);
        // start comes last, so the new thread sees every field already assigned.
        start();
    }

    // Notifies the callback if the latch is not released in time or the wait is interrupted.
    @Override
    public final void run() {
        WeakReference weakReference = this.targetRef;
        try {
            // await returns false only when the time runs out before the count reaches zero.
            if (!this.doneLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutCallback timeoutCallback = (TimeoutCallback) weakReference.get();
                if (timeoutCallback != null) {
                    timeoutCallback.onTimeout();
                    this.fired = true;
                }
            }
        } catch (InterruptedException e) {
            TimeoutCallback timeoutCallback2 = (TimeoutCallback) weakReference.get();
            if (timeoutCallback2 != null) {
                timeoutCallback2.onTimeout();
                this.fired = true;
            }
        }
    }
}
