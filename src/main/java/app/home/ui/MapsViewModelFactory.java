/*
 * Builds MapsViewModel instances for the androidx ViewModelProvider. The constructor checks and
 * stores nine dependencies once, and each create call passes those same objects to a new
 * MapsViewModel, so every model from one factory shares them. Only the MapsViewModel class is
 * accepted, and the overload that takes extras hands off to t0_2.b.
 */
package app.home.ui;

import android.app.Application;
import android.net.ConnectivityManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.core.DispatcherProvider;
import app.serialization.CountryResolver;
import app.tracking.WebEventTracker;

import app.maps.MapsRequestBuilder;
import dagger.Lazy;

import com.rensavel.android.common.configuration.model.InternalTestRemoteConfig;
import com.rensavel.android.common.configuration.model.MapsRemoteConfig;
import com.rensavel.android.common.webcontent.view.ExternalUrlWebViewClient;

import kotlin.jvm.internal.Intrinsics;

public class MapsViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final InternalTestRemoteConfig internalTestConfig;
    private final MapsRemoteConfig mapsConfig;
    private final DispatcherProvider dispatcherProvider;
    /**
     * dagger.Lazy defers building the MapsRequestBuilder until get() is first called on it; the
     * Lazy itself, not a built instance, goes to each MapsViewModel.
     */
    private final Lazy<MapsRequestBuilder> mapsInteractor;
    private final ConnectivityManager connectivityManager;
    private final ExternalUrlWebViewClient mapsWebViewClient;
    private final WebEventTracker webTrackingInterceptor;
    private final CountryResolver appLocale;

    @Override
    public ViewModel create(Class modelClass) {
        // Kotlin null check: a null modelClass throws before the class comparison.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");

        // The test is exact equality, so a subclass of MapsViewModel is rejected too, and asking
        // for any other ViewModel class ends in IllegalArgumentException.
        if (!Intrinsics.areEqual(modelClass, MapsViewModel.class)) {
            throw new IllegalArgumentException("Unknown class name");
        }

        // Retornando a instância do MapsViewModel
        return new MapsViewModel(
                application,
                internalTestConfig,
                mapsConfig,
                dispatcherProvider,
                mapsInteractor,
                connectivityManager,
                mapsWebViewClient,
                webTrackingInterceptor,
                appLocale
        );
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // Forwards this factory, the class and the extras to t0_2.b and returns its result,
        // without reading the extras here.
        return t0_2.b(this, modelClass, extras);
    }

    /**
     * Every argument is null-checked, in order, before any field is assigned, so a null argument
     * stops construction with no field set.
     */
    public MapsViewModelFactory(Application application, InternalTestRemoteConfig internalTestRemoteConfig, MapsRemoteConfig mapsRemoteConfig, DispatcherProvider dispatcherProvider, Lazy<MapsRequestBuilder> mapsInteractor, ConnectivityManager connectivityManager, ExternalUrlWebViewClient externalUrlWebViewClient, WebEventTracker webEventTracker, CountryResolver countryResolver) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(internalTestRemoteConfig, "internalTestRemoteConfig");
        Intrinsics.checkNotNullParameter(mapsRemoteConfig, "mapsRemoteConfig");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(mapsInteractor, "mapsInteractor");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        // The names given to the checks are the field names, not the parameter names;
        // externalUrlWebViewClient, for example, is reported as mapsWebViewClient.
        Intrinsics.checkNotNullParameter(externalUrlWebViewClient, "mapsWebViewClient");
        Intrinsics.checkNotNullParameter(webEventTracker, "webTrackingInterceptor");
        Intrinsics.checkNotNullParameter(countryResolver, "appLocale");
        this.application = application;
        this.internalTestConfig = internalTestRemoteConfig;
        this.mapsConfig = mapsRemoteConfig;
        this.dispatcherProvider = dispatcherProvider;
        this.mapsInteractor = mapsInteractor;
        this.connectivityManager = connectivityManager;
        this.mapsWebViewClient = externalUrlWebViewClient;
        this.webTrackingInterceptor = webEventTracker;
        this.appLocale = countryResolver;
    }
}
