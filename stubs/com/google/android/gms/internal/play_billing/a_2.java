// Stand-in for Play Billing's in-app billing service (not served here). It answers from a product catalogue and a
// purchase list that start empty: only a test's own addProduct / addPurchase call fills them, so by default
// nothing is for sale and nothing is owned.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a_2 implements c_2 {
    private static final List<JSONObject> products = new ArrayList<>();
    // Owned purchases and their product type ("subs" or "inapp").
    private static final Map<JSONObject, String> purchases = new LinkedHashMap<>();

    // For tests: offers a product. JSON: productId, type ("subs" or "inapp"), packageName, and
    // subscriptionOfferDetails [{offerToken, pricingPhases [{formattedPrice}]}] or oneTimePurchaseOfferDetails {offerToken}.
    public static void addProduct(String detailsJson) throws JSONException {
        products.add(new JSONObject(detailsJson));
    }

    // For tests: makes a purchase of the given product type owned. JSON: productId, purchaseToken,
    // purchaseState (4 = pending), acknowledged.
    public static void addPurchase(String productType, String purchaseJson) throws JSONException {
        purchases.put(new JSONObject(purchaseJson), productType);
    }

    // The owned purchase of this product, or null: the purchase flow answers with it.
    public static JSONObject purchaseOf(String productId) {
        for (JSONObject purchase : purchases.keySet()) {
            if (productId.equals(purchase.optString("productId"))) {
                return purchase;
            }
        }
        return null;
    }

    // For tests: empties the catalogue and the purchases again, as statics outlive a test.
    public static void clear() {
        products.clear();
        purchases.clear();
    }

    // Product details of the listed ids of one type.
    public Bundle U(int apiLevel, String packageName, String type, Bundle skus, Bundle extraParams) throws RemoteException {
        ArrayList<String> ids = skus.getStringArrayList("ITEM_ID_LIST");
        ArrayList<String> details = new ArrayList<>();
        for (JSONObject product : products) {
            if (type.equals(product.optString("type")) && ids.contains(product.optString("productId"))) {
                details.add(product.toString());
            }
        }
        // Neither this nor S puts RESPONSE_CODE, so q1_2.a reads 0, the OK code; the Play service
        // sets it.
        Bundle response = new Bundle();
        response.putStringArrayList("DETAILS_LIST", details);
        return response;
    }

    public Bundle T(int apiLevel, String packageName, String type, String continuationToken, Bundle extraParams) throws RemoteException {
        // The continuation token is ignored and none is returned.
        return S(packageName, type, continuationToken);
    }

    // The owned purchases of one type, all on one page.
    public Bundle S(String packageName, String type, String continuationToken) throws RemoteException {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Map.Entry<JSONObject, String> purchase : purchases.entrySet()) {
            if (purchase.getValue().equals(type)) {
                ids.add(purchase.getKey().optString("productId"));
                data.add(purchase.getKey().toString());
                // Signatures are empty, where the Play service signs each purchase's data.
                signatures.add("");
            }
        }
        Bundle response = new Bundle();
        response.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
        response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        response.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return response;
    }

    // Only BillingTask's unreachable case 3 calls this: an empty answer.
    public Bundle Q(String packageName, String type, String sku) throws RemoteException {
        return new Bundle();
    }

    // Acknowledges the owned purchase with this token.
    public Bundle P(String packageName, String token, Bundle extraParams) throws RemoteException, JSONException {
        for (JSONObject purchase : purchases.keySet()) {
            if (token.equals(purchase.optString("token", purchase.optString("purchaseToken")))) {
                purchase.put("acknowledged", true);
            }
        }
        return new Bundle();
    }
}
