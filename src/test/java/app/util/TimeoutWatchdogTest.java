/*
 * Checks that TimeoutWatchdog, a thread started by its constructor with a callback and a delay in
 * milliseconds, calls the callback once and sets fired when the delay passes. It also checks that
 * counting down doneLatch first makes the thread end without calling back.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TimeoutWatchdogTest {
    @Test
    public void firesAfterItsTimeUnlessCancelled() throws InterruptedException {
        AtomicInteger timeouts = new AtomicInteger();
        TimeoutCallback callback = timeouts::incrementAndGet;

        TimeoutWatchdog expired = new TimeoutWatchdog(callback, 50);
        // The join limit keeps a watchdog that never ends from hanging the test.
        expired.join(5000);
        assertEquals(1, timeouts.get());
        assertTrue(expired.fired);

        TimeoutWatchdog cancelled = new TimeoutWatchdog(callback, 5000);
        // Signalling completion well before the 5000 ms delay must end the thread without firing.
        cancelled.doneLatch.countDown();
        cancelled.join(1000);
        assertFalse(cancelled.isAlive());
        assertFalse(cancelled.fired);
        assertEquals(1, timeouts.get());
    }
}
