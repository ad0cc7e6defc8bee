// Stand-in for Play Billing's checked-response pair (not served here): the result and the reason code to log.
package outcome;

import billing.BillingResult;

public final class Outcome {
    public final BillingResult value;
    public final int code;

    public Outcome(BillingResult value, int code) {
        this.value = value;
        this.code = code;
    }
}
