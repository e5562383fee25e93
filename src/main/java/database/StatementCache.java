/*
 * LRU cache of statements keyed by integer identifier. It closes a statement only when the entry
 * is evicted; entries that are replaced or removed stay open for the caller to handle.
 */
package database;

import android.util.LruCache;

import lu.s_2;

public final class StatementCache extends LruCache {
    StatementCache(int i) {
        super(i);
    }

    protected void onEntryRemoved(boolean z, int i, Statement statement, Statement statement2) {
        s_2.j(statement, "oldValue");
        if (z) {
            statement.close();
        }
    }

    @Override
    public void entryRemoved(boolean z, Object obj, Object obj2, Object obj3) {
        onEntryRemoved(z, ((Number) obj).intValue(), (Statement) obj2, (Statement) obj3);
    }
}
