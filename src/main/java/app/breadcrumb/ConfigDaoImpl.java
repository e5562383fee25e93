/*
 * Implements ConfigDao against a RoomDatabase by preparing SQL statements once in the constructor
 * and running them on each call. insert and deleteAll each run in their own transaction, ended in
 * a finally block, so an exception rolls the write back. findFirst maps at most one cursor row to
 * a Config, or returns null. BreadcrumbRepository.updateConfig calls deleteAll and then insert,
 * which leaves only the new row when both succeed.
 */
package app.breadcrumb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked","deprecation"})
public final class ConfigDaoImpl implements ConfigDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Config> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Config> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<Config> updateAdapter;
    private final SharedSQLiteStatement clearStatement;

    // Builds four statement holders bound to the same database. Nothing is executed here; the SQL
    // runs only when a DAO method uses a holder.
    public ConfigDaoImpl(final RoomDatabase resourcePointer) {

        this.database = resourcePointer;
        this.insertionAdapter = new EntityInsertionAdapter<Config>(resourcePointer) {
            @Override
            public void bind(SupportSQLiteStatement statement, Config config) {
                bindConfig(statement, (Config) config);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite generates a new key; any other
                // id is kept. OR REPLACE then overwrites an existing row with that id instead of
                // failing. The columns are listed in the same order as bind indexes 1 to 8.
                return "INSERT OR REPLACE INTO `config` (`id`,`userId`,`osadId`,`aamId`,`appVersion`,`configClassName`,`destinationZone`,`plsEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            // Nullable strings go through bindNull because bindString does not accept null.
            // plsEnabled is stored as 1 or 0 because SQLite has no boolean type.
            public void bindConfig(SupportSQLiteStatement stmt, Config value) {
                stmt.bindLong(1, (long) value.getId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getOsadId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOsadId());
                }
                if (value.getAamId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAamId());
                }
                if (value.getAppVersion() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAppVersion());
                }
                if (value.getConfigClassName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getConfigClassName());
                }
                if (value.getDestinationZone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDestinationZone());
                }
                stmt.bindLong(8, value.getPlsEnabled() ? 1 : 0);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Config>(resourcePointer) {
            @Override
            public void bind(SupportSQLiteStatement statement, Config config) {
                bindId(statement,  config);
            }

            // Deletes by primary key only; bindId fills the single placeholder from the entity's
            // id.
            @Override
            public String createQuery() {
                return "DELETE FROM `config` WHERE `id` = ?";
            }

            public void bindId(SupportSQLiteStatement stmt, Config value) {
                stmt.bindLong(1, (long) value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Config>(resourcePointer) {
            @Override
            public void bind(SupportSQLiteStatement statement, Config config) {
                bindConfig(statement, config);
            }

            @Override
            public String createQuery() {
                // Uses nine placeholders: the first eight set every column including id, and the
                // ninth selects the row by id. OR ABORT stops the statement on a constraint
                // conflict.
                return "UPDATE OR ABORT `config` SET `id` = ?,`userId` = ?,`osadId` = ?,`aamId` = ?,`appVersion` = ?,`configClassName` = ?,`destinationZone` = ?,`plsEnabled` = ? WHERE `id` = ?";
            }

            public void bindConfig(SupportSQLiteStatement stmt, Config value) {
                stmt.bindLong(1, (long) value.getId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getOsadId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOsadId());
                }
                if (value.getAamId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAamId());
                }
                if (value.getAppVersion() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAppVersion());
                }
                if (value.getConfigClassName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getConfigClassName());
                }
                if (value.getDestinationZone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDestinationZone());
                }
                stmt.bindLong(8, value.getPlsEnabled() ? 1 : 0);
                // Slot 9 repeats the value bound to slot 1, so the SET and the WHERE use the same
                // id and the row keeps its key.
                stmt.bindLong(9, (long) value.getId());
            }
        };
        // Compiles the query once and hands out the same statement through acquire, so each caller
        // must release it after use.
        this.clearStatement = new SharedSQLiteStatement((RoomDatabase) resourcePointer) {
            @Override
            public String createQuery() {
                return "DELETE FROM config";
            }
        };
    }

    // No type converters are needed because every column is an int, a String or a boolean stored
    // as an integer.
    public static List<Class> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(Config config) {
        // Room's guard against running this blocking call from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(config);
            // Without setTransactionSuccessful, the endTransaction in finally rolls back, so an
            // exception from the insert leaves the table unchanged.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it goes back to the shared holder even when the delete throws.
        SupportSQLiteStatement ptr = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, which is 0 on an empty
            // table; the repository ignores this count.
            int code = ptr.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return code;
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(ptr);
        }
    }

    @Override
    public Config findFirst() {

        boolean plsEnabled;
        // Takes zero bind arguments because the query has no placeholders. The pooled query object
        // is released in finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from config LIMIT 1", 0);

        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are looked up by name, so their order in the table does not matter. A
            // missing column throws before any row is read.
            int ptrNum = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int ptrNum2 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int ptrNum3 = CursorUtil.getColumnIndexOrThrow(cursor, "osadId");
            int ptrNum4 = CursorUtil.getColumnIndexOrThrow(cursor, "aamId");
            int ptrNum5 = CursorUtil.getColumnIndexOrThrow(cursor, "appVersion");
            int ptrNum6 = CursorUtil.getColumnIndexOrThrow(cursor, "configClassName");
            int ptrNum7 = CursorUtil.getColumnIndexOrThrow(cursor, "destinationZone");
            int ptrNum8 = CursorUtil.getColumnIndexOrThrow(cursor, "plsEnabled");
            Config config = null;
            // On an empty table moveToFirst is false, so config stays null and findFirst returns
            // null, which the repository stores as its config.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(ptrNum);

                String destinationZone = null;
                String userId = cursor.isNull(ptrNum2) ? null : cursor.getString(ptrNum2);

                String osadId = cursor.isNull(ptrNum3) ? null : cursor.getString(ptrNum3);

                String aamId = cursor.isNull(ptrNum4) ? null : cursor.getString(ptrNum4);
                String appVersion = cursor.isNull(ptrNum5) ? null : cursor.getString(ptrNum5);
                String configClassName = cursor.isNull(ptrNum6) ? null : cursor.getString(ptrNum6);
                if (!cursor.isNull(ptrNum7)) {
                    destinationZone = cursor.getString(ptrNum7);
                }
                // Any non-zero stored value reads as true, and 0 reads as false.
                if (cursor.getInt(ptrNum8) != 0) {
                    plsEnabled = true;

                } else {
                    plsEnabled = false;

                }
                config = new Config(id, userId, osadId, aamId, appVersion, configClassName, destinationZone, plsEnabled);
            }
            return config;
        } finally {
            cursor.close();
            query.release();
        }

    }
}
