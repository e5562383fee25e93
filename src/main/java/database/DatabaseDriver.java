/*
 * SQLDelight driver over SQLite objects passed in from outside. It is built either from an open
 * helper, whose writable database is fetched lazily on first use, or from an already open
 * database, which is how SchemaCallback hands one to schema create and migrate. Statements run
 * through execute: it takes a statement from an LRU cache keyed by the caller's identifier or
 * builds one, then binds it, runs it and puts it back. Transactions form a per-thread chain of
 * TransactionImpl objects kept in a ThreadLocal. close empties the cache and then closes the
 * helper, or the database when there is no helper.
 */
package database;

import android.content.Context;

import c4.i_2;
import c4.j_2;

import java.io.IOException;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.Lazy;
import zt.n_2;

public final class DatabaseDriver implements app.cash.sqldelight.db.SqlDriver {
    /**
     * Null when the driver wraps a database directly, as in the SchemaCallback drivers.
     */
    private final j_2 driver;
    /**
     * Resolved through resolveDatabase on first getValue, so a helper-backed driver does not touch
     * the database until a statement, transaction or close needs it.
     */
    private final Lazy databaseLazy;
    /**
     * Holds the calling thread's innermost open transaction; null while that thread has none.
     */
    private final ThreadLocal transactions;
    private final StatementCache statementCache;
    private final int cacheSize;

    /**
     * Open-helper callback that forwards to the SQLDelight schema. It passes the schema version to
     * the superclass. d calls schema.create and g calls schema.migrate, each on a short-lived
     * driver wrapping the given database.
     */
    public static class SchemaCallback extends j_2.a_2 {
        private final app.cash.sqldelight.db.SqlSchema schema;
        private final app.cash.sqldelight.db.AfterVersion[] callbacks;

        public SchemaCallback(app.cash.sqldelight.db.SqlSchema schema, app.cash.sqldelight.db.AfterVersion... migrationCallbackArr) {
            super(schema.getVersion());
            s_2.j(schema, "schema");
            s_2.j(migrationCallbackArr, "callbacks");
            this.schema = schema;
            this.callbacks = migrationCallbackArr;
        }

        @Override
        public void d(i_2 sqliteDatabase) {
            s_2.j(sqliteDatabase, "db");
            // The temporary driver gets no helper and this database, which satisfies the
            // exactly-one rule in the private constructor. Its statement cache size is 1.
            this.schema.create(new DatabaseDriver((j_2) null, sqliteDatabase, 1, null));
        }

        @Override
        public void g(i_2 sqliteDatabase, int i, int i2) {
            s_2.j(sqliteDatabase, "db");
            // Without callbacks the schema migrates directly from version i to i2. Otherwise
            // migrate gets the same range and a copy of the callback array.
            if (this.callbacks.length == 0) {
                this.schema.migrate(new DatabaseDriver((j_2) null, sqliteDatabase, 1, null), i, i2);
            } else {
                this.schema.migrate(new DatabaseDriver((j_2) null, sqliteDatabase, 1, null), i, i2, (app.cash.sqldelight.db.AfterVersion[]) Arrays.copyOf(this.callbacks, this.callbacks.length));
            }
        }

        /**
         * Form without callbacks: it passes an empty AfterVersion array, so g always takes the
         * direct migrate branch.
         */
        public SchemaCallback(app.cash.sqldelight.db.SqlSchema schema) {
            this(schema, (app.cash.sqldelight.db.AfterVersion[]) Arrays.copyOf(new app.cash.sqldelight.db.AfterVersion[0], 0));
        }
    }

