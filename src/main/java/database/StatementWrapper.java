/*
 * Statement for non-query SQL around a compiled SupportSQLiteStatement. f binds at once, using
 * bindNull for a null string. execute runs the statement and close closes it. executeQuery always
 * throws, so this type only suits the n0 path.
 */
package database;

import androidx.sqlite.db.SupportSQLiteStatement;

import lu.s_2;

final class StatementWrapper implements Statement {
    private final SupportSQLiteStatement statement;

    public StatementWrapper(SupportSQLiteStatement sqliteStatement) {
        s_2.j(sqliteStatement, "statement");
        this.statement = sqliteStatement;
    }

    @Override
    public app.cash.sqldelight.db.QueryResult executeQuery() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {
        try {
            this.statement.close();
        } catch (Throwable throwable) {
            // The throw is never reached with a value; rethrow itself throws, and its return type
            // only lets this line compile.
            throw rethrow(throwable);
        }
    }

    @Override
    public void execute() {
        this.statement.execute();
    }

    @Override
    public void f(int i, String str) {
        if (str == null) {
            this.statement.bindNull(i);
        } else {
            this.statement.bindString(i, str);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
