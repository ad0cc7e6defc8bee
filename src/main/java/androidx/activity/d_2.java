package androidx.activity;

import android.view.View;

import com.fenvilor.bluetooth.finder.pair.device.activities.SplashActivity;

/**
 * The app's merged delayed runnables: kind 8 is the splash fallback, which releases the screen as
 * the ad path does; kind 9 reveals the premium dialog's close icon.
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                ((SplashActivity) target).showContinueButton();
                return;
            default:
                ((View) target).setVisibility(View.VISIBLE);
        }
    }
}
