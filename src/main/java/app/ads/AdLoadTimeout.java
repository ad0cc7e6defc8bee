package app.ads;

import app.bluetooth.scan.SplashConsentListener;

/**
 * The app's runnable kind 11: the interstitial load timeout. A load that brought no ad in
 * 6 s stops counting as in progress, and the splash screen is released as on a failed load.
 */
public final class AdLoadTimeout implements Runnable {
    public final Object target;
    public final int kind;

    public AdLoadTimeout(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // target must be an InterstitialManager; kind is not consulted here.
        InterstitialManager manager = (InterstitialManager) target;
        // If an ad arrived first, nothing happens and the splash screen is not released from here.
        if (manager.ad == null) {
            manager.loading = false;
            SplashConsentListener splashListener = manager.splashListener;
            // With no splash listener, only the loading flag is cleared.
            if (splashListener != null) {
                splashListener.activity.showContinueButton();
            }
        }
    }
}
