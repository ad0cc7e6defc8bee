/*
 * Whatever the type value, each time SQLite builds a query, the new SQLiteQuery is wrapped in a
 * FrameworkSQLiteProgram and passed to the source's addObserver. A plain SQLiteCursor is then
 * returned over that query.
 */
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import app.db.ObservableSource;

/**
 * Hands each new query program to its source before creating the cursor.
 */
public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

    public final int type;
    public final ObservableSource query;

    public QueryCursorFactory(ObservableSource query, int type) {
        this.type = type;
        this.query = query;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // Both branches run the same steps. Registration happens once per cursor, so running one
        // source twice calls addObserver twice.
        switch (type){
            case 0:
                this.query.addObserver(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            default:
                this.query.addObserver(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
        }

    }
}
