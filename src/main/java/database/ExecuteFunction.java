package database;

import ku.l_2;

import lu.p_2;
import lu.s_2;

import zt.g0_2;

/**
 * Shared stateless function that calls execute on a Statement.
 */
final class ExecuteFunction extends p_2 implements l_2 {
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
        // Returns g0_2.a, because execute produces nothing.
        return g0_2.a;
    }

    public final void invoke(Statement p0) {
        s_2.j(p0, "p0");
        p0.execute();
    }
}
