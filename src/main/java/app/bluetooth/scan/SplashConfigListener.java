/*
 * Completion callback with two unrelated uses chosen by option, sharing a ContextWrapper field and
 * an untyped extra. Option 0 receives the splash screen and its FirebaseRemoteConfig. When
 * task.j() is true it copies nine remote values into AdState.prefs under the app's own key names,
 * then uses the stored ad switch either to start the Mobile Ads SDK or to show the continue button
 * at once. Any other option treats the wrapper as an EnhancedIntentService and the extra as an
 * Intent, and finishes that intent's task.
 */
package app.bluetooth.scan;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.fenvilor.bluetooth.finder.pair.device.activities.SplashActivity;
import com.google.android.gms.ads.MobileAds;

import app.ads.AdsInitListener;
import app.ads.InterstitialManager;
import app.prefs.AdState;
import kotlin.jvm.internal.Intrinsics;

public final class SplashConfigListener implements f6.e_2 {
    public final Object extra;
    public final int option;
    public final ContextWrapper wrapper;

    public SplashConfigListener(ContextWrapper contextWrapper, Object extra, int option) {
        this.option = option;
        this.wrapper = contextWrapper;
        this.extra = extra;
    }

    /**
     * Each branch casts wrapper and extra to the types it expects, so the constructor arguments
     * must match the option or a ClassCastException follows.
     */
    @Override
    public final void onComplete(f6.j_2 task) {
        Object extra = this.extra;
        ContextWrapper contextWrapper = this.wrapper;
        switch (option) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) contextWrapper;
                com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) extra;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intrinsics.checkNotNullParameter(remoteConfig, "$mFirebaseRemoteConfig");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.j()) {
                    // The same prefHelper check comes before every write, so an unset prefHelper
                    // throws before any value is stored. Once the first check passes the later
                    // ones pass too, since nothing here clears the field.
                    if (splashActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    // The remote long is narrowed to int, which keeps its low 32 bits: 5 stays 5,
                    // while 4294967301 also becomes 5.
                    int adCount = (int) remoteConfig.getLong("numberOfAds");
                    SharedPreferences.Editor edit = AdState.prefs.edit();
                    // The remote key and the stored key differ: numberOfAds is saved as
                    // setCounter, and code that reads it must use the stored name.
                    edit.putInt("setCounter", adCount).apply();
                    if (splashActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    boolean showAds = remoteConfig.getBoolean("isShowAds");
                    SharedPreferences.Editor edit2 = AdState.prefs.edit();
                    // apply updates the in-memory SharedPreferences map at once and writes to disk
                    // later, so the getIsShowAd read below already sees this value.
                    edit2.putBoolean("getIsShowAd", showAds).apply();
                    if (splashActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    // numberOfUserActionCounter is narrowed to int the same way and stored as
                    // firebaseActCounter.
                    int actionCounter = (int) remoteConfig.getLong("numberOfUserActionCounter");
                    SharedPreferences.Editor edit3 = AdState.prefs.edit();
                    edit3.putInt("firebaseActCounter", actionCounter).apply();
                    if (splashActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    // SplashClickListener reads this stored value when continue is pressed.
                    boolean splashAdShow = remoteConfig.getBoolean("isSplashAdShow");
                    SharedPreferences.Editor edit4 = AdState.prefs.edit();
                    edit4.putBoolean("isSplashAdShow", splashAdShow).apply();
                    if (splashActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    boolean extraAds = remoteConfig.getBoolean("isAllowExtraAds");
                    SharedPreferences.Editor edit5 = AdState.prefs.edit();
                    edit5.putBoolean("isExtraAds", extraAds).apply();
                    if (splashActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    boolean nativeAdShow = remoteConfig.getBoolean("isNativeAdShow");
                    SharedPreferences.Editor edit6 = AdState.prefs.edit();
                    edit6.putBoolean("getIsNativeAdShow", nativeAdShow).apply();
                    if (splashActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    boolean nativeOnOnboardLanguage = remoteConfig.getBoolean("isNativeOnOnboardLanguage");
                    SharedPreferences.Editor edit7 = AdState.prefs.edit();
                    edit7.putBoolean("getIsOnboardLanguage", nativeOnOnboardLanguage).apply();
                    if (splashActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    boolean showPremium = remoteConfig.getBoolean("isShowPremiumBtn");
                    SharedPreferences.Editor edit8 = AdState.prefs.edit();
                    edit8.putBoolean("setIsShowPremiumOption", showPremium).apply();
                    if (splashActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    boolean bannerAdShow = remoteConfig.getBoolean("isBannerAdShow");
                    SharedPreferences.Editor edit9 = AdState.prefs.edit();
                    edit9.putBoolean("setIsBannerAdShow", bannerAdShow).apply();
                    if (splashActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    // The default is true, so if the key were missing, ads would be set up rather
                    // than skipped.
                    if (AdState.prefs.getBoolean("getIsShowAd", true)) {
                        InterstitialManager instance = InterstitialManager.getInstance();
                        // The consent listener is set as host before ad setup so the interstitial load
                        // result reaches the splash screen.
                        instance.splashListener = new SplashConsentListener(splashActivity);
                        // Any Exception or VerifyError thrown during this set-up is caught and
                        // dropped, and this method then shows no continue button.
                        try {
                            AdState adState = AdState.getInstance(splashActivity);
                            adState.getClass();
                            if (AdState.prefs.getBoolean("getIsShowAd", true)) {
                                AdState adState2 = AdState.getInstance(splashActivity);
                                adState2.getClass();
                                // Premium users skip SDK start-up and get the continue button
                                // right away. Non-premium users return here and leave the next
                                // step to AdsInitListener.
                                if (!AdState.isPremiumUser()) {
                                    MobileAds.initialize(splashActivity, new AdsInitListener(instance, splashActivity));
                                    return;
                                }
                            }
                            // Reached when the second read of the ad switch is false or the user
                            // is premium.
                            splashActivity.showContinueButton();
                        } catch (Exception | VerifyError unused) {
                        }
                    } else {
                        // With ads off, the splash timer is cancelled and the continue button
                        // shown, so the user moves on without an ad step.
                        splashActivity.cancelSplashTimer();
                        splashActivity.showContinueButton();
                    }
                } else {
                    // When task.j() is false, only a debug log is written. No prefs change and no
                    // button is shown, so values stored earlier stay in force.
                    Log.d("TAG", "Config params updated: ".concat("failed"));
                }
                return;
            default:
                com.google.firebase.messaging.EnhancedIntentService service = (com.google.firebase.messaging.EnhancedIntentService) contextWrapper;
                Intent intent = (Intent) extra;
                // finishTask receives the same Intent that was given to the constructor.
                service.finishTask(intent);
                return;
        }
    }
}
