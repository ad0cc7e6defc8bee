// Stand-in for UMP's form-load-failure listener (not served here); the form load never fails here, so it is never called.
package com.google.android.gms.internal.consent_sdk;

import consent.ConsentCallback;

public final class zzbm {
    public zzbm(ConsentCallback callback) {
    }
}
