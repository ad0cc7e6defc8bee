/*
 * Runs one of several background jobs, chosen by taskId, from a single Callable so each can go to
 * an executor as one unit. Three operand fields carry the inputs, and each case casts them to its
 * own types. A wrong combination therefore fails with ClassCastException when call() runs, not at
 * construction. The billing cases (0–4) read the shared billingService under the client's lock,
 * call it, and either return the outcome or hand it to a listener. Cases 5–8 add signal parameters
 * to ad URLs or collect signals. Case 9 and the default case work on the measurement database.
 */
package billing;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.j3_2;

import adconfig.AdConfig;
import adhelpers.AdSignalHelper;
import adrequest.AdRequestWrapper;
import adsignals.AdBridge;
import adsignals.AdCallback;
import adsignals.UrlHandler;

import analytics.AppLogger;
import analytics.ChannelOwner;
import analytics.Database;
import analytics.Flags;
import analytics.LogKey;
import analytics.MeasurementCore;
import analytics.ServiceChannel;
import analytics.SessionHost;
import analytics.TriggerRequest;
import analytics.TriggerUri;

import callbacks.BillingCallback;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.zzaxd;
import com.google.android.gms.internal.ads.zzaxe;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzcbk;
import com.google.android.gms.internal.measurement.da_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.u0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import listeners.BillingListener;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Log;
import outcome.Outcome;
import parcel.BaseParcelable;
import results.QueryResult;
import util.Checks;
import wrapping.Unwrapper;
import wrapping.Wrapper;

/**
 * Instances are immutable once built: call() only reads the four final fields, so one instance can
 * be submitted again and rerun with the same operands.
 */
public final class BillingTask implements Callable {
    /**
     * Selects the branch in call(). Values 0 through 9 have their own cases, and any other value
     * falls through to the trigger-URI default branch.
     */
    public final int taskId;
    /**
     * The first operand; what it is depends on taskId, for example a BillingClientImpl in cases 0,
     * 1, 3 and 4, a UrlHandler in cases 5, 7 and 8, and a TriggerRequest in the default case.
     */
    public final Object target;
    /**
     * The second operand; per case it is a ProductQuery, a product type string, an Activity, a
     * callback, a URI list, a single Uri or a Bundle.
     */
    public final Object argument;

    /**
     * The third operand; in cases 0 and 1 it is the listener that receives the result, and in case
     * 9 and the default case it is the SessionHost whose core is used.
     */
    public final Object context;

    /**
     * Fixes context to a SessionHost, the type that case 9 and the default case cast it back to;
     * target and argument are stored as given.
     */
    public BillingTask(SessionHost c, BaseParcelable obj, Object obj2, int taskId) {
        this.taskId = taskId;
        this.target = obj;
        this.argument = obj2;
        this.context = c;
    }

