// Stand-in for a Google Mobile Ads internal (not served here): a bare type for BillingTask's unreachable case 6.
package adsignals;

public abstract class AdBridge {
    public Object signalContext;
}
