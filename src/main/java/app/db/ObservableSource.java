/*
 * Interface for a named source that accepts f_2 observers.
 */
package app.db;

import l2.f_2;

public interface ObservableSource {
    String getName();

    void addObserver(f_2 observer);
}
