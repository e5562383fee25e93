package dataproviders;

import database.Database;
import datahub.CurrentLocationHolder;

/** The "Premium" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class PremiumProvider {
    private final Database database;
    private final CurrentLocationHolder currentLocationHolder;

    public PremiumProvider(Database database, CurrentLocationHolder currentLocationHolder) {
        this.database = database;
        this.currentLocationHolder = currentLocationHolder;
    }
}
