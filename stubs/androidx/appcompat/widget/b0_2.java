// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback under its minified name: the
// version and the create/upgrade/open steps, and the static deletion of a database file.
package androidx.appcompat.widget;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

public abstract class b0_2 {
    public final int version;

    public b0_2(int version) {
        this.version = version;
    }

    public abstract void onCreate(k2.a_2 db);

    public abstract void onUpgrade(k2.a_2 db, int oldVersion, int newVersion);

    public void onOpen(k2.a_2 db) {
    }

    public static void b(String fileName) {
        if (fileName.equalsIgnoreCase(":memory:") || fileName.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + fileName);
        try {
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }
}
