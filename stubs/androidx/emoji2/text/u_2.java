// Stand-in for Play Billing's AcknowledgePurchaseParams (not served here; not AndroidX despite the package): a is
// the purchase token. The int argument is a builder marker.
package androidx.emoji2.text;

public final class u_2 {
    public String a;

    public u_2(int marker) {
    }
}
