// Stand-in for Google Mobile Ads' flag registry (not served here); compile-only (BillingTask case 7).
package com.google.android.gms.internal.ads;

public final class zzbep {
    public static Object zzlW;
}