    /**
     * Cases 0, 1 and 4 report through listeners or callbacks and return null, while the others
     * return their result directly or throw, so the executor's Future carries a value only for
     * those.
     */
    @Override
    public final Object call() throws Exception {
        switch (this.taskId) {
            case 0: {
                // Expects a BillingClientImpl target, a ProductQuery argument and a
                // BillingListener in context.
                BillingClientImpl client = (BillingClientImpl) this.target;
                ProductQuery productQuery = (ProductQuery) this.argument;
                client.getClass();
                // Stays null while every batch succeeds; any failure assigns it and leaves the
                // batch loop, so a non-null value after the loop marks the first failure.
                QueryResult result = null;
                ArrayList<ProductDetails> arrayList = new ArrayList<>();
                String productType = productQuery.getProductType();
                List<ProductItem> list = productQuery.items;
                int size = list.size();
                // Product details are requested in batches of 20.
                batches:
                for (int i3 = 0; i3 < size; i3 += 20) {
                    // For 45 items the loop runs three times with i3 = 0, 20, 40, covering items
                    // 0–19, 20–39 and 40–44, because min clamps the last end index to size.
                    int min = Math.min(i3 + 20, size);
                    // Copying the subList gives the batch its own list, independent of later
                    // changes to productQuery.items.
                    ArrayList<ProductItem> batch = new ArrayList<>(list.subList(i3, min));
                    ArrayList<String> skuList = new ArrayList<>();
                    int size2 = batch.size();
                    for (int i4 = 0; i4 < size2; i4++) {
                        skuList.add(((ProductItem) batch.get(i4)).sku);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("ITEM_ID_LIST", skuList);
                    bundle.putString("playBillingLibraryVersion", client.libraryVersion);
                    Bundle response;
                    try {
                        com.google.android.gms.internal.play_billing.c_2 service;
                        // The service reference is read under client.lock and then used from a
                        // local copy, so a concurrent reset to null is seen either before the call
                        // or not at all within this batch.
                        synchronized (client.lock) {
                            service = client.billingService;
                        }
                        // A reset service ends the whole query, not only this batch; later batches
                        // are not attempted.
                        if (service == null) {
                            result = client.createQueryResult(BillingResponse.SERVICE_DISCONNECTED, 119, "Service has been reset to null.", null);
                            break batches;
                        }
                        // The first integer passed to U depends only on whether the client records
                        // subscription support.
                        int i5 = true != client.subscriptionsSupported ? 17 : 20;
                        String packageName = client.context.getPackageName();
                        // Pending subscription purchases are requested only when both the client
                        // field and the client flag are set.
                        boolean pendingSubs = client.pendingSubscriptions && client.clientFlags.pendingSubs;
                        String libraryVersion = client.libraryVersion;
                        client.prepareRequest();
                        client.prepareRequest();
                        client.prepareRequest();
                        client.prepareRequest();
                        long timestamp = client.timestamp;
                        Bundle extraParams = new Bundle();
                        q1_2.b(extraParams, libraryVersion, timestamp);
                        extraParams.putBoolean("enablePendingPurchases", true);
                        extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                        if (pendingSubs) {
                            extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
                        }
                        // One entry is added per item, so positions in offerTokens line up with
                        // positions in skuList.
                        ArrayList<String> offerTokens = new ArrayList<>();
                        ArrayList<String> docIds = new ArrayList<>();
                        int size3 = batch.size();
                        boolean hasOfferToken = false;
                        for (int i7 = 0; i7 < size3; i7++) {
                            ProductItem item = (ProductItem) batch.get(i7);
                            offerTokens.add(null);
                            hasOfferToken |= !TextUtils.isEmpty(null);
                            if (item.b.equals("first_party")) {
                                Checks.checkNotNull(null,
                                        "Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                                throw null;
                            }
                        }
                        // The offer-token list is only attached when the flag was raised by the
                        // loop above.
                        if (hasOfferToken) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                        }
                        // The doc-id list is attached only when it holds entries, so an empty list
                        // never reaches the service.
                        if (!docIds.isEmpty()) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                        }
                        response = ((com.google.android.gms.internal.play_billing.a_2) service)
                                .U(i5, packageName, productType, bundle, extraParams);
                    } catch (DeadObjectException e) {
                        result = client.createQueryResult(BillingResponse.SERVICE_DISCONNECTED, 43, "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                        break batches;
                    } catch (Exception e2) {
                        result = client.createQueryResult(BillingResponse.ERROR, 43, "queryProductDetailsAsync got a remote exception (try to reconnect).", e2);
                        break batches;
                    }
                    // This break sits directly in the batch loop, so it ends it just as the
                    // labeled breaks do.
                    if (response == null) {
                        result = client.createQueryResult(BillingResponse.EMPTY_RESULT, 44, "queryProductDetailsAsync got empty product details response.", null);
                        break;
                    }
                    // A DETAILS_LIST key marks a successful batch; a missing key is treated as a
                    // failure in the else branch.
                    if (response.containsKey("DETAILS_LIST")) {
                        ArrayList<String> detailsList = response.getStringArrayList("DETAILS_LIST");
                        if (detailsList == null) {
                            result = client.createQueryResult(BillingResponse.EMPTY_RESULT, 46, "queryProductDetailsAsync got null response list", null);
                            break;
                        }
                        // Each string is parsed separately, and details from earlier batches stay
                        // in arrayList as later ones are added.
                        for (int i6 = 0; i6 < detailsList.size(); i6++) {
                            String json = detailsList.get(i6);
                            try {
                                ProductDetails productDetails = new ProductDetails(json);
                                q1_2.e("BillingClient", "Got product details: ".concat(productDetails.toString()));
                                arrayList.add(productDetails);
                            } catch (JSONException e3) {
                                // One malformed JSON entry fails the whole query; the labeled
                                // break is needed here because a plain break would only leave the
                                // inner parse loop.
                                result = client.createQueryResult(BillingResponse.fromCode(6, "Error trying to decode SkuDetails."), 47, "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e3);
                                break batches;
                            }
                        }
                    } else {
                        // With no details list, the integer read from the response is used as a
                        // response code: a nonzero value is reported with that code, while zero
                        // means the bundle held neither a list nor an error, so code 6 is used
                        // instead.
                        int a = q1_2.a(response, "BillingClient");
                        String d = q1_2.d(response, "BillingClient");
                        if (a != 0) {
                            result = client.createQueryResult(BillingResponse.fromCode(a, d), 23, j3_2.j("getSkuDetails() failed for queryProductDetailsAsync. Response code: ", a), null);
                        } else {
                            result = client.createQueryResult(BillingResponse.fromCode(6, d), 45, "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.", null);
                        }
                        break;
                    }
                }
                // Success path: code 0, an empty debug message and every ProductDetails parsed
                // from all batches.
                if (result == null) {
                    result = new QueryResult(0, "", arrayList);
                }
                // Both success and failure are converted to a BillingResult here, so the listener
                // is called exactly once per run of case 0.
                BillingResult fromCode = BillingResponse.fromCode(result.responseCode(), (String) result.debugMessage);
                List<ProductDetails> products = (List) result.products;
                BillingListener queryListener = (BillingListener) this.context;
                queryListener.onProductDetailsResponse(fromCode, products);
                return null;
            }
            case 1: {
                // Expects a BillingClientImpl target, a product type string argument and a
                // BillingListener in context.
                BillingClientImpl client2 = (BillingClientImpl) this.target;
                String skuType = (String) this.argument;
                client2.getClass();
                q1_2.e("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(skuType)));
                ArrayList<Purchase> purchases = new ArrayList<>();
                boolean enablePendingPurchases = client2.enablePendingPurchases;
                boolean pendingSubscriptions = client2.pendingSubscriptions;
                ClientFlags clientFlags = client2.clientFlags;
                s4_2 purchaseResult;
                Bundle extraParams = new Bundle();
                q1_2.b(extraParams, client2.libraryVersion, client2.timestamp);
                // Each pending-purchase flag is sent only when both the client's own setting and
                // the matching client flag are true.
                if (enablePendingPurchases && clientFlags.pendingInApp) {
                    extraParams.putBoolean("enablePendingPurchases", true);
                }
                if (pendingSubscriptions && clientFlags.pendingSubs) {
                    extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
                }
                // Null for the first page; afterwards it holds the token from the previous
                // response so the service returns the next page.
                String continuationToken = null;
                // Each pass fetches one page; the loop ends on the first failure or when a
                // response carries no continuation token.
                pages:
                while (true) {
                    Bundle bundle;
                    try {
                        com.google.android.gms.internal.play_billing.c_2 service;
                        synchronized (client2.lock) {
                            service = client2.billingService;
                        }
                        if (service == null) {
                            purchaseResult = client2.createPurchaseResult(BillingResponse.SERVICE_DISCONNECTED, 119, "Service has been reset to null", null);
                            break;
                        }
                        // With pending purchases enabled, T is called with extraParams and an
                        // integer chosen by pendingSubscriptions; otherwise S is called with only
                        // the package, type and token.
                        bundle = client2.enablePendingPurchases
                                ? ((com.google.android.gms.internal.play_billing.a_2) service).T(true != client2.pendingSubscriptions ? 9 : 19, client2.context.getPackageName(), skuType, continuationToken, extraParams)
                                : ((com.google.android.gms.internal.play_billing.a_2) service).S(client2.context.getPackageName(), skuType, continuationToken);
                    } catch (DeadObjectException e4) {
                        purchaseResult = client2.createPurchaseResult(BillingResponse.SERVICE_DISCONNECTED, 52, "Got exception trying to get purchases try to reconnect", e4);
                        break;
                    } catch (Exception e5) {
                        purchaseResult = client2.createPurchaseResult(BillingResponse.ERROR, 52, "Got exception trying to get purchases try to reconnect", e5);
                        break;
                    }
                    // Checks run in a fixed order and the first one that fails decides the
                    // Outcome: null bundle, nonzero response code, any of the three keys missing,
                    // then each list being null in turn.
                    BillingResult error = BillingResponse.ERROR;
                    Outcome check;
                    if (bundle == null) {
                        q1_2.f("BillingClient", String.format("%s got null owned items list", "getPurchase()"));
                        check = new Outcome(error, 54);
                    } else {
                        int a2 = q1_2.a(bundle, "BillingClient");
                        String d2 = q1_2.d(bundle, "BillingClient");
                        BillingResult billingResult = new BillingResult();
                        billingResult.a = a2;
                        billingResult.debugMessage = d2;
                        if (a2 != 0) {
                            q1_2.f("BillingClient", String.format("%s failed. Response code: %s", "getPurchase()", Integer.valueOf(a2)));
                            check = new Outcome(billingResult, 23);
                        } else if (!bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") || !bundle.containsKey("INAPP_PURCHASE_DATA_LIST") || !bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                            q1_2.f("BillingClient", String.format("Bundle returned from %s doesn't contain required fields.", "getPurchase()"));
                            check = new Outcome(error, 55);
                        } else if (bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST") == null) {
                            q1_2.f("BillingClient", String.format("Bundle returned from %s contains null SKUs list.", "getPurchase()"));
                            check = new Outcome(error, 56);
                        } else if (bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST") == null) {
                            q1_2.f("BillingClient", String.format("Bundle returned from %s contains null purchases list.", "getPurchase()"));
                            check = new Outcome(error, 57);
                        } else if (bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST") == null) {
                            q1_2.f("BillingClient", String.format("Bundle returned from %s contains null signatures list.", "getPurchase()"));
                            check = new Outcome(error, 58);
                        } else {
                            check = new Outcome(BillingResponse.OK, 1);
                        }
                    }
                    BillingResult checkResult = (BillingResult) check.value;
                    // Any invalid page stops paging, and the Outcome's code is passed along with
                    // its BillingResult.
                    if (checkResult != BillingResponse.OK) {
                        purchaseResult = client2.createPurchaseResult(checkResult, check.code, "Purchase bundle invalid", null);
                        break;
                    }
                    ArrayList<String> stringArrayList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> stringArrayList2 = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> stringArrayList3 = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean missingToken = false;
                    // The three lists are read in parallel by index, driven by the data list's
                    // size, so the item and signature lists must be at least as long or get throws
                    // IndexOutOfBoundsException.
                    for (int i2 = 0; i2 < stringArrayList2.size(); i2++) {
                        String purchaseData = stringArrayList2.get(i2);
                        String signature = stringArrayList3.get(i2);
                        q1_2.e("BillingClient", "Sku is owned: ".concat(String.valueOf(stringArrayList.get(i2))));
                        Purchase purchase;
                        try {
                            purchase = new Purchase(purchaseData, signature);
                        } catch (JSONException e6) {
                            purchaseResult = client2.createPurchaseResult(BillingResponse.ERROR, 51, "Got an exception trying to decode the purchase!", e6);
                            // A purchase that fails to parse abandons all pages, including
                            // purchases already collected.
                            break pages;
                        }
                        JSONObject json = purchase.c;
                        // The token is read from "token", falling back to "purchaseToken"; a
                        // purchase with neither is still added to the list, and only a flag is
                        // raised.
                        if (TextUtils.isEmpty(json.optString("token", json.optString("purchaseToken")))) {
                            q1_2.f("BillingClient", "BUG: empty/null token!");
                            missingToken = true;
                        }
                        purchases.add(purchase);
                    }
                    // The error is logged once per page that had at least one empty token, not
                    // once per purchase.
                    if (missingToken) {
                        client2.logError(26, 9, BillingResponse.ERROR);
                    }
                    // Example: if page one returns token "abc", the next pass sends "abc"; when a
                    // page returns no token or an empty one, the result is OK with the purchases
                    // from every page.
                    continuationToken = bundle.getString("INAPP_CONTINUATION_TOKEN");
                    q1_2.e("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    if (TextUtils.isEmpty(continuationToken)) {
                        purchaseResult = new s4_2(BillingResponse.OK, purchases);
                        break;
                    }
                }
                // Failure results may carry no list; in that case the listener still receives the
                // BillingResult, with u0_2.r passed in place of a list.
                List<Purchase> list2 = (List) purchaseResult.o;
                if (list2 != null) {
                    BillingListener purchasesListener = (BillingListener) this.context;
                    purchasesListener.onPurchasesResponse((BillingResult) purchaseResult.p, list2);
                } else {
                    BillingListener purchasesListener2 = (BillingListener) this.context;
                    BillingResult billingResult2 = (BillingResult) purchaseResult.p;
                    com.google.android.gms.internal.play_billing.a0 ignored = com.google.android.gms.internal.play_billing.d0_2.o;
                    purchasesListener2.onPurchasesResponse(billingResult2, u0_2.r);
                }
                return null;
            }
            case 2:
                // Delegates to the BillingFlow target with the Activity argument and the params
                // held in context, and returns whatever launchBillingFlow returns.
                return ((BillingFlow) this.target).launchBillingFlow((Activity) this.argument, (BillingFlowParams) this.context);
            case 3: {
                // Passes the two strings from argument and context, with the package name, to Q.
                // Failures are converted to return values through q1_2.h or q1_2.i instead of
                // being thrown.
                BillingClientImpl client3 = (BillingClientImpl) this.target;
                String str7 = (String) this.argument;
                String str8 = (String) this.context;
                client3.getClass();
                try {
                    com.google.android.gms.internal.play_billing.c_2 service;
                    synchronized (client3.lock) {
                        service = client3.billingService;
                    }
                    return service == null ? q1_2.h(BillingResponse.SERVICE_DISCONNECTED, 119) : ((com.google.android.gms.internal.play_billing.a_2) service).Q(client3.context.getPackageName(), str7, str8);
                } catch (DeadObjectException e2) {
                    return q1_2.i(BillingResponse.SERVICE_DISCONNECTED, BillingErrors.fromException(e2));
                } catch (Exception e3) {
                    return q1_2.i(BillingResponse.ERROR, BillingErrors.fromException(e3));
                }
            }
            case 4: {
                BillingClientImpl client4 = (BillingClientImpl) this.target;
                // Expects a BillingClientImpl target, a BillingCallback argument and params whose
                // field a supplies the token.
                BillingCallback billingCallback = (BillingCallback) this.argument;
                androidx.emoji2.text.u_2 params = (androidx.emoji2.text.u_2) this.context;
                client4.getClass();
                Bundle response;
                try {
                    com.google.android.gms.internal.play_billing.c_2 service;
                    synchronized (client4.lock) {
                        service = client4.billingService;
                    }
                    if (service == null) {
                        // Failures go through reportFailure and the case returns null, so the
                        // callback does not also get onResponse.
                        client4.reportFailure(billingCallback, BillingResponse.SERVICE_DISCONNECTED, 119, null);
                        return null;
                    }
                    String packageName = client4.context.getPackageName();
                    String token = params.a;
                    Bundle extraParams = new Bundle();
                    q1_2.b(extraParams, client4.libraryVersion, client4.timestamp);
                    response = ((com.google.android.gms.internal.play_billing.a_2) service).P(packageName, token, extraParams);
                } catch (DeadObjectException e4) {
                    client4.reportFailure(billingCallback, BillingResponse.SERVICE_DISCONNECTED, 28, e4);
                    return null;
                } catch (Exception e5) {
                    client4.reportFailure(billingCallback, BillingResponse.ERROR, 28, e5);
                    return null;
                }
                // Reached only when P returned normally; the callback gets the code and debug
                // message read from the response.
                billingCallback.onResponse(BillingResponse.fromCode(q1_2.a(response, "BillingClient"), q1_2.d(response, "BillingClient")));
                return null;
            }
            case 5: {
                // Expects a UrlHandler target, a list of Uri as argument and a Wrapper around the
                // View in context.
                UrlHandler urlHandler = (UrlHandler) this.target;
                List list3 = (List) this.argument;
                Wrapper wrapper = (Wrapper) this.context;
                zzaxd signalSource = urlHandler.signalSource;
                String signals;
                // Without a signal source the signal string stays empty, which the next check
                // turns into an exception.
                if (signalSource.zzc() != null) {
                    signals = signalSource.zzc().zzh(urlHandler.context, (View) Unwrapper.unwrap(wrapper), null);
                } else {
                    signals = "";
                }
                // Empty signals fail the task with an exception, so no URL is returned without its
                // signals.
                if (TextUtils.isEmpty(signals)) {
                    throw new Exception("Failed to get view signals.");
                }
                ArrayList impressionUrls = new ArrayList();
                Iterator it = list3.iterator();
                while (it.hasNext()) {
                    Uri uri = (Uri) it.next();
                    // Matching URIs get the signals as an "ms" parameter, and others are kept
                    // unchanged; for three URIs of which two match, the result holds three URIs,
                    // two of them with "ms" added.
                    if (UrlHandler.isGoogleUrl(uri, urlHandler.allowedHosts, urlHandler.allowedPaths)) {
                        impressionUrls.add(UrlHandler.appendParameter(uri, "ms", signals));
                    } else {
                        Log.logMessage("Not a Google URL: ".concat(String.valueOf(uri)));
                        impressionUrls.add(uri);
                    }
                }
                // Every input URI produces one output entry, so the result is empty only when the
                // input list was empty.
                if (!impressionUrls.isEmpty()) {
                    return impressionUrls;
                }
                throw new Exception("Empty impression URLs result.");
            }
            case 6: {
                AdBridge adBridge = (AdBridge) this.target;
                AdRequestWrapper adRequestWrapper = (AdRequestWrapper) this.argument;
                AdCallback callback = (AdCallback) this.context;
                // Applies the request and callback through the bridge's signalContext, then
                // reports completion with TRUE.
                AdSignalHelper.apply(adBridge.signalContext, adRequestWrapper, callback);
                return Boolean.TRUE;
            }
            case 7: {
                UrlHandler handler = (UrlHandler) this.target;
                Uri uri2 = (Uri) this.argument;
                Wrapper wrapper2 = (Wrapper) this.context;
                handler.getClass();
                try {
                    // With the config flag off, signalSource always handles the click URL; with it
                    // on, clickSignalSource is used when present, and signalSource otherwise.
                    if (!((Boolean) AdConfig.instance.flags.getValue(zzbep.zzlW)).booleanValue()) {
                        uri2 = handler.signalSource.zza(uri2, handler.context, (View) Unwrapper.unwrap(wrapper2), null);
                    } else if (handler.clickSignalSource != null) {
                        uri2 = handler.clickSignalSource.zza(uri2, handler.context, (View) Unwrapper.unwrap(wrapper2), null);
                    } else {
                        uri2 = handler.signalSource.zza(uri2, handler.context, (View) Unwrapper.unwrap(wrapper2), null);
                    }
                } catch (zzaxe e6) {
                    Log.logException("", e6);
                }
                // The "ms" query parameter must be present after signing; otherwise the task fails
                // instead of returning an unsigned click URL.
                if (uri2.getQueryParameter("ms") != null) {
                    return uri2;
                }
                throw new Exception("Failed to append spam signals to click url.");
            }
            case 8: {
                UrlHandler handler2 = (UrlHandler) this.target;
                zzcbk request = (zzcbk) this.argument;
                // Unpacks the four fields of the request and the Bundle held in context into
                // collectSignals, and returns its result.
                return handler2.collectSignals(handler2.context, request.zza, request.zzb, request.zzc, request.zzd, (Bundle) this.context);
            }
            case 9: {
                // Every path through this case ends in IllegalStateException, so it never returns
                // a value.
                SessionHost c = (SessionHost) this.context;
                c.core.ensureInitialized();
                ServiceChannel channel = c.core.serviceChannel;
                MeasurementCore.checkInitialized(channel);
                channel.checkOnWorkerThread();
                ((ChannelOwner) channel.owner).getClass();
                throw new IllegalStateException("Unexpected call on client side");
            }
            default: {
                // Default case: optionally prunes stored trigger URIs for the app, then returns
                // those that remain.
                SessionHost c2 = (SessionHost) this.context;
                c2.core.ensureInitialized();
                MeasurementCore core = c2.core;
                TriggerRequest triggerRequest = (TriggerRequest) this.target;
                Bundle bundle = (Bundle) this.argument;
                // The scheduler check means this branch must run on the measurement worker thread.
                core.scheduler().checkOnWorkerThread();
                da_2.a();
                // If the TRIGGER_URIS flag is off for this app, or appId is null, nothing is
                // pruned or read and a new empty ArrayList is returned at the end.
                if (core.config().isEnabled(triggerRequest.appId, Flags.TRIGGER_URIS)) {
                    String appId = triggerRequest.appId;
                    if (appId != null) {
                        // Pruning is optional: it runs only when the bundle carries uriSources and
                        // a uriTimestamps array of the same length, and a missing uriSources skips
                        // it silently.
                        if (bundle != null) {
                            int[] intArray = bundle.getIntArray("uriSources");
                            long[] longArray = bundle.getLongArray("uriTimestamps");
                            if (intArray != null) {
                                // Example: sources [1, 2] with timestamps [1000, 5000] delete this
                                // app's rows with source 1 at or before 1000, then rows with
                                // source 2 at or before 5000.
                                if (longArray != null && longArray.length == intArray.length) {
                                    for (int i11 = 0; i11 < intArray.length; i11++) {
                                        Database database = core.database;
                                        MeasurementCore.checkInitialized(database);
                                        int source = intArray[i11];
                                        long timestamp = longArray[i11];
                                        i4_2.f(appId);
                                        database.checkOnWorkerThread();
                                        database.checkReady();
                                        try {
                                            // Each pair is a separate delete; a SQLiteException on
                                            // one pair is logged in the catch below, and the loop
                                            // goes on to the next pair.
                                            int delete = database.getDatabase().delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", new String[]{appId, String.valueOf(source), String.valueOf(timestamp)});
                                            database.logger().debugLog.logWithArgs("Pruned " + delete + " trigger URIs. appId, source, timestamp", appId, Integer.valueOf(source), Long.valueOf(timestamp));
                                        } catch (SQLiteException e7) {
                                            AppLogger logger = database.logger();
                                            LogKey key = AppLogger.keyFor(appId);
                                            logger.errorLog.logWithKey(key, "Error pruning trigger URIs. appId", e7);
                                        }
                                    }
                                } else {
                                    // A length mismatch skips all pruning, but the listing below
                                    // still runs.
                                    core.logger().errorLog.log("Uri sources and timestamps do not match");
                                }
                            }
                        }
                        Database b2 = core.database;
                        MeasurementCore.checkInitialized(b2);
                        i4_2.f(appId);
                        b2.checkOnWorkerThread();
                        b2.checkReady();
                        ArrayList triggerUris = new ArrayList();
                        Cursor cursor = null;
                        try {
                            // Rows come back ordered by rowid, and the column indexes read below
                            // (0, 1, 2) follow this projection's order.
                            cursor = b2.getDatabase().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{appId}, null, null, "rowid", null);
                            // An app with no rows gets an empty list; the finally block still
                            // closes the cursor.
                            if (!cursor.moveToFirst()) {
                                return triggerUris;
                            }
                            do {
                                String uri = cursor.getString(0);
                                // A null URI column is stored as an empty string, so each
                                // TriggerUri holds a non-null string.
                                if (uri == null) {
                                    uri = "";
                                }
                                long timestampMillis = cursor.getLong(1);
                                int source = cursor.getInt(2);
                                triggerUris.add(new TriggerUri(source, timestampMillis, uri));
                            } while (cursor.moveToNext());
                            return triggerUris;
                        } catch (SQLiteException e8) {
                            b2.logger().errorLog.logWithKey(AppLogger.keyFor(appId), "Error querying trigger uris. appId", e8);
                            List<TriggerUri> emptyList = Collections.emptyList();
                            return emptyList;
                        } finally {
                            // Runs after every return above, so the cursor is closed on success,
                            // on an empty result and on error alike.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
                // Reached only when the flag check fails or appId is null.
                return new ArrayList();
            }
        }
    }

    /**
     * General constructor for cases whose operands are not a SessionHost plus a BaseParcelable;
     * each case decides how it casts the three operands.
     */
    public BillingTask(Object obj, Object obj2, Object obj3, int taskId) {
        this.taskId = taskId;
        this.target = obj;
        this.argument = obj2;
        this.context = obj3;
    }
}
