/*
 * Shared singleton Function1 that calls a Statement's execute. DatabaseDriver.n0 passes it as the
 * block to execute, and the untyped invoke casts its argument to Statement first.
 */
package database;

import kotlin.jvm.functions.Function1;

import lu.p_2;
import lu.s_2;

import kotlin.Unit;

final class ExecuteFunction extends p_2 implements Function1 {
    public static final ExecuteFunction INSTANCE;

    static {
        ExecuteFunction executeFunction = new ExecuteFunction();
        INSTANCE = executeFunction;
    }

    ExecuteFunction() {
        super(1, Statement.class, "execute", "execute()V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Statement) obj);
        // Returns Unit.INSTANCE, because execute produces nothing.
        return Unit.INSTANCE;
    }

    public final void invoke(Statement p0) {
        s_2.j(p0, "p0");
        p0.execute();
    }
}
