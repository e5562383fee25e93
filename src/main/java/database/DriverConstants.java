/*
 * Supplies the default statement cache size of 20 for DatabaseDriver.
 */
package database;

public abstract class DriverConstants {
    private static final int CACHE_SIZE = 20;

    public static final int getCacheSize() {
        return CACHE_SIZE;
    }
}
