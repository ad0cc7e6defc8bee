/*
 * Responds to SQLite corruption reports by closing the damaged database and passing the affected
 * file paths to b0_2.b. It keeps its wrapper in slot 0 of the connections array it is given, so
 * anything else holding that array sees the same wrapper.
 */
package sqlite;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.widget.b0_2;

import java.util.List;

public final class DatabaseCorruptionHandler implements DatabaseErrorHandler {

        public final b0_2 callback;
        public final FrameworkSQLiteDatabase[] connections;

        public DatabaseCorruptionHandler(
                b0_2 callback, FrameworkSQLiteDatabase[] connections) {
            this.callback = callback;
            this.connections = connections;
        }

        @Override
        public void onCorruption(SQLiteDatabase dbObj) {
            // Slot 0 is reused only if it already wraps the reported SQLiteDatabase. An empty
            // slot, or one holding another database, gets a fresh wrapper, so later steps always
            // act on dbObj.
            FrameworkSQLiteDatabase db = connections[0];
            if (db == null || db.database != dbObj) { // Wrap the reported database
                connections[0] = new FrameworkSQLiteDatabase(dbObj);
            }
            db = connections[0];

            Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.database.getPath());

            SQLiteDatabase dbo = db.database;

            if (!dbo.isOpen()) {
                // A closed database can only be deleted by its path.
                b0_2.b(dbo.getPath());
                return;
            }

            // Stays null when getAttachedDbs throws, which sends the finally block to the main
            // path instead.
            List<Pair<String, String>> attachedDbs = null;
            try {
                try {
                    attachedDbs = dbo.getAttachedDbs();
                } catch (SQLiteException e) {
                    /* ignore */
                }
                // Closing happens inside try so that the paths are still passed on in finally even
                // if close throws.
                db.close();
            } finally {
                // Delete the attached databases if they are known, else the main file.
                if (attachedDbs != null) {
                    for (Pair<String, String> p : attachedDbs) {
                        // Each pair from getAttachedDbs holds a name and a file path; only the
                        // path is passed.
                        b0_2.b(p.second);
                    }
                } else {
                    b0_2.b(dbo.getPath());
                }
            }
        }
}
