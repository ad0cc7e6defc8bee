// Stand-in for Google Mobile Ads' custom tabs callback (not served here): a CustomTabsCallback that
// keeps the base class's handling of each event.
package com.google.android.gms.internal.ads;

public class zzbfn extends k.a_2 {
}
