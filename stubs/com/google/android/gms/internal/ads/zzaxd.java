// Stand-in for Google Mobile Ads' spam-signal source (not served here); compile-only: only BillingTask's unreachable
// cases 5 and 7 use it.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public interface zzaxd {
    zzaxd zzc();

    String zzh(Context context, View view, Activity activity);

    Uri zza(Uri uri, Context context, View view, Activity activity) throws zzaxe;
}
