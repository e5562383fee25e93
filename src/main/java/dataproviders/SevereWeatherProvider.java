package dataproviders;

import datahub.CurrentLocationHolder;

/** The "SevereWeather" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class SevereWeatherProvider {
    private final CurrentLocationHolder currentLocationHolder;

    public SevereWeatherProvider(CurrentLocationHolder currentLocationHolder) {
        this.currentLocationHolder = currentLocationHolder;
    }
}
