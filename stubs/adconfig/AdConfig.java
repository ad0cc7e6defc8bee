// Stand-in for Google Mobile Ads' flag store (not served here); compile-only (BillingTask case 7).
package adconfig;

public final class AdConfig {
    public static AdConfig instance;

    public Flags flags;

    public interface Flags {
        Object getValue(Object flag);
    }
}
