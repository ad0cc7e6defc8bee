// Stand-in for a Google Analytics measurement internal (not served here), called only in BillingTask's unreachable
// default case: does nothing.
package com.google.android.gms.internal.measurement;

public final class i4_2 {
    public static void f(String appId) {
    }
}
