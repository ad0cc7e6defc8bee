// Stand-in for Google Mobile Ads' signal-request parcel (not served here); compile-only (BillingTask case 8).
package com.google.android.gms.internal.ads;

public final class zzcbk {
    public Object zza;
    public Object zzb;
    public Object zzc;
    public Object zzd;
}
