/*
 * Adapts the platform open helper so that each create, upgrade and open step reaches the callback
 * with a wrapped database, and so that repeated opens share one wrapper. The wrapper sits in a
 * one-element array from the caller, which the corruption handler given to the superclass also
 * receives; wrap replaces it only when the underlying database object changes, and close clears
 * it.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.widget.b0_2;

/**
 * Opens the database file and hands each step to the callback with the wrapped database, kept in
 * the shared one-slot holder.
 */
public final class SqliteOpenHelperImpl extends SQLiteOpenHelper {
    public final FrameworkSQLiteDatabase[] dbRef;
    public final b0_2 callback;

    public SqliteOpenHelperImpl(Context context, String name, FrameworkSQLiteDatabase[] dbRef, b0_2 callback) {
        super(context, name, null, callback.version, new DatabaseCorruptionHandler(callback, dbRef));
        this.dbRef = dbRef;
        this.callback = callback;
    }

    public synchronized FrameworkSQLiteDatabase getSupportDatabase() {
        return wrap(getWritableDatabase());
    }

    public FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        // The held wrapper is reused while it wraps this same database object; a first call or a
        // reopened database gets a new wrapper.
        if (dbRef[0] == null || dbRef[0].database != db) {
            dbRef[0] = new FrameworkSQLiteDatabase(db);
        }
        return dbRef[0];
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
    }

    @Override
    public synchronized void close() {
        super.close();
        dbRef[0] = null;
    }
}
