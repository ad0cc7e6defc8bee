// Stand-in for a Play Billing ProductDetails offer (not served here): the one concrete form of l_2.
package billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigEntry extends l_2 {
    public ConfigEntry(JSONObject offer) throws JSONException {
        super(offer);
    }
}
