// Stand-in for a Google Mobile Ads internal (not served here): the flag registry, read only in BillingTask's
// unreachable case 7.
package adconfig;

public abstract class AdConfig {
    public static AdConfig instance;
    public Flags flags;

    public interface Flags {
        Object getValue(Object flag);
    }
}
