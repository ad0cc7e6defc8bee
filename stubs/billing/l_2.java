// Stand-in for a Play Billing ProductDetails offer (not served here), built as billing.ConfigEntry: a is the offer
// token, group the pricing phases (null when the offer has none).
package billing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import x8.ConfigGroup;

public class l_2 {
    public final String a;
    public final ConfigGroup group;

    public l_2(JSONObject offer) throws JSONException {
        this.a = offer.optString("offerToken");
        JSONArray phases = offer.optJSONArray("pricingPhases");
        this.group = phases == null ? null : new ConfigGroup(phases);
    }
}
