// Stand-in for UMP's internal main-thread check (not served here).
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public final class zzcr {
    private zzcr() {
    }

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
