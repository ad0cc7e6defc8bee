// Stand-in for UMP's ConsentInformation (not served here): an update succeeds on the main thread with no consent
// required, after which ads can be requested; the answer is kept across launches.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import h7.ConsentRequest;
import h7.OnConsentInfoUpdateFailureListener;
import h7.d_2;

public final class zzj {
    private static final String CAN_REQUEST_ADS = "can_request_ads";

    private final SharedPreferences prefs;

    zzj(Context context) {
        prefs = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    /** canRequestAds. */
    public boolean a() {
        return prefs.getBoolean(CAN_REQUEST_ADS, false);
    }

    /** requestConsentInfoUpdate. */
    public void b(Activity activity, ConsentRequest request, d_2 success, OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            prefs.edit().putBoolean(CAN_REQUEST_ADS, true).apply();
            success.a();
        });
    }
}