    private DatabaseDriver(j_2 sqliteOpenHelper, i_2 sqliteDatabase, int i) {
        this.driver = sqliteOpenHelper;
        this.cacheSize = i;
        // Exactly one of the open helper and the database must be given.
        if (!((sqliteOpenHelper != null) ^ (sqliteDatabase != null))) {
            // For example, passing both a helper and a database, or neither, makes the XOR false
            // and lands here.
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this.transactions = new ThreadLocal();
        final class GetDatabase extends Lambda implements kotlin.jvm.functions.Function0 {
            GetDatabase() {
                super(0);
            }

            @Override
            public final i_2 invoke() {
                // The constructor's database argument is captured here and only consulted when
                // there is no helper, or when the helper yields null.
                return resolveDatabase(DatabaseDriver.this, sqliteDatabase);
            }
        }
        // kotlin.Lazy defers resolveDatabase to the first getDatabaseInstance call and then
        // returns the same database on each later call.
        this.databaseLazy = n_2.a(new GetDatabase());
        this.statementCache = new StatementCache(i);
    }

    /**
     * Public route to the private constructor; the marker argument is ignored.
     */
    public DatabaseDriver(j_2 sqliteOpenHelper, i_2 sqliteDatabase, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(sqliteOpenHelper, sqliteDatabase, i);
    }

    /**
     * Prefers the helper's writable database. It falls back to the database given at construction
     * when there is no helper or the helper returns null.
     */
    private static final i_2 resolveDatabase(DatabaseDriver databaseDriver, i_2 sqliteDatabase) {
        i_2 sqliteDatabase2;
        j_2 sqliteOpenHelper = databaseDriver.driver;
        if (sqliteOpenHelper == null){
            sqliteDatabase2 = null;
        } else {
            sqliteDatabase2 = sqliteOpenHelper.getWritableDatabase();
        }
        if (sqliteDatabase2 == null) {
            sqliteDatabase2 = sqliteDatabase;
            s_2.g(sqliteDatabase2);
        }
        return sqliteDatabase2;
    }

    /**
     * Helper-backed constructor. It builds a configuration from the context, callback, name and
     * flag, has the factory create an open helper from it, and passes that helper with a null
     * database to the primary constructor.
     */
    public DatabaseDriver(app.cash.sqldelight.db.SqlSchema schema, Context context, String str, j_2.c_2 factory, j_2.a_2 callback, int i, boolean z) {
        this(factory.a(j_2.b_2.a(context).b(callback).c(str).d(z).a()), (i_2) null, i);
        s_2.j(schema, "schema");
        s_2.j(context, "context");
        s_2.j(factory, "factory");
        s_2.j(callback, "callback");
    }

    /**
     * Default-argument entry in which each set mask bit replaces one argument with a default. Bit
     * 4 nulls the name, 8 uses new d4.f_2() as the factory, 0x10 uses new SchemaCallback(schema),
     * 0x20 uses DriverConstants.getCacheSize() and 0x40 sets the flag false. For example, mask
     * 0x30 keeps name, factory and flag but uses a default callback and a cache size of 20.
     */
    public DatabaseDriver(app.cash.sqldelight.db.SqlSchema schema, Context context, String str, j_2.c_2 factory, j_2.a_2 callback, int i, boolean z, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(schema, context, (mask & 4) != 0 ? null : str, (mask & 8) != 0 ? new d4.f_2() : factory,
                (mask & 0x10) != 0 ? new SchemaCallback(schema) : callback, (mask & 0x20) != 0 ? DriverConstants.getCacheSize() : i, (mask & 0x40) != 0 ? false : z);
    }

    /**
     * Forces the lazy database; CreateQueryFunction, CompileStatement and TransactionImpl reach it
     * this way.
     */
    public static final i_2 getDatabase(DatabaseDriver databaseDriver) {
        return databaseDriver.getDatabaseInstance();
    }

    public static final j_2 getDriver(DatabaseDriver databaseDriver) {
        return databaseDriver.driver;
    }

    public static final ThreadLocal getTransactions(DatabaseDriver databaseDriver) {
        return databaseDriver.transactions;
    }

    /**
     * Runs one statement through the cache. With an identifier, the cached statement is removed,
     * so the cache does not hold it while it runs. Without an identifier, or on a miss,
     * createStatement builds a new one. The binder, if any, runs before the block, whose result is
     * returned.
     */
    private final Object execute(Integer num, kotlin.jvm.functions.Function0 createStatement, Function1 binder, Function1 block) {
        Statement statement;
        if (num != null) {
            statement = (Statement) this.statementCache.remove(num);
        } else {
            statement = null;
        }
        if (statement == null) {
            statement = (Statement) createStatement.invoke();
        }
        try {
            if (binder != null) {
                binder.invoke(statement);
            }
            return block.invoke(statement);
        } finally {
            if (num != null) {
                Statement statement2 = (Statement) this.statementCache.put(num, statement);
                if (statement2 != null) {
                    statement2.close();
                }
            } else {
                statement.close();
            }
        }
    }

    /**
     * The first call triggers resolveDatabase through the Lazy; later calls return the same
     * database.
     */
    private final i_2 getDatabaseInstance() {
        return (i_2) this.databaseLazy.getValue();
    }

    @Override
    public app.cash.sqldelight.Transacter.Transaction I0() {
        return (app.cash.sqldelight.Transacter.Transaction) this.transactions.get();
    }

    @Override
    public void close() throws IOException {
        // Evicting every entry makes StatementCache close each cached statement before the
        // connection goes away.
        this.statementCache.evictAll();
        j_2 sqliteOpenHelper = this.driver;
        Unit unit = null;
        if (sqliteOpenHelper == null) {
            unit = null;
        } else {
            sqliteOpenHelper.close();
            unit = Unit.INSTANCE;
        }
        // unit stays null only when there is no helper, and in that case the database itself is
        // closed.
        if (unit == null) {
            getDatabaseInstance().close();
        }
    }

    @Override
    public void n0(Integer identifier, String sql, int i, Function1 binder) {
        s_2.j(sql, "sql");
        final class CompileStatement extends Lambda implements kotlin.jvm.functions.Function0 {
            final String sql;
            CompileStatement(String str) {
                super(0);
                sql = str;
            }

            @Override
            public final Statement invoke() {
                androidx.sqlite.db.SupportSQLiteStatement sqliteStatement = DatabaseDriver.getDatabase(DatabaseDriver.this).D0(sql);
                s_2.i(sqliteStatement, "database.compileStatement(sql)");
                return new StatementWrapper(sqliteStatement);
            }
        }
        execute(identifier, new CompileStatement(sql), binder, ExecuteFunction.INSTANCE);
    }

    @Override
    public app.cash.sqldelight.db.QueryResult o1(Integer identifier, String sql, int i, Function1 binder) {
        s_2.j(sql, "sql");
        // Query path. On a cache miss, a QueryImpl is built, and execute returns whatever
        // ExecuteQueryFunction produces, which is cast to QueryResult.
        return (app.cash.sqldelight.db.QueryResult) execute(identifier, new CreateQueryFunction(sql, this, i), binder, ExecuteQueryFunction.INSTANCE);
    }

    @Override
    public app.cash.sqldelight.Transacter.Transaction v0() {
        // Opens a transaction nested in this thread's current one and makes it the current one.
        // For example, with none open, U is called on the database; a second call before the first
        // ends nests without calling U.
        Object enclosing = this.transactions.get();
        app.cash.sqldelight.Transacter.Transaction transaction = new TransactionImpl((app.cash.sqldelight.Transacter.Transaction) enclosing);
        this.transactions.set(transaction);
        if (enclosing == null) {
            getDatabaseInstance().U();
        }
        return transaction;
    }

    /**
     * Links to the enclosing transaction, so ending this one restores that one as the thread's
     * current transaction.
     */
    public final class TransactionImpl extends app.cash.sqldelight.Transacter.Transaction {
        private final app.cash.sqldelight.Transacter.Transaction enclosing;

        public TransactionImpl(app.cash.sqldelight.Transacter.Transaction transaction) {
            super();
            s_2.j(DatabaseDriver.this, "this$0");
            this.enclosing = transaction;
        }

        @Override
        protected void c(boolean z) {
            // Only the outermost transaction, the one with no enclosing transaction, calls the
            // database. A true argument calls R then Y, and false calls only Y. Nested ends just
            // pop the ThreadLocal.
            if (f() == null) {
                if (z) {
                    DatabaseDriver.getDatabase(DatabaseDriver.this).R();
                    DatabaseDriver.getDatabase(DatabaseDriver.this).Y();
                } else {
                    DatabaseDriver.getDatabase(DatabaseDriver.this).Y();
                }
            }
            // Restores the enclosing transaction, or null for the outermost, as this thread's
            // current one.
            DatabaseDriver.getTransactions(DatabaseDriver.this).set(f());
        }

        @Override
        protected app.cash.sqldelight.Transacter.Transaction f() {
            return this.enclosing;
        }
    }
}
