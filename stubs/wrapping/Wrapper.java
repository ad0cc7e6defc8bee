// Stand-in for Google's IObjectWrapper (not served here): a bare type for BillingTask's unreachable cases 5 and 7.
package wrapping;

public interface Wrapper {
}
