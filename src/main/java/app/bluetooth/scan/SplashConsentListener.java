package app.bluetooth.scan;

import com.fenvilor.bluetooth.finder.pair.device.activities.SplashActivity;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;

import app.ads.ShowResultCallback;
import app.prefs.AdState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gathers consent and handles the splash interstitial result.
 */
public final class SplashConsentListener implements h7.d_2, ShowResultCallback {
    public final SplashActivity activity;

    public SplashConsentListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a() {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        SplashConsentHandler splashConsentHandler = new SplashConsentHandler(splashActivity);
        // When consent is not required, the handler runs at once with no error instead of loading
        // a form.
        if (zza.a(splashActivity).b().a()) {
            splashConsentHandler.onConsentResult(null);
            return;
        }
        zzbn formProvider = zza.a(splashActivity).c();
        zzcr.a();
        // Otherwise the consent form loads; success and failure both report to the same handler.
        formProvider.b(new zzbl(splashActivity, splashConsentHandler), new zzbm(splashConsentHandler));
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
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
        }
        // Navigates in every case, telling the next step whether an ad was shown.
        splashActivity.navigateNext(adShown);
    }
}
