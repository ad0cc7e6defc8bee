/*
 * Carries the second half of the purchase check for one product type. queryProductDetails receives
 * the owned purchases. When the result code is nonzero or hasPurchasedProduct finds no match, it
 * posts premium-off and queries details of a single product, either the subscription
 * "find_device_month" or the in-app id, through a fresh loader with the same flag.
 * onProductDetailsResponse maps each returned product to a PurchaseCallbackTask type. For the
 * subscription loader it then starts queryProducts(false), so a subscription details pass is
 * followed by an in-app pass, while the in-app pass ends the chain.
 */
package app.billing;

import android.app.Activity;

import androidx.appcompat.widget.j3_2;

import com.google.android.gms.internal.play_billing.d0_2;
import com.google.android.gms.internal.play_billing.e1_2;

import billing.m_2;
import billing.o_2;
import billing.p_2;
import billing.q_2;

import v7.i_2;
import v7.l_2;

import java.util.HashSet;
import java.util.List;

import listeners.BillingListener;

public final class ProductDetailsLoader implements BillingListener {
    public final BillingManager manager;
    /**
     * Chooses the product queried and whether a details response chains the in-app query.
     */
    public final boolean subscription;

    public ProductDetailsLoader(BillingManager billingManager, boolean subscription) {
        this.manager = billingManager;
        this.subscription = subscription;
    }

    // Receives product details and forwards each known product to the callback on the UI thread.
    public final void onProductDetailsResponse(j3.h_2 billingResult, List list) {
        BillingManager billingManager = this.manager;
        // list must be non-null, since it is sized before the result check.
        int size = list.size();
        if (size > 0 && billingResult.a == 0) {
            for (m_2 productDetails : (List<m_2>) list) {
                // In PurchaseCallbackTask, type 0 reaches onProductDetails, type 1
                // onPurchaseStarted and type 2 onPurchaseDismissed.
                if (productDetails != null && productDetails.c.equals("find_device_month")) {
                    Activity activity = this.manager.context;
                    activity.runOnUiThread(new PurchaseCallbackTask(billingManager, productDetails, 0));
                } else if (productDetails != null && productDetails.c.equals("")) {
                    Activity activity = this.manager.context;
                    activity.runOnUiThread(new PurchaseCallbackTask(billingManager, productDetails, 1));
                } else if (productDetails != null && productDetails.c.equals("")) {
                    Activity activity = this.manager.context;
                    activity.runOnUiThread(new PurchaseCallbackTask(billingManager, productDetails, 2));
                }
            }
        }
        // Runs whether or not the response succeeded.
        if (this.subscription) {
            this.manager.queryProducts(false);
        }
    }

    @Override
    public final void onPurchasesResponse(j3.h_2 billingResult, List list) {
        queryProductDetails(billingResult, list);
    }

    // Receives the owned purchases; without an active one premium is turned off and product details are queried.
    public final void queryProductDetails(j3.h_2 billingResult, List list) {
        BillingManager billingManager = this.manager;
        // hasPurchasedProduct runs only when the code is 0, and it may itself post premium-on or
        // acknowledge a purchase.
        if (billingResult.a != 0 || !billingManager.hasPurchasedProduct(list)) {
            billingManager.context.runOnUiThread(new CallbackTask(billingManager, 1));
            j3.b_2 billingClient = billingManager.billingClient;
            if (billingClient == null) {
                return;
            }
            l_2 productList;
            if (this.subscription) {
                o_2 productBuilder = new o_2();
                productBuilder.a = "find_device_month";
                productBuilder.b = "subs";
                p_2 productItem = productBuilder.a();
                @SuppressWarnings("unused")
                final int apiVersion = v7.h_2.o;
                productList = new l_2(productItem);
            } else {
                o_2 productBuilder = new o_2();
                productBuilder.a = "";
                productBuilder.b = "inapp";
                p_2 productItem = productBuilder.a();
                @SuppressWarnings("unused")
                final int apiVersion = v7.h_2.o;
                productList = new l_2(productItem);
            }
            g3.f_2 queryParamsBuilder = new g3.f_2((j3_2) null);
            l_2 products = productList;
            if (products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            } else {
                HashSet hashSet = new HashSet();
                // The loop collects each product's type, ignoring "play_pass_subs", and exits once
                // the iterator's o flag is set; more than one distinct type then throws. With the
                // single product built above the set holds one type, e.g. {"subs"}, so the check
                // passes.
                e1_2 productIterator = products.f_3();
                while (true) {
                    i_2 iterator = (i_2) productIterator;
                    if (!(!iterator.o)) {
                        if (hashSet.size() > 1) {
                            throw new IllegalArgumentException("All products should be of the same product type.");
                        } else {
                            // A null from d0_2.q aborts with an exception before any query is
                            // sent.
                            queryParamsBuilder.o = d0_2.q(productList);
                            if (queryParamsBuilder.o == null) {
                                throw new IllegalArgumentException("Product list must be set to a non empty list.");
                            } else {
                                // The new loader keeps the same flag, so its details response
                                // knows whether to chain the in-app query.
                                billingClient.d(new q_2(queryParamsBuilder), new ProductDetailsLoader(billingManager, this.subscription));
                                return;
                            }
                        }
                    }
                    p_2 product = (p_2) iterator.next();
                    if (!"play_pass_subs".equals(product.b)) {
                        hashSet.add(product.b);
                    }
                }
            }
        }
    }
}
