package database;

import c4.k_2;

import ku.l_2;

import lu.s_2;
import lu.u_2;

import zt.g0_2;

/**
 * Deferred bind of one string parameter. A null value binds SQL NULL.
 */
final class BindString extends u_2 implements l_2 {
    final int index;
    final String value;

    BindString(int i, String str) {
        super(1);
        this.index = i;
        this.value = str;
    }

    public final void invoke(k_2 sqlPreparedStatement) {
        s_2.j(sqlPreparedStatement, "it");
        String str = this.value;
        if (str == null) {
            sqlPreparedStatement.b1(this.index);
        } else {
            sqlPreparedStatement.f(this.index, str);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // Untyped entry point. It binds, then returns g0_2.a.
        invoke((k_2) obj);
        return g0_2.a;
    }
}
