/*
 * Connects an activity to the billing client and turns purchase results into premium state. The
 * constructor picks the client class from a manifest flag. When b() is false on the new client, it
 * calls e() with a g3.f_2 built from this manager. queryProducts asks for owned purchases of one
 * type and hands the answer to a ProductDetailsLoader, which calls back into hasPurchasedProduct
 * and queryProducts. onPurchasesUpdated feeds purchase-flow results to the same
 * hasPurchasedProduct. Premium changes are posted to the activity's UI thread as CallbackTask
 * instances.
 */
package app.billing;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.j_2;
import androidx.emoji2.text.u_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.a0;
import com.google.android.gms.internal.play_billing.d0_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.u0_2;

import callbacks.AcknowledgeListener;

import billing.b0_2;
import billing.i_2;
import billing.n_2;
import billing.BillingTask;
import billing.w_2;

import java.util.List;

public final class BillingManager implements n_2 {
    public final AppCompatActivity context;
    public final j3.b_2 billingClient;
    /**
     * May be null; CallbackTask and PurchaseCallbackTask check it before each call.
     */
    public final BillingCallback callback;

    public BillingManager(AppCompatActivity activity, BillingCallback callback) {
        this.context = activity;
        this.callback = callback;
        i_2 enableBilling = new i_2(false);
        // The fields are set before this check, but the exception still aborts construction.
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (!enableBilling.a) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        boolean enableOverridesTesting = false;
        try {
            // Any failure reading the manifest flag, such as absent meta-data, is logged and
            // treated as false.
            ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            enableOverridesTesting = ai.metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            q1_2.g("BillingClient",
                    "Unable to retrieve metadata value for enableBillingOverridesTesting.",
                    e);
            enableOverridesTesting = false;
        }
        if (enableOverridesTesting) {
            this.billingClient = new w_2(enableBilling, activity, this);
        } else {
            this.billingClient = new j3.b_2(enableBilling, activity, this);
        }
        if (!this.billingClient.b()) {
            this.billingClient.e(new g3.f_2(this, 20));
        }
    }

    public final void acknowledgePurchase(Purchase purchase) {
        // Uses "token", falling back to "purchaseToken" when that key is missing.
        String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        } else {
            u_2 params = new u_2(0);
            params.a = purchaseToken;
            if (billingClient == null) {
                return;
            }
            AcknowledgeListener consumeResponseListener = new AcknowledgeListener(this, 5);
            // Premium is not switched on here; the token goes to the client's a() together with an
            // AcknowledgeListener bound to this manager.
            billingClient.a(consumeResponseListener, params);
        }
    }

    // Queries the owned purchases of the given type; the result goes to a ProductDetailsLoader.
    public final void queryProducts(boolean val) {
        if (billingClient == null) {
            return;
        }
        // true selects subscriptions; ProductDetailsLoader chains a false query after a true one.
        String str = val ? "subs" : "inapp";
        ProductDetailsLoader listener = new ProductDetailsLoader(this, val);
        j3.b_2 client = billingClient;
        // Each failure path reports a code through t() and calls the listener directly with that
        // result and u0_2.r, so the loader still gets a response without any client query.
        if (!client.b()) {
            j3.h_2 result = b0_2.k;
            client.t(2, 9, result);
            a0 emptyProducts = d0_2.o;
            listener.queryProductDetails(result, u0_2.r);
        } else if (TextUtils.isEmpty(str)) {
            q1_2.f("BillingClient", "Please provide a valid product type.");
            j3.h_2 result2 = b0_2.f;
            client.t(50, 9, result2);
            a0 emptyList = d0_2.o;
            listener.queryProductDetails(result2, u0_2.r);
        } else {
            // If f() returns null, the client's g() result is passed on instead.
            BillingTask task = new BillingTask(client, str, listener, 1);
            if (j3.b_2.f(task, 30000L, new j_2(client, listener, 11),
                                             client.r(), client.j()) == null) {
                j3.h_2 defaultResult = client.g();
                client.t(25, 9, defaultResult);
                a0 emptyList = d0_2.o;
                listener.queryProductDetails(defaultResult, u0_2.r);
            }
        }
    }

    // The purchase flow's answer: on OK its purchases are acknowledged or turn premium on.
    @Override
    public final void onPurchasesUpdated(j3.h_2 result, List purchases) {
        // Any other result code is ignored, so premium state stays as it was.
        if (result.a == 0) {
            hasPurchasedProduct(purchases);
        }
    }

    /**
     * Returns true as soon as one purchase with state 1 matches a branch, leaving later purchases
     * unchecked; a null or empty list, or no match, gives false. A match that is already
     * acknowledged posts CallbackTask type 0 to enable premium; a missing "acknowledged" key
     * counts as acknowledged. An unacknowledged match is only acknowledged. Example: one purchase
     * with b() 1, an a() containing "find_device_month" and no "acknowledged" key posts the enable
     * task and returns true.
     */
    public final boolean hasPurchasedProduct(List purchases) {
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : (List<Purchase>)purchases) {
                Log.d("TAG", "isProductPurchase12: " + purchase.b());
                if (purchase.b() == 1 &&
                    purchase.a().contains("find_device_month")) {
                    if (purchase.c.optBoolean("acknowledged", true)) {
                        context.runOnUiThread(new CallbackTask(this, 0));
                    } else {
                        acknowledgePurchase(purchase);
                    }
                    return true;
                }
                if (purchase.b() == 1 &&
                    purchase.a().contains("")) {
                    if (purchase.c.optBoolean("acknowledged", true)) {
                        context.runOnUiThread(new CallbackTask(this, 0));
                    } else {
                        acknowledgePurchase(purchase);
                    }
                    return true;
                }
                if (purchase.b() == 1 &&
                    purchase.a().contains("")) {
                    if (purchase.c.optBoolean("acknowledged", true)) {
                        context.runOnUiThread(new CallbackTask(this, 0));
                    } else {
                        acknowledgePurchase(purchase);
                    }
                    return true;
                }
            }
        }
        return false;
    }


}
