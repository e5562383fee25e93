/*
 * Declares the Room queries on the config table: an insert that replaces on key conflict, a read
 * of one row, and a delete of all rows.
 */
package app.breadcrumb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface ConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Config config);

    @Query("SELECT * from config LIMIT 1")
    Config findFirst();

    @Query("DELETE FROM config")
    int deleteAll();
}
