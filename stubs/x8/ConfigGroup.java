// Stand-in for Play Billing's ProductDetails.PricingPhases (not served here): values holds the phases in order.
package x8;

import billing.ConfigValue;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class ConfigGroup {
    public final List<ConfigValue> values = new ArrayList<>();

    public ConfigGroup(JSONArray phases) throws JSONException {
        for (int i = 0; i < phases.length(); i++) {
            values.add(new ConfigValue(phases.getJSONObject(i).getString("formattedPrice")));
        }
    }
}
