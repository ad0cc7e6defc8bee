/*
 * Keeps the statement under its own type next to the base class's program reference, because
 * executeUpdateDelete exists only on SQLiteStatement; that call returns the number of rows
 * changed.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * Runs update and delete statements through an SQLiteStatement.
 */
public final class FrameworkSQLiteStatement extends FrameworkSQLiteProgram  {
    public final SQLiteStatement statement;
    public FrameworkSQLiteStatement(SQLiteStatement delegate) {
        super(delegate);
        statement = delegate;
    }

    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
