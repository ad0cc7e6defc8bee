package app.util;

/**
 * Told by TimeoutWatchdog when its time runs out or its wait is interrupted.
 */
public interface TimeoutCallback {
    /**
     * Timeout and interruption both call this, so the receiver cannot tell them apart.
     */
    void onTimeout();
}
