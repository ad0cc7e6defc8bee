// Stand-in for a Google Analytics measurement internal (not served here): a bare type for BillingTask's unreachable
// case 9 and default case.
package analytics;

public abstract class SessionHost {
    public MeasurementCore core;
}
