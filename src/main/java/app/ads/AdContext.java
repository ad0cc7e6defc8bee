package app.ads;

import android.content.Context;

import com.fenvilor.bluetooth.finder.pair.device.activities.SplashActivity;

/**
 * Pairs the interstitial manager with the splash activity, kept as a plain Context.
 */
public final class AdContext {
    public final InterstitialManager manager;

    public final Context context;

    public AdContext(InterstitialManager manager, SplashActivity param) {
        this.manager = manager;
        this.context = param;
    }
}
