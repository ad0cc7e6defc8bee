// Stand-in for Play Billing's product details query result (not served here).
package results;

import java.util.List;

public final class QueryResult {
    private final int responseCode;
    public final String debugMessage;
    public final List products;

    public QueryResult(int responseCode, String debugMessage, List products) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.products = products;
    }

    public int responseCode() {
        return responseCode;
    }
}
