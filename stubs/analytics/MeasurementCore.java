// Stand-in for a Google Analytics measurement internal (not served here): bare types for BillingTask's unreachable
// case 9 and default case.
package analytics;

public abstract class MeasurementCore {
    public ServiceChannel serviceChannel;
    public Database database;

    public static void checkInitialized(Object component) {
    }

    public abstract void ensureInitialized();

    public abstract Scheduler scheduler();

    public abstract Config config();

    public abstract AppLogger logger();

    public interface Scheduler {
        void checkOnWorkerThread();
    }

    public interface Config {
        boolean isEnabled(String appId, Flags flag);
    }
}
