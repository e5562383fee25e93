package app.events;

import a4.b_2;

import a4.a_2;

import a4.d_2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import telemetry.model.LocalTelemetryEvent;

/**
 * Room-backed EventDao over the events table. in_transit is stored as 1 or 0, and times are stored
 * as longs.
 */
public final class RoomEventDao implements EventDao {
    private final RoomDatabase db;
    private final SharedSQLiteStatement clearAdapter;
    private final EntityInsertionAdapter<LocalTelemetryEvent> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<LocalTelemetryEvent> deleteAdapter;

    public RoomEventDao(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<LocalTelemetryEvent>(db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a row whose id already exists makes the insert fail instead of
                // replacing it.
                return "INSERT OR ABORT INTO `events` (`id`,`event_json`,`created_at`,`in_transit`,`transit_time`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LocalTelemetryEvent localTelemetryEvent) {
                // Placeholder indexes 1 to 5 follow the column order in the query above. Keep both
                // in step if columns change.
                if (localTelemetryEvent.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, localTelemetryEvent.getId());
                }
                if (localTelemetryEvent.getEventJson() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, localTelemetryEvent.getEventJson());
                }
                statement.bindLong(3, localTelemetryEvent.getCreatedAt());
                statement.bindLong(4, localTelemetryEvent.getInTransit() ? 1L : 0L);
                if (localTelemetryEvent.getTransitTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, localTelemetryEvent.getTransitTime());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LocalTelemetryEvent>(db) {
            @Override
            public String createQuery() {
                // Rows are matched by id only. An event with a null id binds NULL, and "id = NULL"
                // matches no row, so that event is left in place.
                return "DELETE FROM `events` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LocalTelemetryEvent value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
            }
        };
        this.clearAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM events WHERE id = ? ";
            }
        };
    }

    /**
     * Returns a shared immutable list, so adding to it throws UnsupportedOperationException.
     */
    public static List emptyEvents() {
        return Collections.emptyList();
    }

    @Override
    public int updateTransitState(List<Long> eventIds, boolean inTransit, Long transitTime) {
        this.db.assertNotSuspendingTransaction();
        // The SQL text depends on eventIds.size(), so it is built on every call rather than
        // cached.
        StringBuilder _builder = d_2.b();
        _builder.append("UPDATE events SET in_transit = ");
        _builder.append("?");
        _builder.append(", transit_time = ");
        _builder.append("?");
        _builder.append(" WHERE id IN (");
        int _inputSize = eventIds.size();
        d_2.a(_builder, _inputSize);
        _builder.append(")");
        String _sql = _builder.toString();
        SupportSQLiteStatement _stmt = this.db.f(_sql);
        // Stored as 1 or 0 so the "== 0" and "== 1" filters in the read queries match.
        _stmt.bindLong(1, inTransit ? 1L : 0L);
        if (transitTime == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindLong(2, transitTime);
        }
        // Ids start at index 3 because indexes 1 and 2 hold in_transit and transit_time. For
        // example, three ids bind to 3, 4 and 5. A null id binds NULL and updates nothing.
        int _argIndex = 3;
        for (Long _item : eventIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.db.beginTransaction();
        try {
            int _result = _stmt.L();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<LocalTelemetryEvent> getUnsentEvents() {
        // Only rows not in transit are returned, oldest created_at first, so events are handed out
        // in creation order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE in_transit == 0 ORDER BY created_at ASC ", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = b_2.c(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = a_2.e(_cursor, "id");
            int _cursorIndexOfEventJson = a_2.e(_cursor, "event_json");
            int _cursorIndexOfCreatedAt = a_2.e(_cursor, "created_at");
            int _cursorIndexOfInTransit = a_2.e(_cursor, "in_transit");
            int _cursorIndexOfTransitTime = a_2.e(_cursor, "transit_time");
            List<LocalTelemetryEvent> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                String _tmpEventJson = _cursor.isNull(_cursorIndexOfEventJson) ? null : _cursor.getString(_cursorIndexOfEventJson);
                long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                // Any nonzero value counts as in transit.
                boolean _tmpInTransit = _cursor.getInt(_cursorIndexOfInTransit) != 0;
                Long _tmpTransitTime = _cursor.isNull(_cursorIndexOfTransitTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTransitTime));
                LocalTelemetryEvent _item = new LocalTelemetryEvent(_tmpId, _tmpEventJson, _tmpCreatedAt, _tmpInTransit, _tmpTransitTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing and releasing in finally frees the cursor and query even when reading a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insertEvent(LocalTelemetryEvent event) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            long _result = this.insertAdapter.insertAndReturnId(event);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<LocalTelemetryEvent> findStuckEvents(long currentTime, long maxInTransitAge) {
        // An event is stuck when it is in transit and was marked before currentTime minus
        // maxInTransitAge. For example, 10000 and 3000 select transit_time below 7000. Rows with a
        // NULL transit_time never match.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE in_transit == 1 and transit_time < (? - ?)", 2);
        _statement.N0(1, currentTime);
        _statement.N0(2, maxInTransitAge);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = b_2.c(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = a_2.e(_cursor, "id");
            int _cursorIndexOfEventJson = a_2.e(_cursor, "event_json");
            int _cursorIndexOfCreatedAt = a_2.e(_cursor, "created_at");
            int _cursorIndexOfInTransit = a_2.e(_cursor, "in_transit");
            int _cursorIndexOfTransitTime = a_2.e(_cursor, "transit_time");
            List<LocalTelemetryEvent> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                String _tmpEventJson = _cursor.isNull(_cursorIndexOfEventJson) ? null : _cursor.getString(_cursorIndexOfEventJson);
                long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                boolean _tmpInTransit = _cursor.getInt(_cursorIndexOfInTransit) != 0;
                Long _tmpTransitTime = _cursor.isNull(_cursorIndexOfTransitTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTransitTime));
                LocalTelemetryEvent _item = new LocalTelemetryEvent(_tmpId, _tmpEventJson, _tmpCreatedAt, _tmpInTransit, _tmpTransitTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteEvents(List<LocalTelemetryEvent> events) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deleteAdapter.d(events);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public long getCount() {
        // Counts only unsent rows, matching getUnsentEvents rather than the whole table. COUNT(id)
        // also skips rows with a null id.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM events WHERE in_transit == 0", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = b_2.c(this.db, _statement, false, null);
        try {
            // A COUNT query yields one row. The 0 fallback only applies if the cursor comes back
            // empty.
            if (_cursor.moveToFirst()) {
                return _cursor.getLong(0);
            }
            return 0L;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
