/*
 * Common contract for StatementWrapper and QueryImpl, the two statement kinds that DatabaseDriver
 * caches and runs.
 */
package database;

public interface Statement extends app.cash.sqldelight.db.SqlPreparedStatement {
    app.cash.sqldelight.db.QueryResult executeQuery();

    void close();

    void execute();
}
