/*
 * Room-backed implementation of BreadcrumbDao over the breadcrumbs table. The constructor prepares
 * reusable statements once. Each write method asserts it is not inside a suspending transaction,
 * opens a transaction, runs its statement, marks success and ends the transaction in finally, so
 * an exception skips the success mark and the work is rolled back. getAll acquires a query, maps
 * every row into a Breadcrumb in timestamp order, and releases the cursor and the query whatever
 * happens.
 */
package app.breadcrumb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import a4.a_2;
import a4.b_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BreadcrumbDaoImpl implements BreadcrumbDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Breadcrumb> insertAdapter;
    private final SharedSQLiteStatement deleteAllQuery;
    private final SharedSQLiteStatement deleteOlderQuery;

    public BreadcrumbDaoImpl(final RoomDatabase database) {
        this.database  = database;
        // Binds one Breadcrumb to the eleven placeholders in column order. The float fields
        // haccuracy, bearing and speed widen to double for bindDouble.
        this.insertAdapter = new EntityInsertionAdapter<Breadcrumb>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final Breadcrumb breadcrumb) {
                statement.bindLong(1, breadcrumb.getId());
                statement.bindLong(2, breadcrumb.getTimestamp());
                statement.bindDouble(3, breadcrumb.getLatitude());
                statement.bindDouble(4, breadcrumb.getLongitude());
                statement.bindDouble(5, breadcrumb.getHaccuracy());
                statement.bindDouble(6, breadcrumb.getAltitude());
                statement.bindDouble(7, breadcrumb.getBearing());
                // A null provider or activity is stored as SQL NULL instead of being passed to
                // bindString.
                if (breadcrumb.getProvider() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, breadcrumb.getProvider());
                }

                statement.bindDouble(9, breadcrumb.getSpeed());
                statement.bindLong(10, breadcrumb.getBatteryLevel());
                if (breadcrumb.getActivity() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, breadcrumb.getActivity());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so default-built breadcrumbs insert
                // with no explicit id while a nonzero id is kept. OR ABORT makes a conflicting row
                // fail the statement.
                return "INSERT OR ABORT INTO `breadcrumbs` (`id`,`timestamp`,`latitude`,`longitude`,`haccuracy`,`altitude`,`bearing`,`provider`,`speed`,`batteryLevel`,`activity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM breadcrumbs";
            }
        };
        this.deleteOlderQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The cutoff is inclusive: with time 1000, rows stamped 1000 are removed along
                // with all earlier ones.
                return "DELETE FROM breadcrumbs where timestamp <= ?";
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
    public int deleteOlderThan(long time) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so later calls can reuse it even when execution throws.
        final SupportSQLiteStatement statement = this.deleteOlderQuery.acquire();
        statement.bindLong(1, time);
        this.database.beginTransaction();

        try {
            final int deleted = statement.L();
            this.database.setTransactionSuccessful();
            return deleted;
        } finally {
            this.database.endTransaction();
            this.deleteOlderQuery.release(statement);
        }
    }

    @Override
    public List<Breadcrumb> getAll() {
        // Ascending timestamp puts the oldest breadcrumb first. An empty table yields an empty
        // list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from breadcrumbs ORDER BY timestamp ASC", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = b_2.c(this.database, query, false, null);
        try {
            // Column indices are resolved by name once, before the loop, and reused for every row.
            final int idIndex = a_2.e(cursor, "id");
            final int timestampIndex = a_2.e(cursor, "timestamp");
            final int latitudeIndex = a_2.e(cursor, "latitude");
            final int longitudeIndex = a_2.e(cursor, "longitude");
            final int haccuracyIndex = a_2.e(cursor, "haccuracy");
            final int altitudeIndex = a_2.e(cursor, "altitude");
            final int bearingIndex = a_2.e(cursor, "bearing");
            final int providerIndex = a_2.e(cursor, "provider");
            final int speedIndex = a_2.e(cursor, "speed");
            final int batteryLevelIndex = a_2.e(cursor, "batteryLevel");
            final int activityIndex = a_2.e(cursor, "activity");
            // The list is presized to the row count so it does not grow while it fills.
            final ArrayList<Breadcrumb> list = new ArrayList<Breadcrumb>(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQL NULL in provider or activity is passed to the Breadcrumb constructor as
                // null.
                list.add(new Breadcrumb(cursor.getInt(idIndex), cursor.getLong(timestampIndex), cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex), cursor.getFloat(haccuracyIndex), cursor.getDouble(altitudeIndex), cursor.getFloat(bearingIndex), cursor.isNull(providerIndex) ? null : cursor.getString(providerIndex), cursor.getFloat(speedIndex), cursor.getInt(batteryLevelIndex), cursor.isNull(activityIndex) ? null : cursor.getString(activityIndex)));
            }
            return list;
        } finally {
            // Closing the cursor and releasing the query both run even if mapping throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(Breadcrumb breadcrumb) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(breadcrumb);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<Breadcrumb> breadcrumbs) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows share one transaction. If any insert throws, for instance on an ABORT
            // conflict, setTransactionSuccessful is skipped and the whole batch rolls back.
            this.insertAdapter.insert(breadcrumbs);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
