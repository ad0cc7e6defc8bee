// Stand-in for Play Billing's exception-to-reason mapping (not served here); only BillingTask's unreachable case 3
// uses it, so it maps every exception to reason 0.
package billing;

public final class BillingErrors {
    public static int fromException(Exception e) {
        return 0;
    }
}
