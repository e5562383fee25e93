/*
 * Shared singleton Function1 that calls a Statement's executeQuery and returns its QueryResult.
 * DatabaseDriver.o1 passes it to execute and casts the returned value.
 */
package database;

import kotlin.jvm.functions.Function1;

import lu.p_2;
import lu.s_2;

final class ExecuteQueryFunction extends p_2 implements Function1 {
    public static final ExecuteQueryFunction INSTANCE;

    static {
        ExecuteQueryFunction executeQueryFunction = new ExecuteQueryFunction();
        INSTANCE = executeQueryFunction;
    }

    ExecuteQueryFunction() {
        super(1, Statement.class, "executeQuery", "executeQuery()Lcom/squareup/sqldelight/db/SqlCursor;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Unlike ExecuteFunction, the typed result is passed back so o1 can return it.
        return invoke((Statement) obj);
    }

    public final app.cash.sqldelight.db.QueryResult invoke(Statement statement) {
        s_2.j(statement, "p0");
        return statement.executeQuery();
    }
}
