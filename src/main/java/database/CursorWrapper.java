/*
 * Adapts an Android Cursor to the QueryResult calls used here; next advances it and close closes
 * it, so the wrapper owns the cursor.
 */
package database;

import android.database.Cursor;

import lu.s_2;

final class CursorWrapper implements app.cash.sqldelight.db.QueryResult {
    private final Cursor cursor;

    public CursorWrapper(Cursor cursor) {
        s_2.j(cursor, "cursor");
        this.cursor = cursor;
    }

    @Override
    public void close() {
        this.cursor.close();
    }

    @Override
    public String getString(int i) {
        // A NULL column yields null without calling Cursor.getString.
        return cursor.isNull(i) ? null : cursor.getString(i);
    }

    @Override
    public boolean next() {
        return cursor.moveToNext();
    }
}
