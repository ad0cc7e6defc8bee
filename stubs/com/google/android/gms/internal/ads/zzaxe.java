// Stand-in for Google Mobile Ads' spam-signal exception (not served here); compile-only (BillingTask case 7).
package com.google.android.gms.internal.ads;

public final class zzaxe extends Exception {
}
