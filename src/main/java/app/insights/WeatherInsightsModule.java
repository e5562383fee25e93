/*
 * Builds the insights text objects. provideInsightsTextRepository wraps the text API in a
 * repository. provideInsightsTextPresenter combines that repository with a telemetry reporter and
 * a country resolver into an interactor. Each method first rejects null arguments through Kotlin's
 * checkNotNullParameter and then constructs a new instance, so every call returns a fresh object.
 */
package app.insights;

import com.rensavel.android.common.data.api.WeatherInsightsTextApi;

import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;
import app.weather.insights.WeatherInsightsTextRepository;
import app.insights.domain.WeatherInsightsTextInteractor;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WeatherInsightsModule {

    public final WeatherInsightsTextInteractor provideInsightsTextPresenter(@NotNull WeatherInsightsTextRepository weatherInsightsTextRepository, @NotNull TelemetryReporter telemetryLogger, @NotNull CountryResolver appLocale) {
        Intrinsics.checkNotNullParameter(weatherInsightsTextRepository, "weatherInsightsTextRepository");
        Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");

        // The constructor takes its arguments in the same order as the method's parameters:
        // repository, reporter, resolver.
        return new WeatherInsightsTextInteractor(weatherInsightsTextRepository, telemetryLogger, appLocale);
    }

    /**
     * The repository depends only on the API and has no other state set here.
     */
    public final WeatherInsightsTextRepository provideInsightsTextRepository(@NotNull WeatherInsightsTextApi weatherInsightTextApi) {
        Intrinsics.checkNotNullParameter(weatherInsightTextApi, "weatherInsightTextApi");
        return new WeatherInsightsTextRepository(weatherInsightTextApi);
    }
}
