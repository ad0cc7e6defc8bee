// Stand-in for Google Mobile Ads' client logger (not served here): writes to android.util.Log.
package logging;

public final class Log {
    private static final String TAG = "Ads";

    private Log() {
    }

    public static void logMessage(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void logException(String message, Throwable error) {
        android.util.Log.e(TAG, message, error);
    }
}
