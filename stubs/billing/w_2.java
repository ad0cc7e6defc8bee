// Stand-in for Play Billing's testing client (not served here), chosen by the enableBillingOverridesTesting
// meta-data: the same client as j3.b_2.
package billing;

import android.content.Context;

public final class w_2 extends j3.b_2 {
    public w_2(i_2 pendingPurchases, Context context, n_2 purchasesListener) {
        super(pendingPurchases, context, purchasesListener);
    }
}
