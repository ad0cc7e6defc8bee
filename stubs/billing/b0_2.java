// Stand-in for Play Billing's shared results under their minified name (not served here): k is the disconnected
// result, f the one for a missing product type.
package billing;

public final class b0_2 extends BillingResponse {
    public static final BillingResult k = SERVICE_DISCONNECTED;
    public static final BillingResult f = fromCode(5, "Please provide a valid product type.");
}
