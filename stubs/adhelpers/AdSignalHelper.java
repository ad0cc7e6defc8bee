// Stand-in for Google Mobile Ads' signal generator (not served here); compile-only (BillingTask case 6): with no ads
// service there are no signals to hand to the callback.
package adhelpers;

import adrequest.AdRequestWrapper;
import adsignals.AdCallback;

public final class AdSignalHelper {
    private AdSignalHelper() {
    }

    public static void apply(Object signalContext, AdRequestWrapper request, AdCallback callback) {
    }
}
