/*
 * Fetches the high and low forecast for a location by resolving the location to a pair of strings
 * and handing those to the repository, together with the normalized locale, the unit system name
 * and the caller's user agent. The method follows Kotlin's continuation-passing convention: the
 * returned Object is whatever the repository returns for the given continuation.
 */
package app.weather.feed;

import com.rensavel.android.features.location.model.LocationModel;

import kotlin.coroutines.Continuation;

import app.telemetry2.TelemetrySource;

import app.location.PositionResolver;

import app.weatherdata.HighLowForecastRepository;

import app.serialization.CountryResolver;

import kotlin.Pair;

public final class DiadHighLowFetcherImpl implements DiadHighLowFetcher {
    private final HighLowForecastRepository diadCurrentHighAndLowRepository;
    private final CountryResolver appLocale;
    private final PositionResolver positionInteractor;

    public DiadHighLowFetcherImpl(
        HighLowForecastRepository diadCurrentHighAndLowRepository,
        CountryResolver appLocale,
        PositionResolver positionInteractor
    ) {
        this.diadCurrentHighAndLowRepository = diadCurrentHighAndLowRepository;
        this.appLocale = appLocale;
        this.positionInteractor = positionInteractor;
    }

    @Override
    public Object fetchDiadHighAndLow(
        LocationModel locationModel,
        TelemetrySource source,
        Continuation continuation
    ) {
        // Only the pair's first and second elements are used, cast to String in that order as the
        // repository's first two arguments; a non-String element throws ClassCastException here.
        Pair position = positionInteractor.resolve(locationModel);
        return diadCurrentHighAndLowRepository.fetchHighAndLow(
            (String) position.getFirst(),
            (String) position.getSecond(),
            appLocale.getNormalizedLocale(),
            locationModel.getNonNullPreferredSystemUnit().toString(),
            source.getUserAgent(),
            continuation
        );
    }
}
