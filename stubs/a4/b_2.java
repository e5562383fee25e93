package a4;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Stand-in for the shrunk name of Room's androidx.room.util.DBUtil: hands on to the real members. */
public final class b_2 {
    private b_2() {
    }

    /** createCancellationSignal */
    public static CancellationSignal a() {
        return DBUtil.createCancellationSignal();
    }

    /** query(db, query, maybeCopy, signal) */
    public static Cursor c(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query, maybeCopy, signal);
    }
}
