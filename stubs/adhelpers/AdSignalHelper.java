// Stand-in for a Google Mobile Ads internal (not served here), called only in BillingTask's unreachable case 6: does nothing.
package adhelpers;

import adrequest.AdRequestWrapper;
import adsignals.AdCallback;

public final class AdSignalHelper {
    public static void apply(Object signalContext, AdRequestWrapper request, AdCallback callback) {
    }
}
