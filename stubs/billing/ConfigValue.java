// Stand-in for Play Billing's ProductDetails.PricingPhase (not served here): the one concrete form of k_2.
package billing;

public final class ConfigValue extends k_2 {
    public ConfigValue(String formattedPrice) {
        super(formattedPrice);
    }
}
