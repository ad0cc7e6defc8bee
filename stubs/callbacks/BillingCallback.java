// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (not served here).
package callbacks;

import j3.h_2;

public interface BillingCallback {
    void onResponse(h_2 result);
}
