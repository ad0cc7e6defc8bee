// Stand-in for androidx.sqlite's SupportSQLiteDatabase under its minified name: the database the
// app's sqlite copy hands out, with the members that copy implements.
package k2;

import android.database.Cursor;

import app.db.ObservableSource;

import java.io.Closeable;

public interface a_2 extends Closeable {
    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void execSQL(String sql);

    Cursor query(String sql);

    Cursor query(ObservableSource query);
}
