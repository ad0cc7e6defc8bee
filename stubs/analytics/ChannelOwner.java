// Stand-in for a Google Analytics measurement internal (not served here): a bare type for BillingTask's unreachable case 9.
package analytics;

public interface ChannelOwner {
}
