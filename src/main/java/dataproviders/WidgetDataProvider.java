package dataproviders;

import search.SearchHistory;
import datahub.CurrentLocationHolder;

/** The "WidgetData" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class WidgetDataProvider {
    private final CurrentLocationHolder currentLocationHolder;
    private final SearchHistory searchHistory;

    public WidgetDataProvider(CurrentLocationHolder currentLocationHolder, SearchHistory searchHistory) {
        this.currentLocationHolder = currentLocationHolder;
        this.searchHistory = searchHistory;
    }
}
