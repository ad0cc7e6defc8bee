/*
 * Exercises the framework SQLite wrapper under Robolectric with one callback at version 1 that
 * creates table t. One test writes a row through a compiled, bound statement and reads it back
 * with a parameterised query. The other closes a database and checks that the corruption handler
 * deletes its file.
 */
package sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import androidx.appcompat.widget.b0_2;

import com.google.android.gms.internal.measurement.s4_2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs under the plain Application, so the app's own application class is not started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameworkSQLiteOpenHelperTest {
    private final b0_2 callback = new b0_2(1) {
        @Override
        public void onCreate(k2.a_2 db) {
            db.execSQL("CREATE TABLE t(id INTEGER PRIMARY KEY, name TEXT)");
        }

        @Override
        public void onUpgrade(k2.a_2 db, int oldVersion, int newVersion) {
        }
    };
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void createdTableTakesBoundRowsAndQueriesReadThemBack() {
        FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase)
                new FrameworkSQLiteOpenHelper(context, "t.db", callback, false).getHelper();
        // Compiles on the wrapper's underlying database and wraps the result; bind indexes start
        // at 1, so 1 is id and 2 is name.
        FrameworkSQLiteStatement insert = new FrameworkSQLiteStatement(
                db.database.compileStatement("INSERT INTO t(id, name) VALUES(?, ?)"));
        insert.bindLong(1, 7);
        insert.bindString(2, "speaker");
        assertEquals(1, insert.executeUpdateDelete());

        Cursor c = db.query(new s4_2("SELECT name FROM t WHERE id = ?", new Object[]{7}));
        assertTrue(c.moveToFirst());
        assertEquals("speaker", c.getString(0));
        assertEquals(1, c.getCount());
    }

    @Test
    public void corruptionOfAClosedDatabaseDeletesItsFile() {
        FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase)
                new FrameworkSQLiteOpenHelper(context, "c.db", callback, false).getHelper();
        File file = new File(db.database.getPath());
        // Closing first makes the handler face a closed database. The file still exists here, so
        // its later absence comes from the handler.
        db.close();
        assertTrue(file.exists());

        new DatabaseCorruptionHandler(callback, new FrameworkSQLiteDatabase[1]).onCorruption(db.database);

        assertFalse(file.exists());
    }
}
