// Stand-in for Play Billing's ProductDetails (not served here): the one concrete form of m_2.
package billing;

import org.json.JSONException;

public final class ProductDetails extends m_2 {
    public ProductDetails(String json) throws JSONException {
        super(json);
    }
}
