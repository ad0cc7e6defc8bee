// Stand-in for Play Billing's ProductDetails (not served here), built as billing.ProductDetails from the service's
// JSON: c is the product id, h the subscription offers (null for a one-time product), a() the one-time offer.
package billing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    public final String c;
    public final List<l_2> h;
    private final String packageName;
    private final l_2 oneTimeOffer;

    public m_2(String json) throws JSONException {
        JSONObject details = new JSONObject(json);
        this.c = details.getString("productId");
        this.packageName = details.optString("packageName");
        JSONObject oneTime = details.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimeOffer = oneTime == null ? null : new ConfigEntry(oneTime);
        JSONArray offers = details.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            this.h = null;
        } else {
            this.h = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                this.h.add(new ConfigEntry(offers.getJSONObject(i)));
            }
        }
    }

    public l_2 a() {
        return oneTimeOffer;
    }

    public String d() {
        return packageName;
    }
}
