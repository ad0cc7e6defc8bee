/*
 * Click handler for the splash screen with two roles chosen by option: 0 is the continue button,
 * and any other value opens the privacy policy. Continue reads the isSplashAdShow flag that
 * SplashConfigListener copies from remote config. When the flag is true it shows an interstitial
 * whose result goes to SplashConsentListener, which then navigates; otherwise it navigates at once
 * with false.
 */
package app.bluetooth.scan;

import android.view.View;

import com.fenvilor.bluetooth.finder.pair.device.activities.SplashActivity;

import app.ads.InterstitialManager;
import app.prefs.AdState;
import helpers.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final int option;

    public SplashClickListener(SplashActivity splashActivity, int option) {
        this.option = option;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        switch (option) {
            case 0:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                View continueBtn = splashActivity.continueBtn;
                if (continueBtn != null) {
                    // Disabling the button before anything else keeps a second tap from starting
                    // the ad or the navigation again while the first is under way.
                    continueBtn.setClickable(false);
                    AdState prefHelper = splashActivity.prefHelper;
                    if (prefHelper != null) {
                        // The default is false, so if remote config was never stored, no splash ad
                        // is shown and the user moves on directly.
                        if (AdState.prefs.getBoolean("isSplashAdShow", false)) {
                            InterstitialManager.getInstance().showIfNeeded(splashActivity, new SplashConsentListener(splashActivity), true);
                            return;
                        } else {
                            splashActivity.navigateNext(false);
                            return;
                        }
                    } else {
                        // Both throws reproduce Kotlin's lateinit check: a null continueBtn or
                        // prefHelper means the activity was not fully set up.
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("continueBtn");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                AnalyticsHelper.openPrivacyPolicy(splashActivity);
                return;
        }
    }
}
