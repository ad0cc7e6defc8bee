// Stand-in for a Google Mobile Ads internal request parcel (not served here); compile-only (BillingTask case 6).
package adrequest;

public interface AdRequestWrapper {
}
