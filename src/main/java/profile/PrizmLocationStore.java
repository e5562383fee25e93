package profile;

import database.Database;

/** The stored PRIZM location (a marketing segment of the place), kept in the app's database. */
public class PrizmLocationStore {
    private final Database database;

    public PrizmLocationStore(Database database) {
        this.database = database;
    }
}
