package androidx.appcompat.widget;

import app.billing.ProductDetailsLoader;

import billing.BillingResponse;

import com.google.android.gms.internal.play_billing.u0_2;

import j3.h_2;

/**
 * The app's merged runnables (not AndroidX). Kind 11, the only kind the code builds: the purchases query timed out,
 * so the loader hears a timeout with no purchases.
 */
public final class j_2 implements Runnable {
    private final j3.b_2 client;
    private final ProductDetailsLoader listener;

    public j_2(j3.b_2 client, ProductDetailsLoader listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The client gets the same timeout response before the loader, so the loader hears only
        // after the client call returns.
        h_2 result = BillingResponse.SERVICE_TIMEOUT;
        client.t(24, 9, result);
        listener.queryProductDetails(result, u0_2.r);
    }
}
