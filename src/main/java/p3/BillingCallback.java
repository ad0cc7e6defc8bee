package p3;

import billing.ProductDetails;

/**
 * What the start-up billing check reports to its screen.
 */
public interface BillingCallback {
    void onBillingReady();

    void onProductDetailsLoaded(ProductDetails details);

    void onBillingUnavailable();

    /**
     * The two outcomes of the purchase check.
     */
    void onNotPurchased();

    void onPurchased();
}
