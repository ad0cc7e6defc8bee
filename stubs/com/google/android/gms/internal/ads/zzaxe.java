// Stand-in for a Google Mobile Ads internal (not served here): the signal source's failure, caught only in
// BillingTask's unreachable case 7.
package com.google.android.gms.internal.ads;

public final class zzaxe extends Exception {
}
