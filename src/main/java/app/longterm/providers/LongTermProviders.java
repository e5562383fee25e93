/*
 * Provider methods behind the long-term weather screen's static factory classes: an activity
 * result registry taken from the fragment's host activity, a new tabs factory, and an ad request
 * loader built from injected ad dependencies.
 */
package app.longterm.providers;

import androidx.activity.result.ActivityResultRegistry;

import ad.request.AdParametersInteractor;
import ad.request.IwcAdRequestLoader;

import app.forecast.adapter.WeatherDetailTabsFactory;

import com.rensavel.android.features.weather.longterm.view.FragmentWeatherLongTerm;

import app.ads.request.AdManagerRequestFactory;

import ads.params.AdParamsCollector;
import ads.params.ParamHolder;

import app.ads.CustomFormatAdLoader;

import kx.a1_2;

public final class LongTermProviders {

    public final ActivityResultRegistry provideActivityResultRegistry(FragmentWeatherLongTerm fragment) {
        // requireActivity throws IllegalStateException if the fragment has no host activity yet,
        // so call this only once the fragment is attached.
        return fragment.requireActivity().getActivityResultRegistry();
    }

    public final WeatherDetailTabsFactory provideWeatherTileModel() {
        return new WeatherDetailTabsFactory();
    }

    public final IwcAdRequestLoader provideAdLoader(
        CustomFormatAdLoader adLoaderBuilder,
        ParamHolder translator,
        AdParamsCollector dataProviderManager,
        AdParametersInteractor adParametersInteractor,
        AdManagerRequestFactory googleAdProvider
    ) {
        // The five injected dependencies go to the constructor in the order received, followed by
        // the value of a1_2.b(), which is called again for each loader.
        return new IwcAdRequestLoader(
            adLoaderBuilder,
            translator,
            dataProviderManager,
            adParametersInteractor,
            googleAdProvider,
            a1_2.b()
        );
    }
}
