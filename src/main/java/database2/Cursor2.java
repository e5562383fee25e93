/*
 * Closeable row cursor: advance with next, then read string columns by index.
 */
package database2;

import java.io.Closeable;

public interface Cursor2 extends Closeable {
  boolean next();

  String getString(int i);
}
