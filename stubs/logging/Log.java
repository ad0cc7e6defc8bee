// Stand-in for Google Mobile Ads' client logger (not served here), used only in BillingTask's unreachable cases.
package logging;

public final class Log {
    public static void logMessage(String message) {
        android.util.Log.i("Ads", message);
    }

    public static void logException(String message, Throwable error) {
        android.util.Log.e("Ads", message, error);
    }
}
