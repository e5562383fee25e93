/*
 * Callback that receives a key and a table name when data changes.
 */
package database2;

public interface ChangeListener {
  void onChange(int key, String table);
}
