// Stand-in for UMP's component holder (not served here): one consent information and one form loader per app.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zza instance;

    private final Context context;
    private final zzj consentInformation;
    private final zzbn formLoader = new zzbn();

    private zza(Context context) {
        this.context = context;
        this.consentInformation = new zzj(context);
    }

    public static synchronized zza a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new zza(app);
        }
        return instance;
    }

    /** The consent information. */
    public zzj b() {
        return consentInformation;
    }

    /** The consent form loader. */
    public zzbn c() {
        return formLoader;
    }
}
