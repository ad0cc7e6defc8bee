// Stand-in for Play Billing's PurchasesUpdatedListener (not served here): BillingManager gets the flow's answer.
package billing;

import java.util.List;

import j3.h_2;

public interface n_2 {
    void onPurchasesUpdated(h_2 result, List purchases);
}
