package app.weather.feed;

import com.rensavel.android.features.location.model.LocationModel;

import kotlin.coroutines.Continuation;

import app.telemetry2.TelemetrySource;

/** Interface Adapter for contacting the DIAD backend to retrieve High and Low Weather Forecast. */
public interface DiadHighLowFetcher {

    /**
     * Takes a trailing continuation and returns Object, so the result type is not checked at
     * compile time.
     */
    Object fetchDiadHighAndLow(LocationModel locationModel, TelemetrySource source, Continuation continuation);
}
