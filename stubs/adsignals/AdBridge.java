// Stand-in for a Google Mobile Ads internal signal bridge (not served here); compile-only (BillingTask case 6).
package adsignals;

public final class AdBridge {
    public Object signalContext;
}
