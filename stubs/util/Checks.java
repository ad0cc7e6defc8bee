// Stand-in for Google's Preconditions (not served here), used only in an unreachable branch of BillingTask's case 0.
package util;

public final class Checks {
    public static void checkNotNull(Object value, String message) {
        l7.b_2.E(value, message);
    }
}
