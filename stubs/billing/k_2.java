// Stand-in for Play Billing's ProductDetails.PricingPhase (not served here), built as billing.ConfigValue: label is
// its formatted price.
package billing;

public class k_2 {
    public final String label;

    public k_2(String formattedPrice) {
        this.label = formattedPrice;
    }
}
