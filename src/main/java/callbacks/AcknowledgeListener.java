package callbacks;

import app.billing.BillingManager;
import app.billing.CallbackTask;

import j3.h_2;

/**
 * The app's acknowledge listener (kind 5, the only kind the code builds): once the purchase is acknowledged,
 * premium is turned on.
 */
public final class AcknowledgeListener implements BillingCallback {
    private final BillingManager manager;

    public AcknowledgeListener(BillingManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(h_2 result) {
        // Only when a is 0 is the premium task run; any other value leaves premium as it was.
        if (result.a == 0) {
            // runOnUiThread runs the task at once when already on the UI thread and posts it
            // otherwise.
            manager.context.runOnUiThread(new CallbackTask(manager, 0));
        }
    }
}
