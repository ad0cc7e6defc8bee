package app.db;

/**
 * The database that the sqlite helpers hand out.
 */
public interface SupportSqliteDatabase extends k2.a_2 {
}
