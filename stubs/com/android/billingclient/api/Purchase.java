// Stand-in for Play Billing's Purchase (not served here), read from the service's purchase JSON: c is that JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        // Signature dropped; Play Billing's Purchase keeps it.
        this.c = new JSONObject(json);
    }

    // The purchase state: 2 (pending) when the JSON's purchaseState is 4, otherwise 1 (purchased).
    public int b() {
        return c.optInt("purchaseState") == 4 ? 2 : 1;
    }

    // The purchased product ids.
    public List<String> a() {
        return Collections.singletonList(c.optString("productId"));
    }
}
