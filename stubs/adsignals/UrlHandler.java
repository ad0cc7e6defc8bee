// Stand-in for a Google Mobile Ads internal (not served here): the click and impression URL signal handler, used
// only in BillingTask's unreachable cases 5, 7 and 8, so it accepts no URL and adds nothing.
package adsignals;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzaxd;

public abstract class UrlHandler {
    public zzaxd signalSource;
    public zzaxd clickSignalSource;
    public Context context;
    public Object allowedHosts;
    public Object allowedPaths;

    public static boolean isGoogleUrl(Uri uri, Object hosts, Object paths) {
        return false;
    }

    public static Uri appendParameter(Uri uri, String name, String value) {
        return uri;
    }

    public abstract Object collectSignals(Context context, String a, String b, String c, String d, Bundle extras);
}
