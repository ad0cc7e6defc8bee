// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (not served here): the old purchase's token
// (p), external transaction id (q) and replacement mode (o). The int argument is a builder marker.
package v0;

public final class c_2 {
    public String p;
    public int o;
    public String q;

    public c_2(int marker) {
    }
}
