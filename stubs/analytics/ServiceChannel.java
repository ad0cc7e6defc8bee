// Stand-in for a Google Analytics measurement internal (not served here): a bare type for BillingTask's unreachable case 9.
package analytics;

public abstract class ServiceChannel {
    public Object owner;

    public abstract void checkOnWorkerThread();
}
