package p3;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingManager;

import billing.ProductDetails;
import billing.m_2;

/**
 * The start-up billing check: binds a screen to the same billing manager the premium offer uses,
 * which connects, looks for the subscription and loads its details, and passes the answers on.
 */
public final class ActivityBinder implements app.billing.BillingCallback {
    public final BillingCallback callback;
    public final BillingManager billingManager;

    public ActivityBinder(AppCompatActivity activity, BillingCallback callback) {
        this.callback = callback;
        // Passes this as the manager's callback, so its answers come back through the methods
        // below.
        this.billingManager = new BillingManager(activity, this);
    }

    @Override
    public void onPremiumEnabled() {
        callback.onPurchased();
    }

    @Override
    public void onPremiumDisabled() {
        callback.onNotPurchased();
    }

    /**
     * Dismissing or starting a purchase is not part of the start-up check, so nothing is passed
     * on.
     */
    @Override
    public void onPurchaseDismissed() {
    }

    @Override
    public void onPurchaseStarted() {
    }

    @Override
    public void onProductDetails(m_2 details) {
        // The cast requires the manager to hand over a ProductDetails.
        callback.onProductDetailsLoaded((ProductDetails) details);
    }
}
