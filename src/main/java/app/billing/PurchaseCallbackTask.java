/*
 * Posts product-level billing events to the manager's callback on whichever thread runs it. The
 * event is chosen by a type code that ProductDetailsLoader picks from the product id.
 */
package app.billing;

import billing.m_2;

public final class PurchaseCallbackTask implements Runnable {
    public final int type;
    public final BillingManager owner;
    /**
     * ProductDetailsLoader only passes non-null details.
     */
    public final m_2 productDetails;

    public PurchaseCallbackTask(BillingManager billingManager, m_2 productDetails, int i) {
        this.type = i;
        this.owner = billingManager;
        this.productDetails = productDetails;
    }

    @Override
    public final void run() {
        int type = this.type;
        BillingManager billingManager = this.owner;
        // 0 passes the stored details to onProductDetails, 1 calls onPurchaseStarted and any other
        // value calls onPurchaseDismissed; a null callback, read at run time, makes each case a
        // no-op.
        switch (type) {
            case 0: {
                BillingCallback billingCallback = billingManager.callback;
                if (billingCallback != null) {
                    billingCallback.onProductDetails(this.productDetails);
                    return;
                }
                return;
            }
            case 1: {
                BillingCallback billingCallback = billingManager.callback;
                if (billingCallback != null) {
                    billingCallback.onPurchaseStarted();
                    return;
                }
                return;
            }
            default: {
                BillingCallback billingCallback = billingManager.callback;
                if (billingCallback != null) {
                    billingCallback.onPurchaseDismissed();
                    return;
                }
                return;
            }
        }
    }
}
