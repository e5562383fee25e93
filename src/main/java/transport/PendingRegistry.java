/*
 * Hands out a shared static list under a lock and flags it as consumed.
 */
package transport;

import java.util.List;

abstract class PendingRegistry {

  static synchronized List takeList() {
    consumed = true;
    return list;
  }

  private static List list;

  private static boolean consumed;
}
