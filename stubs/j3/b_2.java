// Stand-in for Play Billing's client under its minified name (not served here): the client billing.BillingClientImpl.
package j3;

import android.content.Context;

import billing.BillingClientImpl;
import billing.i_2;
import billing.n_2;

public class b_2 extends BillingClientImpl {
    public b_2(i_2 pendingPurchases, Context context, n_2 purchasesListener) {
        super(pendingPurchases, context, purchasesListener);
    }
}
