/*
 * Handles a tap on the premium dialog's purchase button by building launch parameters from the
 * product details that ScanEventSink cached. It passes them, with the activity, to c() on the
 * manager's billingClient. It reads ScanEventSink's billingManager and productDetails at click
 * time, so a tap before the details arrive ends in an error message and a dismissed dialog. After
 * a successful launch the dialog is left open.
 */
package app.billing;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.j3_2;

import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.play_billing.d0_2;

import androidx.appcompat.app.AppCompatActivity;

import billing.l_2;
import billing.m_2;
import billing.y_2;

import helpers.AnalyticsHelper;

import java.util.ArrayList;

public final class PurchaseClickListener implements View.OnClickListener {
    public final ScanEventSink _playBillingManager;
    public final AppCompatActivity context;
    public final Dialog dialog;

    public PurchaseClickListener(ScanEventSink playBillingManager, AppCompatActivity activity, Dialog dialog) {
        this._playBillingManager = playBillingManager;
        this.context = activity;
        this.dialog = dialog;
    }

    // Launches the billing flow for the loaded subscription, or closes the dialog with an error.
    @Override
    public final void onClick(View v) {
        AppCompatActivity context = this.context;
        // Logged on every tap, before any readiness check.
        AnalyticsHelper.logEvent(context, "purchase_btn_click");
        ScanEventSink sink = this._playBillingManager;
        BillingManager billingManager = sink.billingManager;
        Dialog dialog = this.dialog;
        if (billingManager != null) {
            j3.b_2 billingClient = billingManager.billingClient;
            // A null client counts as not ready and falls through to the dismiss and error below.
            if (billingClient == null ? false : billingClient.b()) {
                m_2 productDetails = sink.productDetails;
                if (productDetails != null) {
                    BillingManager manager = sink.billingManager;
                    if (manager.billingClient == null) {
                        return;
                    }
                    s4_2 paramsBuilder = new s4_2((j3_2) null);
                    paramsBuilder.o = productDetails;
                    // Any one-time offer token stored here is replaced by the first subscription
                    // offer token below, which is required.
                    if (productDetails.a() != null) {
                        String oneTimePurchaseOfferToken = productDetails.a().a;
                        if (oneTimePurchaseOfferToken != null) {
                            paramsBuilder.p = oneTimePurchaseOfferToken;
                        }
                    }
                    // h must be non-null and non-empty. The token of its first entry is used, and
                    // an empty token throws before any launch.
                    String offerToken = ((l_2) productDetails.h.get(0)).a;
                    if (TextUtils.isEmpty(offerToken)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    paramsBuilder.p = offerToken;
                    l7.b_2.E((m_2) paramsBuilder.o, "ProductDetails is required for constructing ProductDetailsParams.");
                    // Details with a non-null h also need a non-null offer token.
                    if (((m_2) paramsBuilder.o).h != null) {
                        l7.b_2.E((String) paramsBuilder.p,
                                "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    j3.d_2 productParams = new j3.d_2(paramsBuilder);
                    @SuppressWarnings("unused")
                    final int apiVersion = v7.h_2.o;
                    // The launch list wraps just this one product parameter set.
                    v7.l_2 productList = new v7.l_2(productParams);
                    ArrayList params = new ArrayList<>(productList);
                    boolean hasProducts = !params.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    // y_2 is applied to each parameter set before the flow parameters are built.
                    params.forEach(new y_2());
                    j3.f_2 flowParams = new j3.f_2();
                    flowParams.a = hasProducts && !((j3.d_2) params.get(0)).a.d().isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    // With both inputs null, TextUtils.isEmpty yields true, so hasOldPurchase is
                    // 0, hasExternalTransactionId is false and the check below cannot throw.
                    int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                    if (hasOldPurchase != 0 && hasExternalTransactionId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    v0.c_2 updateParams = new v0.c_2(0);
                    updateParams.p = null;
                    updateParams.o = 0;
                    updateParams.q = null;
                    flowParams.d = updateParams;
                    flowParams.f = new ArrayList<>();
                    flowParams.g = false;
                    flowParams.e = d0_2.q(params);
                    manager.billingClient.c(manager.context, flowParams);
                    return;
                }
                // The client is ready but no details have arrived yet, so the error is shown
                // before dismissing.
                AnalyticsHelper.showError(context, "Something went wrong");
                dialog.dismiss();
                return;
            }
        }
        dialog.dismiss();
        AnalyticsHelper.showError(context, "Something went wrong");
    }
}
