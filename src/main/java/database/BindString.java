/*
 * Deferred string binding for one parameter index. When invoked with a statement, it calls b1 with
 * just the index if the stored value is null, and otherwise calls f with the index and the value.
 * QueryImpl keeps one of these per index and replays them when the query runs.
 */
package database;

import c4.k_2;

import kotlin.jvm.functions.Function1;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class BindString extends Lambda implements Function1 {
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
        // Untyped entry point. It binds, then returns Unit.INSTANCE.
        invoke((k_2) obj);
        return Unit.INSTANCE;
    }
}
