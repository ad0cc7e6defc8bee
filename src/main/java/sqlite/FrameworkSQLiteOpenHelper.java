/*
 * Creates its SqliteOpenHelperImpl lazily on first use and routes helper, close and logging-mode
 * calls to it. The delegate and the write-ahead flag are both guarded by lock. A flag set before
 * creation is applied when the delegate is built, and one set afterwards is forwarded at once.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.widget.b0_2;

import app.db.SupportDatabase;
import app.db.SupportSqliteDatabase;

import java.io.File;

/**
 * Delegates all calls to an implementation of {@link SQLiteOpenHelper}.
 */
public final class FrameworkSQLiteOpenHelper implements SupportDatabase {

    // Delegate.
    public SqliteOpenHelperImpl delegate;
    public final Object lock;

    public final String name;
    public final boolean useNoBackupDirectory;
    public final b0_2 callbackHandler;
    public final Context context;

    public boolean writeAheadLoggingEnabled;

    public FrameworkSQLiteOpenHelper(
            Context context,
            String name,
            b0_2 callback,
            boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callbackHandler = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        lock = new Object();
    }


    public SqliteOpenHelperImpl getDelegate() {
        synchronized (lock) {
            if (delegate == null) {
                // A fresh one-element slot for the database wrapper, handed to the delegate when
                // it is created.
                final FrameworkSQLiteDatabase[] dbRef = new FrameworkSQLiteDatabase[1];
                // A null name or a false useNoBackupDirectory keeps the name as given. Otherwise
                // the name, for example notes.db, becomes an absolute path inside the no-backup
                // files directory.
                if (name == null || !useNoBackupDirectory) {
                    delegate = new SqliteOpenHelperImpl(context, name, dbRef, callbackHandler);
                } else {
                    File noBackupFilesDir = new File(context.getNoBackupFilesDir(), name);
                    delegate = new SqliteOpenHelperImpl(
                            context, noBackupFilesDir.getAbsolutePath(), dbRef, callbackHandler);
                }
                // Applies a flag set while no delegate existed yet.
                delegate.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
            }
            return delegate;
        }
    }

    @Override
    public SupportSqliteDatabase getHelper() {
        return getDelegate().getSupportDatabase();
    }

    @Override
    public void close() {
        // Goes through getDelegate, so closing builds a delegate first if none exists.
        getDelegate().close();
    }

    @Override
    public String getDatabaseName() {
        return this.name;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (lock) {
            if (delegate != null) {
                delegate.setWriteAheadLoggingEnabled(enabled);
            }
            // Recorded even when forwarded, so the value survives for any delegate built later.
            writeAheadLoggingEnabled = enabled;
        }
    }

}
