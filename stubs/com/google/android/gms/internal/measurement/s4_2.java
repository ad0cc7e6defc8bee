// Stand-in for a minified class of Google's libraries (not served here) that the code uses in three roles:
// a plain SQL query whose arguments are bound to the program (as SimpleSQLiteQuery does), Play Billing's
// purchases result (p = billing result, o = purchases) and its product-details-params builder (o, p).
package com.google.android.gms.internal.measurement;

import androidx.appcompat.widget.j3_2;

import app.db.ObservableSource;

import l2.f_2;

public final class s4_2 implements ObservableSource {
    public Object o;
    public Object p;
    private final String sql;
    private final Object[] bindArgs;

    public s4_2(String sql) {
        this(sql, null);
    }

    public s4_2(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    public s4_2(Object result, Object list) {
        this(null, null);
        p = result;
        o = list;
    }

    public s4_2(j3_2 marker) {
        this(null, null);
    }

    @Override
    public String getName() {
        return sql;
    }

    @Override
    public void addObserver(f_2 program) {
        if (bindArgs == null) {
            return;
        }
        for (int i = 0; i < bindArgs.length; i++) {
            Object arg = bindArgs[i];
            int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof byte[]) {
                program.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Long || arg instanceof Integer || arg instanceof Short || arg instanceof Byte) {
                program.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                program.bindLong(index, (Boolean) arg ? 1 : 0);
            } else if (arg instanceof String) {
                program.bindString(index, (String) arg);
            } else {
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                        + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
        }
    }
}
