// Stand-in for Play Billing's shared results (not served here), also named b0_2. OK is one object: callers
// compare with it by reference.
package billing;

public class BillingResponse {
    public static final BillingResult OK = fromCode(0, "");
    public static final BillingResult ERROR = fromCode(6, "An internal error occurred.");
    public static final BillingResult EMPTY_RESULT = fromCode(6, "The service returned an empty response.");
    public static final BillingResult SERVICE_DISCONNECTED = fromCode(-1, "Service connection is disconnected.");
    public static final BillingResult SERVICE_TIMEOUT = fromCode(-3, "Timeout communicating with service.");

    public static BillingResult fromCode(int code, String debugMessage) {
        BillingResult result = new BillingResult();
        result.a = code;
        result.debugMessage = debugMessage;
        return result;
    }
}
