// Stand-in for a Google Analytics measurement internal (not served here): a bare type for BillingTask's unreachable
// default case.
package analytics;

import android.database.sqlite.SQLiteDatabase;

public interface Database {
    void checkOnWorkerThread();

    void checkReady();

    SQLiteDatabase getDatabase();

    AppLogger logger();
}
