// Stand-in for Play Billing's PurchasesUpdatedListener (not served here). Its method has a default body because
// BillingManager, which implements it, leaves it out.
package billing;

import java.util.List;

import j3.h_2;

public interface n_2 {
    default void onPurchasesUpdated(h_2 result, List purchases) {
    }
}
