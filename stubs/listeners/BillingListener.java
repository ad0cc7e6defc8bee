// Stand-in for Play Billing's ProductDetailsResponseListener and PurchasesResponseListener (not served here),
// merged into one interface.
package listeners;

import java.util.List;

import j3.h_2;

public interface BillingListener {
    void onProductDetailsResponse(h_2 result, List productDetails);

    void onPurchasesResponse(h_2 result, List purchases);
}
