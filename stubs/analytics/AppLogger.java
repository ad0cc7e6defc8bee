// Stand-in for a Google Analytics measurement internal (not served here): bare types for BillingTask's unreachable
// default case.
package analytics;

public abstract class AppLogger {
    public Channel debugLog;
    public Channel errorLog;

    public static LogKey keyFor(String appId) {
        return null;
    }

    public interface Channel {
        void log(String message);

        void logWithArgs(String message, Object a, Object b, Object c);

        void logWithKey(LogKey key, String message, Object value);
    }
}
