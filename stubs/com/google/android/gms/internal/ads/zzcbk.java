// Stand-in for a Google Mobile Ads internal (not served here): a signal request read only in BillingTask's
// unreachable case 8.
package com.google.android.gms.internal.ads;

public final class zzcbk {
    public String zza;
    public String zzb;
    public String zzc;
    public String zzd;
}
