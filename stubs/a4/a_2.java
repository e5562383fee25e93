package a4;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Stand-in for the shrunk name of Room's androidx.room.util.CursorUtil: hands on to the real member. */
public final class a_2 {
    private a_2() {
    }

    /** getColumnIndexOrThrow */
    public static int e(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
