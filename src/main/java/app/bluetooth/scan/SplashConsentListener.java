/*
 * Handles two callbacks of the splash flow in one class. After consent info is updated, it either
 * continues straight away, when ads may already be requested, or loads and shows the consent form
 * through the user messaging platform; in both cases SplashConsentHandler handles what follows.
 * After the splash interstitial, it records a shown ad and asks the activity to navigate.
 */
package app.bluetooth.scan;

import com.fenvilor.bluetooth.finder.pair.device.activities.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.ShowResultCallback;
import app.prefs.AdState;
import kotlin.jvm.internal.Intrinsics;

public final class SplashConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ShowResultCallback {
    public final SplashActivity activity;

    public SplashConsentListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        SplashConsentHandler splashConsentHandler = new SplashConsentHandler(splashActivity);
        if (UserMessagingPlatform.getConsentInformation(splashActivity).canRequestAds()) {
            // Passing null to onConsentFormDismissed reuses the form-dismissed path as if there
            // were no form error, so both outcomes continue through the same handler.
            splashConsentHandler.onConsentFormDismissed(null);
            return;
        }
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, splashConsentHandler);
    }

    @Override
    public final void onResult(boolean adShown) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        if (adShown) {
            AdState prefHelper = splashActivity.prefHelper;
            if (prefHelper != null) {
                AdState.setCount(1);
            } else {
                // An unset prefHelper throws here only when an ad was shown; without an ad,
                // navigation goes ahead regardless.
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
        }
        // adShown is passed on, so navigateNext learns whether the ad played.
        splashActivity.navigateNext(adShown);
    }
}
