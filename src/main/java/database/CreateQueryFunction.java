/*
 * Zero-argument factory that DatabaseDriver.o1 hands to execute. Each invoke builds a new
 * QueryImpl from the stored SQL, the driver's lazily resolved database and the argument count, and
 * it runs only on a cache miss.
 */
package database;

import kotlin.jvm.internal.Lambda;

final class CreateQueryFunction extends Lambda implements kotlin.jvm.functions.Function0 {
    final String sql;
    final DatabaseDriver driver;
    final int argCount;

    CreateQueryFunction(String str, DatabaseDriver databaseDriver, int i) {
        super(0);
        this.sql = str;
        this.driver = databaseDriver;
        this.argCount = i;
    }

    @Override
    public final Statement invoke() {
        return new QueryImpl(this.sql, DatabaseDriver.getDatabase(this.driver), this.argCount);
    }
}
