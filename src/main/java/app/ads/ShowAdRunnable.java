package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The app's runnable kind 10: after the loading view has shown for a moment, the held
 * interstitial is shown; with none left the loading view closes and the caller goes on.
 */
public final class ShowAdRunnable implements Runnable {
    public final InterstitialManager manager;
    public final Activity host;
    public final ShowResultCallback callback;
    public final int kind;

    public ShowAdRunnable(InterstitialManager manager, Activity host, ShowResultCallback callback, int kind) {
        this.manager = manager;
        this.host = host;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        InterstitialAd ad = manager.ad;
        if (ad != null) {
            // Once an ad is shown, this runnable neither calls the callback nor closes the loading
            // view.
            ad.show(host);
            return;
        }
        // The loading view may be null. The callback still runs with false, since no ad was shown.
        if (manager.loadingDialog != null) {
            manager.loadingDialog.dismiss();
        }
        callback.onResult(false);
    }
}
