/*
 * Adapts a framework SQLiteDatabase to SupportSqliteDatabase. Transaction, exec and close calls
 * pass straight through. Queries run through a QueryCursorFactory, which hands the compiled
 * program to the query source before the cursor is built.
 */
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.ObservableSource;
import app.db.SupportSqliteDatabase;

import com.google.android.gms.internal.measurement.s4_2;

/**
 * A SupportSqliteDatabase implementation that delegates to a SQLiteDatabase.
 */
public final class FrameworkSQLiteDatabase implements SupportSqliteDatabase {

    /**
     * One shared zero-length array, so raw queries issued here carry no selection arguments of
     * their own.
     */
    public static final String[] NO_ARGS = new String[0];
    public final SQLiteDatabase database;

    public FrameworkSQLiteDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void endTransaction() {
        database.endTransaction();
    }


    @Override
    public void close() {
        database.close();
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public Cursor query(String sql) {
        return query(new s4_2(sql));
    }

    public Cursor query(final ObservableSource supportQuery) {
        // Type 0 selects the factory's first branch. The factory calls supportQuery.addObserver
        // with the program when SQLite builds the cursor.
        final QueryCursorFactory queryCursorFactory = new QueryCursorFactory(supportQuery, 0);
        // The SQL text comes from getName(), and the edit table is left null.
        return database.rawQueryWithFactory(
                queryCursorFactory, supportQuery.getName(),
                NO_ARGS,

                null
        );
    }



}
