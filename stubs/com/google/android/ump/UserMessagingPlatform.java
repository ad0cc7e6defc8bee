// Stand-in for UMP's UserMessagingPlatform (not served here): one consent information per app, and no consent form
// is ever required, so loading and showing the form reports it dismissed with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static Context context;
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context from) {
        Context app = from.getApplicationContext();
        if (consentInformation == null || context != app) {
            context = app;
            consentInformation = new ConsentInformation(app);
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
        listener.onConsentFormDismissed(null);
    }
}
