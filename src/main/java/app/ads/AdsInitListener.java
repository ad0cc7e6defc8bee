package app.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.fenvilor.bluetooth.finder.pair.device.activities.SplashActivity;

/**
 * Pairs the interstitial manager with the splash activity, kept as a plain Context. Once the ads
 * SDK has initialised, the interstitial load starts.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final InterstitialManager manager;

    public final Context context;

    public AdsInitListener(InterstitialManager manager, SplashActivity activity) {
        this.manager = manager;
        // The activity is stored as a Context because loadIfNeeded takes a Context.
        this.context = activity;
    }

    @Override
    public final void onInitializationComplete() {
        // The load starts from this callback, so it begins only after the SDK reports
        // initialisation complete.
        manager.loadIfNeeded(context);
    }
}
