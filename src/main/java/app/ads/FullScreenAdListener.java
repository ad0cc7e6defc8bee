/*
 * Reacts to an interstitial's full-screen lifecycle by writing back into the shared
 * InterstitialManager. The stored ad is cleared once it is on screen, and on dismissal or show
 * failure the loading dialog is dismissed and the pending callback is told whether the ad was
 * shown. Only dismissal stamps lastShownTime, which the manager's 18-second cap measures from, and
 * starts the next load.
 */
package app.ads;

import android.app.Dialog;
import android.util.Log;

import com.fenvilor.bluetooth.finder.pair.device.ApplicationClass;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Calendar;

public final class FullScreenAdListener extends FullScreenContentCallback {
    public final InterstitialManager manager;

    public FullScreenAdListener(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Cleared as soon as the ad is displayed, so a showAd call made meanwhile finds no ad,
        // answers false and may start a load.
        this.manager.ad = null;
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        manager.ad = null;
        manager.lastShownTime = Calendar.getInstance().getTimeInMillis();
        Dialog dialog = manager.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        ShowResultCallback callback = manager.callback;
        if (callback != null) {
            callback.onResult(true);
        }

        Log.d("TAG", "InterstitialManager: call load on  dismiss");
        // The application instance is passed because this listener holds no activity.
        manager.loadIfNeeded(ApplicationClass.instance);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        manager.ad = null;
        Dialog dialog = manager.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        ShowResultCallback callback = manager.callback;
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
