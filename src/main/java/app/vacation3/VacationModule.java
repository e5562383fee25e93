/*
 * Singleton module that builds the vacation feature's stack. It makes a SQL-backed normalized
 * cache factory and an Apollo client on top of it, and a SharedPreferences-backed
 * VacationDataCache. It also makes a VacationRepository that combines client and cache, a
 * VacationLocationSelector over the repository, and the VacationPresenter. It has no fields
 * besides INSTANCE, so every method returns a new object and callers decide on sharing.
 */
package app.vacation3;

import android.content.Context;
import android.content.SharedPreferences;

import ad.request.AdCountryCodeInteractor;
import ad.request.AdParameterBuilder;
import ads.params.ParamHolder;
import app.analytics3.RemoteConfigManager;
import app.core.prefs.SharedPrefsStore;
import app.di4.AdvancedLocationManager;
import app.serialization.CountryResolver;
import app.vacation.VacationDataCache;
import app.vacation2.VacationLocationSelector;
import app.vacationui.VacationPresenter;
import app.vacations.VacationRepository;
import kotlin.jvm.internal.Intrinsics;
import kx.a1_2;

public final class VacationModule {
    /**
     * The only instance, because the constructor is private; the provider factories in this
     * package call into it directly.
     */
    public static final VacationModule INSTANCE = new VacationModule();

    private VacationModule() {
    }

    public final com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory provideSqlNormalizedCacheFactory(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        // The cache factory gets a JDBC SQLite URL that points at a database file under the app's
        // database directory, so the normalized cache is kept on disk.
        return new com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory("jdbc:sqlite:" + appContext.getDatabasePath("example-apollo.db").getPath());
    }

    public final com.apollographql.apollo3.ApolloClient provideApolloClient(com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory sqlNormalizedCacheFactory) {
        Intrinsics.checkNotNullParameter(sqlNormalizedCacheFactory, "sqlNormalizedCacheFactory");
        // A new builder receives the service address string through l, and that builder goes with
        // the cache factory and fixed extra arguments to i5.k_2.c; the client is whatever d
        // returns from the resulting builder.
        com.apollographql.apollo3.ApolloClient.Builder withNormalizedCache = i5.k_2.c(new com.apollographql.apollo3.ApolloClient.Builder().l("https://services.sky.example/cms-api/v2/graphql"), sqlNormalizedCacheFactory, null, null, false, 14, null);
        return withNormalizedCache.d();
    }

    public final VacationLocationSelector provideVacationInteractor(VacationRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        // The repository is the only collaborator passed in; the remaining constructor arguments
        // are fixed constants.
        return new VacationLocationSelector(repository, 0, 0, 6, null);
    }

    public final VacationDataCache provideLocalSource(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the vacation-prefs file.
        SharedPreferences prefs = appContext.getSharedPreferences("vacation-prefs", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "appContext.getSharedPref…s\", Context.MODE_PRIVATE)");
        return new VacationDataCache(prefs);
    }

    public final VacationPresenter providePresenter(
            SharedPrefsStore appSharedPreferences,
            AdParameterBuilder adParameterBuilder,
            ParamHolder dataProviderTranslator,
            AdvancedLocationManager advancedLocationManager,
            VacationLocationSelector interactor,
            RemoteConfigManager remoteConfigInteractor,
            CountryResolver appLocale,
            AdCountryCodeInteractor adCountryCodeInteractor
    ) {
        Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
        Intrinsics.checkNotNullParameter(adParameterBuilder, "adParameterBuilder");
        Intrinsics.checkNotNullParameter(dataProviderTranslator, "dataProviderTranslator");
        Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(adCountryCodeInteractor, "adCountryCodeInteractor");
        // The presenter's ninth argument comes from a static call to a1_2.a() rather than from a
        // parameter, so it cannot be replaced through this method.
        return new VacationPresenter(appSharedPreferences, adParameterBuilder, dataProviderTranslator, advancedLocationManager, interactor, remoteConfigInteractor, appLocale, adCountryCodeInteractor, a1_2.a());
    }

    public final VacationRepository provideVacationRepository(com.apollographql.apollo3.ApolloClient apolloClient, VacationDataCache localSource) {
        Intrinsics.checkNotNullParameter(apolloClient, "apolloClient");
        Intrinsics.checkNotNullParameter(localSource, "localSource");
        // The repository's third argument comes from a1_2.b(), the same static call
        // SponsorshipModule uses for its presenter.
        return new VacationRepository(apolloClient, localSource, a1_2.b());
    }
}
