// Stand-in for UMP's consent form loader (not served here): no form is needed, so the load succeeds with nothing to show.
package com.google.android.gms.internal.consent_sdk;

public final class zzbn {
    public void b(zzbl success, zzbm failure) {
        success.a();
    }
}
