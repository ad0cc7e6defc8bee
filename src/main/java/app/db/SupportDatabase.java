/*
 * Closeable database handle that exposes its name, a helper object and a write-ahead logging
 * switch.
 */
package app.db;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    k2.a_2 getHelper();

    void setWriteAheadLoggingEnabled(boolean enabled);

    String getDatabaseName();
}
