/*
 * Moves from onboarding to the main screen through an optional interstitial. onConfirm hands a new
 * listener for the same activity to InterstitialManager. That listener's onResult then records a
 * shown ad, opens MainActivity and closes onboarding.
 */
package app.bluetooth.scan;

import android.content.Intent;

import com.fenvilor.bluetooth.finder.pair.device.activities.MainActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.OnBoardingScreenActivity;

import app.ads.InterstitialManager;
import app.ads.ShowResultCallback;
import app.billing.ScanCallback;
import app.prefs.AdState;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingListener implements ScanCallback, ShowResultCallback {
    public final OnBoardingScreenActivity activity;

    public OnBoardingListener(OnBoardingScreenActivity onBoardingScreenActivity) {
        this.activity = onBoardingScreenActivity;
    }

    @Override
    public final void onConfirm() {
        OnBoardingScreenActivity onBoardingScreenActivity = this.activity;
        Intrinsics.checkNotNullParameter(onBoardingScreenActivity, "this$0");
        // A fresh instance serves as the result callback, so both roles work on the same activity
        // reference.
        InterstitialManager.getInstance().showIfNeeded(onBoardingScreenActivity, new OnBoardingListener(onBoardingScreenActivity), true);
    }

    @Override
    public final void onResult(boolean adShown) {
        OnBoardingScreenActivity onBoardingScreenActivity = this.activity;
        Intrinsics.checkNotNullParameter(onBoardingScreenActivity, "this$0");
        if (adShown) {
            onBoardingScreenActivity.getPrefHelper();
            // A shown ad sets the count to 1 here, where the scan and settings callbacks reset it
            // to 0. getPrefHelper above throws if prefHelper was never set.
            AdState.setCount(1);
        }
        onBoardingScreenActivity.startActivity(new Intent(onBoardingScreenActivity, MainActivity.class));
        // Finishing keeps back from MainActivity from reopening onboarding.
        onBoardingScreenActivity.finish();
    }
}
