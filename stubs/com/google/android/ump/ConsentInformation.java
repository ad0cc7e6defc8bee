// Stand-in for UMP's ConsentInformation (not served here): an update succeeds on the main thread with no consent
// required, after which ads can be requested; the answer is kept across launches.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private static final String CAN_REQUEST_ADS = "can_request_ads";

    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    public boolean canRequestAds() {
        return prefs.getBoolean(CAN_REQUEST_ADS, false);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // Never calls the failure listener, which UMP calls when an update fails.
        new Handler(Looper.getMainLooper()).post(() -> {
            prefs.edit().putBoolean(CAN_REQUEST_ADS, true).apply();
            success.onConsentInfoUpdateSuccess();
        });
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
