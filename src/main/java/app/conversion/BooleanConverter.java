/*
 * Maps a boolean to an int, true to 1 and false to 0.
 */
package app.conversion;

public abstract class BooleanConverter {
  public static final int toInt(boolean value) {
    return value ? 1 : 0;
  }
}
