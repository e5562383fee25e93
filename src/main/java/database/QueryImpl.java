/*
 * Statement for queries that defers binding. f records a BindString per parameter index.
 * executeQuery hands this object to the database's Z0 and wraps the returned Cursor, and c replays
 * the recorded bindings onto the statement it is given. execute always throws and close does
 * nothing.
 */
package database;

import android.database.Cursor;

import c4.i_2;
import c4.k_2;
import c4.l_2;

import java.util.LinkedHashMap;
import java.util.Map;

import lu.s_2;

final class QueryImpl implements l_2, Statement {
    private final i_2 database;
    private final int argCount;
    /**
     * Keyed by index, so binding an index again replaces its entry without moving it. For example,
     * binding 2, then 1, then 2 again replays index 2 with the new value and then index 1. Nothing
     * clears the map, so a cached query keeps earlier bindings.
     */
    private final Map<Integer, kotlin.jvm.functions.Function1> bindings = new LinkedHashMap();
    private final String sql;

    public QueryImpl(String str, i_2 sqliteDatabase, int i) {
        s_2.j(str, "sql");
        s_2.j(sqliteDatabase, "database");
        this.sql = str;
        this.database = sqliteDatabase;
        this.argCount = i;
    }

    public Void unsupported() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void c(k_2 sqlPreparedStatement) {
        s_2.j(sqlPreparedStatement, "statement");
        for (kotlin.jvm.functions.Function1 binding : bindings.values()) {
            binding.invoke(sqlPreparedStatement);
        }
    }

    @Override
    public void close() {
    }

    @Override
    public String d() {
        return this.sql;
    }

    @Override
    public CursorWrapper executeQuery() {
        Cursor cursor = this.database.Z0(this);
        s_2.i(cursor, "database.query(this)");
        return new CursorWrapper(cursor);
    }

    @Override
    public void execute() {
        unsupported();
    }

    @Override
    public void f(int i, String str) {
        bindings.put(Integer.valueOf(i), new BindString(i, str));
    }

    @Override
    public String toString() {
        return this.sql;
    }
}
