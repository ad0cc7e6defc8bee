// Stand-in for androidx.sqlite's SupportSQLiteProgram under its minified name: the program that query arguments bind to.
package l2;

import java.io.Closeable;

public interface f_2 extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
