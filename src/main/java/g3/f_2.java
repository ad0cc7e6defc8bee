package g3;

import androidx.appcompat.widget.j3_2;

import app.billing.BillingManager;

import java.util.List;

import j3.h_2;

/**
 * Two classes the minifier merged: Play Billing's QueryProductDetailsParams.Builder (built with the marker; o holds
 * the products), and the app's billing connection listener (kind 20, the only kind the code builds): once billing is
 * set up, the manager queries the subscription purchases.
 */
public final class f_2 {
    public List o;
    private final BillingManager manager;

    public f_2(j3_2 marker) {
        this.manager = null;
    }

    public f_2(BillingManager manager, int kind) {
        this.manager = manager;
    }

    public final void onBillingSetupFinished(h_2 result) {
        // Only a zero result starts the query. Any other result leaves the products unqueried, and
        // nothing here retries.
        if (result.a == 0) {
            manager.queryProducts(true);
        }
    }
}
