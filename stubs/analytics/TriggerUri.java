// Stand-in for a Google Analytics measurement internal (not served here): a bare type for BillingTask's unreachable
// default case.
package analytics;

public final class TriggerUri {
    public TriggerUri(int source, long timestampMillis, String uri) {
    }
}
