// Stand-in for a Google Analytics measurement internal (not served here): a bare type for BillingTask's unreachable
// default case.
package analytics;

public abstract class TriggerRequest {
    public String appId;
}
