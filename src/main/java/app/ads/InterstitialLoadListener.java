/*
 * Receives the result of one interstitial load request and stores it on the InterstitialManager.
 * Either way the loading flag is cleared so loadIfNeeded may start another request. A loaded ad is
 * kept and given the manager's full-screen listener, and a failure clears the ad. In both cases a
 * registered splash listener's activity is told to show its continue button.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.bluetooth.scan.SplashConsentListener;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final InterstitialManager manager;

    public InterstitialLoadListener(InterstitialManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        manager.ad = null;
        manager.loading = false;
        Log.d("TAG", "InterstitialManager: Ad Fail code -> " + error.getCode());
        SplashConsentListener splashListener = manager.splashListener;
        if (splashListener != null) {
            splashListener.activity.showContinueButton();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        manager.loading = false;
        Log.d("TAG", "InterstitialManager: Ad Load");
        manager.ad = interstitialAd;
        // Attaching the manager's listener here routes later show, dismiss and failure events back
        // into the manager's shared state.
        interstitialAd.setFullScreenContentCallback(manager.fullScreenListener);
        SplashConsentListener splashListener = manager.splashListener;
        if (splashListener != null) {
            splashListener.activity.showContinueButton();
        }

    }
}
