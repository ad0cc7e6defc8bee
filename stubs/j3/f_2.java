// Stand-in for Play Billing's BillingFlowParams under its minified name (not served here): a BillingFlowParams.
package j3;

import billing.BillingFlowParams;

public final class f_2 extends BillingFlowParams {
}
