/*
 * Carries a BillingManager and a type code so a premium change can be posted with runOnUiThread.
 * BillingManager posts type 0 and ProductDetailsLoader posts type 1.
 */
package app.billing;

// Runs a premium state callback on the UI thread: type 0 enables premium, any other type disables it.
public final class CallbackTask implements Runnable {
    public final int type;
    public final BillingManager owner;

    public CallbackTask(BillingManager billingManager, int i) {
        this.type = i;
        this.owner = billingManager;
    }

    @Override
    public final void run() {
        int type = this.type;
        BillingManager billingManager = this.owner;
        // The callback is read when the task runs, and a null callback makes it do nothing.
        switch (type) {
            case 0: {
                BillingCallback billingCallback = billingManager.callback;
                if (billingCallback != null) {
                    billingCallback.onPremiumEnabled();
                    return;
                }
                return;
            }
            default: {
                BillingCallback billingCallback = billingManager.callback;
                if (billingCallback != null) {
                    billingCallback.onPremiumDisabled();
                    return;
                }
                return;
            }
        }
    }
}
