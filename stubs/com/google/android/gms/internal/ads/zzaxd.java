// Stand-in for a Google Mobile Ads internal (not served here): the ad signal source. Only BillingTask's unreachable
// cases 5 and 7 use it, so it is a bare type.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public interface zzaxd {
    Collector zzc();

    Uri zza(Uri uri, Context context, View view, Activity activity) throws zzaxe;

    interface Collector {
        String zzh(Context context, View view, Activity activity);
    }
}
