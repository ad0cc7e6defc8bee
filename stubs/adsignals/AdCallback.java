// Stand-in for a Google Mobile Ads internal signal callback (not served here); compile-only (BillingTask case 6).
package adsignals;

public interface AdCallback {
}
