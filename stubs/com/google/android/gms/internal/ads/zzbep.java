// Stand-in for a Google Mobile Ads internal (not served here): a flag key read only in BillingTask's unreachable case 7.
package com.google.android.gms.internal.ads;

public final class zzbep {
    public static final Object zzlW = new Object();
}
