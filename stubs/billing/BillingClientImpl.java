// Stand-in for Play Billing's client (not served here), built as j3.b_2 (or its testing form w_2). It connects at
// once to the local service stand-in (play_billing.a_2) and runs queries and acknowledgements through BillingTask
// on a worker thread; a purchase flow answers that the purchase was not made, unless a test's own a_2.addPurchase
// holds a purchase of the product being bought: then it answers OK with that purchase.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callbacks.BillingCallback;

import com.android.billingclient.api.Purchase;

import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.c_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.u0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import j3.h_2;
import listeners.BillingListener;
import results.QueryResult;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClientImpl extends BillingFlow {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final long TIMEOUT_MS = 30000L;

    public final Object lock = new Object();
    // Null until the connection starts.
    public c_2 billingService;
    public boolean subscriptionsSupported;
    public final Context context;
    public final boolean enablePendingPurchases;
    public final boolean pendingSubscriptions;
    public final ClientFlags clientFlags = new ClientFlags();
    public final String libraryVersion = "7.0.0";
    public final long timestamp = System.currentTimeMillis();
    private final n_2 purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClientImpl(i_2 pendingPurchases, Context context, n_2 purchasesListener) {
        this.context = context;
        this.enablePendingPurchases = pendingPurchases.a;
        this.pendingSubscriptions = pendingPurchases.b;
        this.purchasesListener = purchasesListener;
    }

    // isReady
    public final boolean b() {
        synchronized (lock) {
            return billingService != null;
        }
    }

    // startConnection: the local service is always there, so setup finishes OK on the main thread.
    public final void e(g3.f_2 listener) {
        synchronized (lock) {
            billingService = new a_2();
        }
        subscriptionsSupported = true;
        handler.post(() -> listener.onBillingSetupFinished(BillingResponse.OK));
    }

    // acknowledgePurchase
    public final void a(BillingCallback callback, androidx.emoji2.text.u_2 params) {
        f(new BillingTask(this, callback, params, 4), TIMEOUT_MS,
                () -> callback.onResponse(BillingResponse.SERVICE_TIMEOUT), handler, WORKER);
    }

    // launchBillingFlow under its minified name
    public final BillingResult c(Activity activity, j3.f_2 params) {
        return launchBillingFlow(activity, params);
    }

    // queryProductDetailsAsync
    public final void d(q_2 params, BillingListener listener) {
        f(new BillingTask(this, params, listener, 0), TIMEOUT_MS,
                () -> listener.onProductDetailsResponse(BillingResponse.SERVICE_TIMEOUT, u0_2.r), handler, WORKER);
    }

    // Runs task on executor; if it has not finished when the timeout is up, cancels it and runs onTimeout.
    public static Future f(Callable task, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        Future future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    // The result for a request that could not be sent.
    public final BillingResult g() {
        return b() ? BillingResponse.ERROR : BillingResponse.SERVICE_DISCONNECTED;
    }

    public final Handler r() {
        return handler;
    }

    public final ExecutorService j() {
        return WORKER;
    }

    // Logs a result with the reason code and the API it came from (t is the same under its minified name).
    public final void logError(int reason, int api, h_2 result) {
        q1_2.e("BillingClient", "Reason " + reason + ", API " + api + ": " + result.a + " " + result.debugMessage);
    }

    public final void t(int reason, int api, h_2 result) {
        logError(reason, api, result);
    }

    // A step of the real client's request set-up; the local service needs none.
    public final void prepareRequest() {
    }

    public final QueryResult createQueryResult(BillingResult result, int reason, String message, Exception e) {
        q1_2.g("BillingClient", message, e);
        logError(reason, 7, result);
        return new QueryResult(result.a, result.debugMessage, u0_2.r);
    }

    // A failed purchases query: the result with no purchase list.
    public final s4_2 createPurchaseResult(BillingResult result, int reason, String message, Exception e) {
        q1_2.g("BillingClient", message, e);
        logError(reason, 9, result);
        return new s4_2(result, null);
    }

    public final void reportFailure(BillingCallback callback, BillingResult result, int reason, Exception e) {
        logError(reason, 3, result);
        callback.onResponse(result);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> made = new ArrayList<>();
        for (Object product : params.e) {
            JSONObject held = a_2.purchaseOf(((j3.d_2) product).a.c);
            if (held != null) {
                try {
                    made.add(new Purchase(held.toString(), ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // 1: the user cancelled.
        BillingResult result = made.isEmpty() ? BillingResponse.fromCode(1, "The purchase was not made.") : BillingResponse.OK;
        handler.post(() -> purchasesListener.onPurchasesUpdated(result, made.isEmpty() ? null : made));
        return result;
    }
}
