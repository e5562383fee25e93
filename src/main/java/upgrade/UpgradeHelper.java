package upgrade;

import database.Database;

/** Marks the database of a user who upgraded from an older version of the app. */
public final class UpgradeHelper {
    static final String UPGRADED = "upgraded";

    private UpgradeHelper() {
    }

    public static void markUpgraded(Database database, boolean upgraded) {
        database.put(UPGRADED, String.valueOf(upgraded));
    }
}
