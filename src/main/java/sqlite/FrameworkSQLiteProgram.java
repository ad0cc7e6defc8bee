/*
 * Forwards each bind call and close to the wrapped SQLiteProgram. FrameworkSQLiteStatement extends
 * it, and QueryCursorFactory wraps each query program in it.
 */
package sqlite;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

/**
 * Binds arguments to a SQLiteProgram.
 */
public class FrameworkSQLiteProgram implements l2.f_2 {
    public final SQLiteProgram program;

    public FrameworkSQLiteProgram(SQLiteProgram program) {
        this.program = program;
    }

    /**
     * As with SQLiteProgram, bind indexes start at 1 for the first placeholder.
     */
    public final void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    public final void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public final void close() {
        program.close();
    }

    public final void bindLong(int index, long value) {
        program.bindLong(index, value);
    }


    public final void bindNull(int index) {
        program.bindNull(index);
    }

    public final void bindString(int index, String value){
        program.bindString(index, value);
    }
}
