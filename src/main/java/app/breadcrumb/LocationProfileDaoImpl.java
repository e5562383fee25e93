/*
 * Room-backed implementation of LocationProfileDao over the locationProfile table, storing
 * LocationSettings rows. The constructor builds an insert, a delete-by-id, an update and a
 * delete-all statement. insert goes through the insert adapter and deleteAll through the
 * delete-all statement, each inside a transaction that is marked successful only after the
 * statement completes and is always ended in finally. findFirst reads at most one row and maps it
 * back into LocationSettings.
 */
package app.breadcrumb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import a4.a_2;
import a4.b_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class LocationProfileDaoImpl implements LocationProfileDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<LocationSettings> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<LocationSettings> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<LocationSettings> updateAdapter;
    private final SharedSQLiteStatement deleteAllQuery;

    public LocationProfileDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Binds the eight columns in order. enabled is stored as 1 or 0, and a null locPermsType
        // or name becomes SQL NULL.
        this.insertAdapter = new EntityInsertionAdapter<LocationSettings>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final LocationSettings locationSettings) {
                statement.bindLong(1, locationSettings.getId());
                statement.bindLong(2, locationSettings.getEnabled() ? 1L : 0L);
                statement.bindLong(3, locationSettings.getInterval());
                statement.bindLong(4, locationSettings.getFastestInterval());
                statement.bindLong(5, locationSettings.getPriority());
                statement.bindLong(6, locationSettings.getMaxWaitTime());
                if (locationSettings.getLocPermsType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, locationSettings.getLocPermsType());
                }

                if (locationSettings.getName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, locationSettings.getName());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes an insert whose key already exists overwrite that row instead
                // of failing. nullif(?, 0) turns an id of 0 into NULL, so such a row gets no
                // explicit id.
                return "INSERT OR REPLACE INTO `locationProfile` (`id`,`enabled`,`interval`,`fastestInterval`,`priority`,`maxWaitTime`,`locPermsType`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LocationSettings>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final LocationSettings locationSettings) {
                // Only the id is bound, matching the single placeholder in the WHERE clause.
                statement.bindLong(1, locationSettings.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `locationProfile` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LocationSettings>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final LocationSettings locationSettings) {
                // There are nine placeholders: the first eight set every column, and the id is
                // bound again last for the WHERE clause, so a row is matched by its current id.
                statement.bindLong(1, locationSettings.getId());
                statement.bindLong(2, locationSettings.getEnabled() ? 1L : 0L);
                statement.bindLong(3, locationSettings.getInterval());
                statement.bindLong(4, locationSettings.getFastestInterval());
                statement.bindLong(5, locationSettings.getPriority());
                statement.bindLong(6, locationSettings.getMaxWaitTime());
                if (locationSettings.getLocPermsType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, locationSettings.getLocPermsType());
                }

                if (locationSettings.getName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, locationSettings.getName());
                }

                statement.bindLong(9, locationSettings.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict during the update fail the statement.
                return "UPDATE OR ABORT `locationProfile` SET `id` = ?,`enabled` = ?,`interval` = ?,`fastestInterval` = ?,`priority` = ?,`maxWaitTime` = ?,`locPermsType` = ?,`name` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM locationProfile";
            }
        };
    }

    /**
     * Returns an empty list, so no type converters are declared.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so later calls can reuse it even when execution throws.
        final SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        this.database.beginTransaction();

        try {
            final int deleted = statement.L();
            this.database.setTransactionSuccessful();
            return deleted;
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(statement);
        }
    }

    @Override
    public LocationSettings findFirst() {
        // Reads at most one row from the table.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from locationProfile LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = b_2.c(this.database, query, false, null);
        try {
            final int idIndex = a_2.e(cursor, "id");
            final int enabledIndex = a_2.e(cursor, "enabled");
            final int intervalIndex = a_2.e(cursor, "interval");
            final int fastestIntervalIndex = a_2.e(cursor, "fastestInterval");
            final int priorityIndex = a_2.e(cursor, "priority");
            final int maxWaitTimeIndex = a_2.e(cursor, "maxWaitTime");
            final int locPermsTypeIndex = a_2.e(cursor, "locPermsType");
            final int nameIndex = a_2.e(cursor, "name");
            // Stays null when the table is empty, because moveToFirst then returns false, so
            // callers get null rather than an exception.
            LocationSettings locationSettings = null;
            if (cursor.moveToFirst()) {
                // enabled reads back as true for any nonzero integer, mirroring the 1 or 0 written
                // on insert. A NULL locPermsType or name becomes null.
                locationSettings = new LocationSettings(cursor.getInt(idIndex), cursor.getInt(enabledIndex) != 0, cursor.getLong(intervalIndex), cursor.getLong(fastestIntervalIndex), cursor.getInt(priorityIndex), cursor.getLong(maxWaitTimeIndex), cursor.isNull(locPermsTypeIndex) ? null : cursor.getString(locPermsTypeIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
            }
            return locationSettings;
        } finally {
            // The cursor and the query are released even if mapping throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(final LocationSettings locationSettings) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // Because this runs inside the transaction, a failure skips setTransactionSuccessful
            // and endTransaction rolls the insert back.
            this.insertAdapter.insert(locationSettings);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }
}
