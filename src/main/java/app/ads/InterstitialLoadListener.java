package app.ads;

import android.util.Log;

import i4.n_2;

import app.bluetooth.scan.SplashConsentListener;

import v4.a_2;
import v4.b_2;

/**
 * Records the load result on the manager and releases the splash screen in either case.
 */
public final class InterstitialLoadListener extends b_2 {
    public final InterstitialManager manager;

    public InterstitialLoadListener(InterstitialManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(n_2 error) {
        manager.ad = null;
        manager.loading = false;
        Log.d("TAG", "InterstitialManager: Ad Fail code -> " + error.a);
        SplashConsentListener splashListener = manager.splashListener;
        if (splashListener != null) {
            // Fires on failure too, so the splash never waits forever for an ad.
            splashListener.activity.showContinueButton();
        }
    }

    @Override
    public final void onAdLoaded(Object ad) {
        a_2 interstitialAd = (a_2) ad;
        manager.loading = false;
        Log.d("TAG", "InterstitialManager: Ad Load");
        manager.ad = interstitialAd;
        // The callback must be attached before the ad can be shown, or dismissal would not reset
        // the manager.
        interstitialAd.setFullScreenContentCallback(manager.fullScreenListener);
        SplashConsentListener splashListener = manager.splashListener;
        if (splashListener != null) {
            splashListener.activity.showContinueButton();
        }

    }
}
