// Stand-in for Google Mobile Ads' click and impression URL signal handler (not served here); compile-only: only
// BillingTask's unreachable cases 5, 7 and 8 use it.
package adsignals;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzaxd;

import java.util.List;

public abstract class UrlHandler {
    public zzaxd signalSource;
    public zzaxd clickSignalSource;
    public Context context;
    public List<String> allowedHosts;
    public List<String> allowedPaths;

    public static boolean isGoogleUrl(Uri uri, List<String> hosts, List<String> paths) {
        String host = uri.getHost();
        String path = uri.getPath();
        return host != null && path != null && hosts.stream().anyMatch(host::endsWith) && paths.stream().anyMatch(path::contains);
    }

    public static Uri appendParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }

    public abstract Object collectSignals(Context context, Object a, Object b, Object c, Object d, Bundle extras);
}
