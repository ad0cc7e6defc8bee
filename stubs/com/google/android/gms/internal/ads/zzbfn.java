// Stand-in for Google Mobile Ads' custom-tabs callback (not served here); only SessionCallbackStub names it.
package com.google.android.gms.internal.ads;

import androidx.browser.customtabs.CustomTabsCallback;

public class zzbfn extends CustomTabsCallback {
}
