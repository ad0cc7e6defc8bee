// Stand-in for UMP's form-loaded listener (not served here), which shows the form: with no form, it reports the form
// dismissed with no error.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.ConsentCallback;

public final class zzbl {
    private final ConsentCallback callback;

    public zzbl(Activity activity, ConsentCallback callback) {
        this.callback = callback;
    }

    void a() {
        callback.onConsentResult(null);
    }
}
