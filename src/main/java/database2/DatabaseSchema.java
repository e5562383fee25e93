/*
 * Static migration helper: after null checks on schema, driver and callbacks, it hands the driver
 * to the schema's migrate only when the old version is older than the new one.
 */
package database2;

import androidx.appcompat.app.a0_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class DatabaseSchema {

  public static void migrate(SqlDriver.Schema schema, SqlDriver driver,
                             int oldVersion,
                             int newVersion,
                             MigrationCallback... callbacks) {
    Intrinsics.checkNotNullParameter(schema, "<this>");
    Intrinsics.checkNotNullParameter(driver, "driver");
    Intrinsics.checkNotNullParameter(callbacks, "callbacks");
    ArrayList list = new ArrayList<>();
    if (callbacks.length > 0) {
      MigrationCallback first = callbacks[0];
      // Any callback ends here with a NullPointerException.
      throw null;
    }
    Iterator i = ((Iterable) CollectionsKt.sortedWith(list, new Comparator() {
      @Override
      public int compare(Object t1, Object t2) {
        a0_2.a(t1);
        throw null;
      }
    })).iterator();

    if (i.hasNext()) {
      a0_2.a(i.next());
      throw null;
    }

    // With oldVersion 3 and newVersion 5 the schema migrates from 3 to 5; with 5 and 5, or a
    // downgrade, nothing runs.
    if (oldVersion < newVersion) {
      schema.migrate(driver, oldVersion, newVersion);
    }
  }

}
