package app.util;

import android.view.View;

import com.fenvilor.bluetooth.finder.pair.device.activities.SplashActivity;

/**
 * The app's delayed runnables: kind 8 is the splash fallback, which releases the screen as
 * the ad path does; kind 9 reveals the premium dialog's close icon.
 */
public final class DelayedShowRunnable implements Runnable {
    public final Object target;
    public final int kind;

    /**
     * target must match kind: a SplashActivity for 8, a View for any other kind.
     */
    public DelayedShowRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                ((SplashActivity) target).showContinueButton();
                return;
            // Every kind but 8 makes the target View visible.
            default:
                ((View) target).setVisibility(View.VISIBLE);
        }
    }
}
