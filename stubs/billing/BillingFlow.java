// Stand-in for Play Billing's BillingClient (not served here): the client API that BillingTask's case 2 calls.
package billing;

import android.app.Activity;

public abstract class BillingFlow {
    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
}
