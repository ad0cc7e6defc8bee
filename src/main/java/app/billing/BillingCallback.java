/*
 * Receives premium state, purchase flow events and loaded product details.
 */
package app.billing;

import billing.m_2;

public interface BillingCallback {

    void onPremiumEnabled();

    void onPremiumDisabled();

    void onPurchaseDismissed();

    void onPurchaseStarted();

    void onProductDetails(m_2 details);
}
