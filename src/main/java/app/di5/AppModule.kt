/*
 * Builds the app-wide objects through provide methods. Each method wraps an Android system
 * service, returns a library singleton, or constructs an app class from the dependencies passed in
 * as parameters. Many factories read typed settings from RemoteConfigManager while they run, so
 * the objects they build keep the config values present at that moment. The push path is chained
 * through these providers: PushMessageHandler and PushNotificationHandler both get a
 * PushNotificationDispatcher, which gets the NotificationFactory. One OkHttpClient lives in the
 * companion object and is shared by every instance of the module.
 */
package app.di5

import ad.request.AdCountryCodeInteractor
import ads.params.AdParamsCollector
import ads.premium.billing.BillingDataSource
import alerts.NotificationFactory
import alerts.SeenNotificationFilter
import alerts.SeenNotificationStore
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.PowerManager
import androidx.browser.customtabs.CustomTabsIntent
import analytics3.AnalyticsTracker
import analytics3.FirstLaunchStore
import app.analytics3.RemoteConfigManager
import analytics3.SingleClickTracker
import app.analytics3.AnalyticsUserProperties
import app.auth.LoginRadiusConfigurer
import app.billing.PremiumBillingManager
import app.billing.PurchaseFlow
import app.billing.PurchaseTokenStore
import app.billing.SharedPrefsPurchaseTokenStore
import app.callbacks.OverviewTracker
import app.callbacks.PlaybackCallbacks
import app.core.DispatcherProvider
import app.core.TimeProvider
import app.core.log.Logger2
import app.core.prefs.SharedPrefsStore
import app.core2.BuildMode
import app.core2.DispatcherSet
import app.core2.Navigator
import zn.TelemetryCrashKeys
import app.di4.AdvancedLocationManager
import app.di4.ResourceUtils
import app.followme.AnalyticsLogger
import app.followme.FollowMeManager
import app.home.ui.MapsViewModelFactory
import app.location.LocationProvider
import app.location.background.FollowMeProvider
import app.location.background.ModelJsonParser
import app.location.background.SavedLocations
import app.location.current.CurrentLocationTracker
import app.logging.EventLogger
import app.maps.MapsCredentials
import dagger.Lazy
import app.maps.MapsRequestBuilder
import app.onboarding2.CheckGdprInteractor
import app.onboarding2.DemographicsTracker
import app.permissions.LocationPermissionHelper
import app.permissions2.LocationPermissionChecker
import app.privacy.UserPrivacyInteractor
import permission.prompt.AllowAllTheTimeCoordinator
import app.pushnotification.DefaultNotificationBuilderLookup
import app.pushnotification.PushMessageHandler
import app.pushnotification.PushNotificationHandler
import app.sdk.SdkVersionProvider
import app.serialization.CountryResolver
import app.settings4.UserSettingsHolder
import app.startup2.AppInitializer
import app.startup2.AppVersionInfo
import app.startup2.BitmapLruCache
import app.startup2.DeviceSettingsChecker
import app.startup2.FeedbackEmailSender
import app.startup2.NetworkPowerState
import app.startup2.OverviewRedirector
import app.startup2.SnackbarHelper
import app.startup2.SystemInfo
import app.startup2.UiErrorHandler
import app.startup2.VersionInfo
import app.telemetry2.TelemetryLogger
import app.telemetry6.TelemetryConfig
import app.telemetry6.TelemetryReporter
import app.time.ModelJsonCodec
import app.nortato.NortaToTracker
import app.tracking.WebEventTracker
import app.tracking.WebMessageBridge
import app.ui.system.TextUtilsKt
import cnp.subscription.NotificationSubscriptions
import com.android.billingclient.api.BillingClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.installations.FirebaseInstallations
import com.loginradius.androidsdk.helper.LoginRadiusSDK
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.configuration.model.AdCountryDetectionConfiguration
import com.rensavel.android.common.configuration.model.CurrentLocationRemoteConfig
import com.rensavel.android.common.configuration.model.InternalTestRemoteConfig
import com.rensavel.android.common.configuration.model.MapsRemoteConfig
import com.rensavel.android.common.configuration.model.MapsSecretRemoteConfig
import com.rensavel.android.common.configuration.model.NetworkConfig
import com.rensavel.android.common.configuration.model.OverviewTrackingPackageRemoteConfig
import com.rensavel.android.common.data.database.TwnDatabase
import com.rensavel.android.common.util.UiUtils
import com.rensavel.android.common.webcontent.view.ExternalUrlWebViewClient
import com.rensavel.android.features.maps.interactor.MapsNativeInteractorImpl
import com.rensavel.android.features.widget.model.WidgetModelDao
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event
import com.rensavel.weathereyeandroid.core.setting.DataMapConfig
import com.rensavel.weathereyeandroid.core.setting.DataMapsConfig
import com.rensavel.weathereyeandroid.core.setting.IConfiguration
import com.rensavel.weathereyeandroid.unified.TwnApplication
import features.alerts.PushNotificationDispatcher
import geolocation.cache.GeoLocationCachedRepository
import java.util.concurrent.TimeUnit
import locationlimit.LocationLimitDialogHandler
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import random.RandomGroupProvider

/**
 * The TwnApplication given here is used by every method that needs a context but takes none as a
 * parameter. Because the class is open, a subclass can override the open providers (remote config,
 * analytics tracker, HTTP client and builder) and keep the rest.
 */
open class AppModule(private val context: TwnApplication) {
    
    /**
     * The mode is decided on each call from the application's own flag: UI_TESTING only when
     * isUiTesting() is true, otherwise NORMAL.
     */
    fun provideRunMode(): BuildMode = if (context.isUiTesting()) BuildMode.UI_TESTING else BuildMode.NORMAL

    fun provideFirstLaunchManager(defaultSharedPreferences: SharedPreferences): FirstLaunchStore {
        return FirstLaunchStore(defaultSharedPreferences)
    }

    fun provideClipboardManager(context: Context): ClipboardManager {
        // The `as` cast is non-null, so a null result from getSystemService would throw here
        // rather than give callers a null manager.
        return context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    fun provideSdkVersionProvider(): SdkVersionProvider {
        return SdkVersionProvider()
    }

    fun provideAppVersionProvider(): VersionInfo {
        // The version name and code are fixed in source rather than read from the installed
        // package, so every VersionInfo consumer sees exactly these two values.
        return AppVersionInfo("7.18.1.9008-beta", 9008)
    }

    fun providePowerManager(context: Context): PowerManager {
        return context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    fun provideConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    fun provideImageCache(): BitmapLruCache {

        // Get the Max available memory - Caching bitmap by using LruCache. 
        val maxMemory = Runtime.getRuntime().maxMemory() / 1024

        // Use 1/8th of the available memory for this memory cache.
        val cacheSize = (maxMemory / 8).toInt()

        return BitmapLruCache(cacheSize).apply {
            evictAll()
        }
    }

    fun provideDatabase(): TwnDatabase {
        // Uses the application from the constructor, not an injected Context, so the database is
        // always tied to the application context.
        return TwnDatabase.getInstance(context)
    }

    fun providePreferencesStore(defaultTWNAppSharedPreferences: SharedPrefsStore): accountstore.CnpAccountStorage {
        // Callers depend only on the CnpAccountStorage interface; CnpAccountStore is the
        // implementation chosen here, backed by the shared preferences store.
        return accountstore.CnpAccountStore(defaultTWNAppSharedPreferences)
    }

    fun provideSubscriptionTokenRepository(appSharedPreferences: SharedPrefsStore): PurchaseTokenStore {
        return SharedPrefsPurchaseTokenStore(appSharedPreferences)
    }

    fun provideBillingRepository(
            context: TwnApplication,
            appSharedPreferences: SharedPrefsStore,
            premiumSubscriptionTokenRepository: PurchaseTokenStore,
            dispatcherProvider: DispatcherProvider,
            oldSubscriptionDataSource: BillingDataSource,
            newSubscriptionDataSource: BillingDataSource
    ): PurchaseFlow {
        // BillingClient.newBuilder returns an unbuilt builder, so PremiumBillingManager is the one
        // that finishes and builds the billing client. The two BillingDataSource arguments have
        // the same type and are matched by position: the old source goes before the new one, and
        // swapping them at the call site would swap their roles.
        return PremiumBillingManager(
                BillingClient.newBuilder(
                        context
                ),
                appSharedPreferences,
                premiumSubscriptionTokenRepository,
                dispatcherProvider,
                oldSubscriptionDataSource,
                newSubscriptionDataSource
        )
    }

    fun provideErrorHandler(): UiErrorHandler {
        return UiErrorHandler()
    }

    fun provideEventLogger(): EventLogger {
        return EventLogger()
    }

    fun provideSystemInfo(): SystemInfo {
        return SystemInfo()
    }

    fun provideUiUtils(): UiUtils {
        return UiUtils()
    }

    fun provideMapsNativeInteractor(): MapsCredentials {
        // Consumers see only the MapsCredentials interface; MapsNativeInteractorImpl is the
        // implementation chosen here.
        return MapsNativeInteractorImpl()
    }

    fun provideMapsWebViewClient(telemetryLogger: TelemetryLogger, snackbarUtil: SnackbarHelper): ExternalUrlWebViewClient {
        // Uses the shared WebMessageBridge instance and fixed Event.Maps and
        // Category.EmbeddedFeature values, so all telemetry from this client is tagged as the
        // embedded maps feature.
        return ExternalUrlWebViewClient(WebMessageBridge.instance, telemetryLogger, snackbarUtil, Event.Maps, Category.EmbeddedFeature)
    }


    fun provideMapsConfigInteractor(
            remoteConfigInteractor: RemoteConfigManager,
            timeProvider: TimeProvider,
            mapsNativeInteractor: Lazy<MapsCredentials>,
            advancedLocationManager: AdvancedLocationManager,
            followMeRepository: FollowMeProvider,
            telemetryAppUUID: String,
            telemetrySessionId: String,
            telemetryConfig: TelemetryConfig): MapsRequestBuilder {

        // Both maps configs are read once, here, so the builder keeps the values present at
        // creation. The Lazy credentials wrapper delays building the native interactor until the
        // builder first asks for it. isEnabled is passed as a plain Boolean snapshot, and the app
        // UUID and session id are both Strings that are matched by position.
        return MapsRequestBuilder(
                remoteConfigInteractor.getConfigByKClass(MapsRemoteConfig::class),
                remoteConfigInteractor.getConfigByKClass(MapsSecretRemoteConfig::class),
                timeProvider, mapsNativeInteractor, advancedLocationManager, followMeRepository,
                telemetryAppUUID, telemetrySessionId, telemetryConfig.isEnabled
        )
    }

    fun provideKotlinSerialization(
            kotlinSerializationIntegration: ModelJsonParser
    ): Navigator {
        // Navigator is built around the ModelJsonParser passed in; it needs nothing else from this
        // module.
        return Navigator(
                kotlinSerializationIntegration
        )
    }

    open fun provideRemoteConfigInteractor(context: Context): RemoteConfigManager {
        // Every provider here that reads configuration takes the manager returned by this method,
        // so overriding it in a subclass changes the config seen by all of them.
        return RemoteConfigManager(context)
    }

    fun provideSnackbarUtil(): SnackbarHelper {
        return SnackbarHelper()
    }

    fun provideAppUpdateChecker(
        remoteConfigInteractor: RemoteConfigManager,
        context: Context
    ): DeviceSettingsChecker {
        // DeviceSettingsChecker keeps the whole remote config manager rather than a single config
        // snapshot, so it can read values later.
        return DeviceSettingsChecker(
            remoteConfigInteractor,
            context)
    }

    fun provideCurrentLocationRepository(
        appSharedPreferences: SharedPrefsStore,
        remoteConfigInteractor: RemoteConfigManager
    ): CurrentLocationTracker {
        // CurrentLocationRemoteConfig is read once when the tracker is built; later config updates
        // do not reach this tracker through this argument.
        return CurrentLocationTracker(
            appSharedPreferences,
            remoteConfigInteractor.getConfigByKClass(CurrentLocationRemoteConfig::class)
        )
    }

    fun provideOverviewTrackingRepository(
        dispatcherProvider: DispatcherProvider,
        remoteConfigInteractor: RemoteConfigManager,
        okHttpClient: OkHttpClient
    ): PlaybackCallbacks {
        // The injected OkHttpClient is passed by name, and the tracking config is read from remote
        // config at creation time.
        return OverviewTracker(
            dispatcherProvider,
            remoteConfigInteractor.getConfigByKClass(OverviewTrackingPackageRemoteConfig::class),
            okHttpClient = okHttpClient
        )
    }

    fun provideLocationProvider(
        advancedLocationManager: AdvancedLocationManager
    ): LocationProvider {
        // LocationLimitDialogHandler is the implementation given to every consumer of
        // LocationProvider.
        return LocationLimitDialogHandler(advancedLocationManager)
    }

    fun provideLocationPermissionHelper(
        locationPermissionInteractor: LocationPermissionChecker
    ): LocationPermissionHelper {
        return LocationPermissionHelper(
            locationPermissionInteractor
        )
    }

    fun provideInAppMessagingManager(
        firstLaunchManager: FirstLaunchStore,
        allowAllTheTimePromptPresenter: AllowAllTheTimeCoordinator,
        nortaToInteractor: NortaToTracker,
        remoteConfigInteractor: RemoteConfigManager,
        dispatcherProvider: DispatcherProvider,
        sdkVersionProvider: SdkVersionProvider
    ): AppInitializer {
        return AppInitializer(
            firstLaunchManager,
            FirebaseInAppMessaging.getInstance(),
            allowAllTheTimePromptPresenter,
            nortaToInteractor,
            remoteConfigInteractor,
            dispatcherProvider,
            sdkVersionProvider
        )
    }

    fun provideNortaToInteractor(
        appSharedPreferences: SharedPrefsStore,
        timeProvider: TimeProvider
    ): NortaToTracker {
        // The tracker gets the shared preferences store and the time provider, so any stored state
        // and timing it uses come from these two.
        return NortaToTracker(appSharedPreferences, timeProvider)
    }

    fun provideAppLocale(
        followMeRepository: FollowMeProvider,
        userSettingsRepository: UserSettingsHolder,
        appSharedPreferences: SharedPrefsStore
    ): CountryResolver {
        // The application from the constructor is combined with the follow-me source, user
        // settings and preferences, so locale answers can depend on all four.
        return CountryResolver(context, followMeRepository, userSettingsRepository, appSharedPreferences)
    }

    open fun provideAppInitializer(
        context: Context,
        appConfig: IConfiguration,
        dataProviderManager: AdParamsCollector
    ): AnalyticsTracker {
        // Unlike most providers here, this one has a side effect: initialize runs before the
        // tracker is returned, so every consumer receives an already initialized tracker. An
        // override must keep that order.
        val tracker = AnalyticsTracker()
        tracker.initialize(
            context,
            appConfig,
            dataProviderManager
        )
        return tracker
    }

    fun provideAppNotifier(appContext: TwnApplication): AnalyticsLogger {
        // Takes the application explicitly as a parameter instead of using the constructor's
        // context.
        return AnalyticsLogger(appContext)
    }

    fun provideNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun provideNotificationParser(
        notificationPresenter: PushNotificationDispatcher,
        json: kotlinx.serialization.json.Json
    ): PushMessageHandler {
        // Incoming push payloads are decoded with the injected Json and handed to the dispatcher,
        // which is built by provideNotificationPresenter.
        return PushMessageHandler (
            notificationPresenter,
            json
        )
    }

    fun provideLoginRadiusSdk(): LoginRadiusConfigurer {
        // LoginRadiusSDK.Initialize() is evaluated each time this method runs, and its result is
        // passed with the application context.
        return LoginRadiusConfigurer(context, LoginRadiusSDK.Initialize())
    }

    fun provideBannerConfig(): CustomTabsIntent {
        // The toolbar colour is resolved from colorPrimary through the application context. The
        // page title is shown, and enableUrlBarHiding lets the URL bar hide as the page scrolls.
        return CustomTabsIntent.Builder()
            .setToolbarColor(ResourceUtils.getColor(context, R.color.colorPrimary))
            .setShowTitle(true)
            .enableUrlBarHiding()
            .build()
    }

    fun provideSettings(): DispatcherSet {
        return DispatcherSet()
    }

    fun provideNetworkState(
            connectivityManager: ConnectivityManager, powerManager: PowerManager, sdkVersionProvider: SdkVersionProvider
    ): NetworkPowerState {
        // The state object is built from the application context plus the connectivity and power
        // managers, and uses the SDK version provider to read the device's SDK level.
        return NetworkPowerState(
                context,
                connectivityManager,
                powerManager,
                sdkVersionProvider
        )
    }

    fun provideDispatcherProvider(): DispatcherProvider {
        return DispatcherProvider()
    }

    fun provideConfigurationLoader(
        remoteConfigInteractor: RemoteConfigManager
    ): OverviewRedirector {
        return OverviewRedirector(
            context,
            remoteConfigInteractor,
            kx.a1_2.b()
        )
    }

    fun provideDarkModeManager(
        uiUtils: UiUtils,
        context: Context): Boolean {
        // Like the other Boolean providers below, this returns a value computed once, when the
        // method runs. A later change of night mode is not reflected in objects that already
        // received it.
        return uiUtils.isNightMode(context)
    }

    fun provideIsDarkMode(context: Context): Boolean {
        // Reads dark mode from the context's resources through TextUtilsKt, while the method above
        // asks UiUtils instead.
        return TextUtilsKt.isDarkMode(context.resources)
    }

    fun provideIsFrenchLocale(appLocale: CountryResolver): Boolean {
        // The answer comes from the CountryResolver built by provideAppLocale at the time this
        // method runs.
        return appLocale.isFrenchLocale()
    }

    fun provideHasUserConsent(userPrivacyInteractor: UserPrivacyInteractor): Boolean {
        // A consent snapshot; consumers that need the current answer should use
        // UserPrivacyInteractor directly.
        return userPrivacyInteractor.hasUserConsent()
    }

    fun provideIsConsentRequired(userPrivacyInteractor: UserPrivacyInteractor): Boolean {
        return userPrivacyInteractor.isConsentRequired()
    }

    fun provideRemoteConfigUpdater(
        remoteConfigInteractor: RemoteConfigManager,
        appVersionProvider: AppVersionInfo,
        premiumSubscriptionRepository: PurchaseFlow,
        randomGroupProvider: RandomGroupProvider,
        firebaseAnalytics: FirebaseAnalytics,
        appLocale: CountryResolver,
        widgetModelDao: WidgetModelDao,
        isTabletManager: Boolean,
        dispatcherProvider: DispatcherProvider
    ): AnalyticsUserProperties {
        // All nine dependencies are passed through in the same order as the parameters.
        // isTabletManager arrives as an already computed Boolean, not as an object that can be
        // queried later.
        return AnalyticsUserProperties(
            remoteConfigInteractor,
            appVersionProvider,
            premiumSubscriptionRepository,
            randomGroupProvider,
            firebaseAnalytics,
            appLocale,
            widgetModelDao,
            isTabletManager,
            dispatcherProvider
        )
    }

    fun provideFirebaseInstallations(): FirebaseInstallations {
        return FirebaseInstallations.getInstance()
    }

    fun provideAdCountryDetector(
        remoteConfigInteractor: RemoteConfigManager,
        advancedLocationManager: AdvancedLocationManager,
        geoLocationCachedRepository: GeoLocationCachedRepository,
        dispatcherProvider: DispatcherProvider):
            AdCountryCodeInteractor {
        // Reads its config through the Java-class getConfig overload instead of getConfigByKClass.
        // The value is captured once at construction.
        return AdCountryCodeInteractor(
            remoteConfigInteractor.getConfig(AdCountryDetectionConfiguration::class.java),
            advancedLocationManager,
            geoLocationCachedRepository,
            dispatcherProvider)
    }

    fun provideNotificationBuilderLookup(): DefaultNotificationBuilderLookup {
        return DefaultNotificationBuilderLookup()
    }

    fun provideNotificationBuilder(
        followMeManager: FollowMeManager,
        locationRepository: SavedLocations,
        notificationBuilderLookup : DefaultNotificationBuilderLookup,
        notificationManager: NotificationManager,
        uiUtils: UiUtils,
        json: kotlinx.serialization.json.Json
    ): NotificationFactory {
        // The constructor order differs from the parameter order: the location repository is
        // passed before the follow-me manager, and the application context comes first.
        return NotificationFactory(
            context,
            notificationBuilderLookup,
            locationRepository,
            followMeManager,
            notificationManager,
            uiUtils,
            json
        )
    }

    fun provideNotificationPresenter(
        notificationBuilder: NotificationFactory,
        notificationManager: NotificationManager,
        telemetryLogger: TelemetryLogger,
        remoteConfigInteractor: RemoteConfigManager,
        notificationFilterInteractor: SeenNotificationFilter,
        notificationDetailsSaverInteractor: SeenNotificationStore
    ): PushNotificationDispatcher {
        // The dispatcher sits between the push handlers and the factory. It builds through
        // NotificationFactory, posts through NotificationManager, and uses the filter and saver
        // interactors around each notification.
        return PushNotificationDispatcher(
            notificationBuilder,
            notificationManager,
            telemetryLogger,
            remoteConfigInteractor,
            notificationFilterInteractor,
            notificationDetailsSaverInteractor
        )
    }

    fun provideLocationNotificationHandler(
        notificationPresenter: PushNotificationDispatcher,
        advancedLocationManager: AdvancedLocationManager,
        cnpSubscriptionInteractor: NotificationSubscriptions,
        telemetryLogger: TelemetryLogger,
        json: kotlinx.serialization.json.Json
    ): PushNotificationHandler {

        // Gets the same kind of dispatcher as PushMessageHandler, plus location, subscription and
        // telemetry access, and the shared Json for decoding.
        return PushNotificationHandler (
            notificationPresenter,
            advancedLocationManager,
            cnpSubscriptionInteractor,
            telemetryLogger,
            json
        )
    }

    fun provideOnboardingGeoLocator(
            onboardingRepository: onboarding2.OnboardingModelHolder,
            geoLocatorInteractor: geolocation.region.UserRegionResolver,
            dispatcherProvider: DispatcherProvider)
            : CheckGdprInteractor {
        // Returns the app.onboarding2 class by its full name. The holder and the region resolver
        // are passed with the dispatcher provider.
        return app.onboarding2.CheckGdprInteractor(
                onboardingRepository,
                geoLocatorInteractor,
                dispatcherProvider
        )
    }

    fun provideOnboardingViewModel(
        onboardingRepository: onboarding2.OnboardingModelHolder,
        userSettingsRepository: UserSettingsHolder,
        clickEventNoCounter: SingleClickTracker)
    : DemographicsTracker {
        // The tracker receives whatever onboardingRepository.get() returns at creation time, not
        // the holder itself, so a value the holder produces later is not seen.
        return DemographicsTracker(
            onboardingRepository.get(),
            userSettingsRepository,
            clickEventNoCounter)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the client is built once per process on first
         * access and shared by all AppModule instances.
         */
        private val lazyHttpClient by lazy {

            val dispatcher = Dispatcher()
            // OkHttp's dispatcher then runs at most 200 calls at once in total and at most 100 per
            // host; further calls wait in its queue.
            dispatcher.maxRequestsPerHost = 100
            dispatcher.maxRequests = 200
            // 60000 ms gives a 60-second limit for connecting and for each read.
            val builder = OkHttpClient.Builder()
                    .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                    .readTimeout(60000L, TimeUnit.MILLISECONDS)
                    .dispatcher(dispatcher)

            builder.build()
        }
    }

    /**
     * Every call returns the same companion-held client, so all consumers share its connection
     * pool and dispatcher.
     */
    open fun provideOkHttpClient(): OkHttpClient = lazyHttpClient

    protected open fun provideOkHttpClientBuilder(
        okHttpClient: OkHttpClient,
        remoteConfigInteractor: RemoteConfigManager
    ): OkHttpClient.Builder {
        // NetworkConfig is read each time the builder is created, and its timeouts are applied in
        // milliseconds.
        val networkConfig = remoteConfigInteractor.getConfigByKClass(NetworkConfig::class)
        // newBuilder keeps the base client's dispatcher and connection pool, so clients built from
        // this still share them while using the remote-config timeouts.
        return okHttpClient.newBuilder()
            .connectTimeout(networkConfig.connectTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(networkConfig.readTimeout, TimeUnit.MILLISECONDS)
    }

    fun provideDataMapsConfig(configuration: IConfiguration): DataMapsConfig {

        val dataMapsConfig = DataMapsConfig()

        // The nine fixed mappings always come first; the list is replaced here, so anything set on
        // a new DataMapsConfig before this point is discarded.
        dataMapsConfig.maps = mutableListOf(
                DataMapConfig.Builder.fromTo("Privacy.PrivacyValue", "npa"),
                DataMapConfig.Builder.fromTo("Platform.Size", "platform"),
                DataMapConfig.Builder.fromTo("CurrentLocation.PlaceCode", "location"),
                DataMapConfig.Builder.fromTo("CurrentLocation.AdLocationName", "locationname"),
                DataMapConfig.Builder.fromTo("CurrentLocation.AdCountryCode", "country"),
                DataMapConfig.Builder.fromTo("CurrentLocation.AdProvCode", "province"),
                DataMapConfig.Builder.fromTo("UserSetting.GenderId", "g"),
                DataMapConfig.Builder.fromTo("UserSetting.Age", "b"),
                DataMapConfig.Builder.fromTo("UserSetting.Interests", "dud"))
        // Mappings from the Google Ads configuration are appended after the fixed ones. Nothing
        // removes duplicate source or target keys.
        dataMapsConfig.maps.addAll(configuration.googleAdsConfig.googleAdsMaps.maps)

        // The extra test mapping is added only when Logger2 logging is enabled at the moment this
        // runs, and it goes at the end of the list.
        if (Logger2.getInstance().isEnabled) {
            dataMapsConfig.maps.add(DataMapConfig.Builder.assignTo("TRUE", "test"))
        }

        return dataMapsConfig
    }

    fun provideMapsPresenter(
            remoteConfigInteractor: RemoteConfigManager,
            dispatcherProvider: DispatcherProvider,
            mapsInteractor: Lazy<MapsRequestBuilder>,
            connectivityManager: ConnectivityManager,
            mapsWebViewClient: ExternalUrlWebViewClient,
            webTrackingInterceptor: WebEventTracker,
            appLocale: CountryResolver,
    ): MapsViewModelFactory {
        // Both configs are read once here and passed into the factory, so view models built from
        // it keep these values.
        val internalTestRemoteConfig = remoteConfigInteractor.getConfigByKClass(InternalTestRemoteConfig::class)
        val mapsConfig = remoteConfigInteractor.getConfigByKClass(MapsRemoteConfig::class)

        // The maps request builder stays Lazy, so it is not created until the factory or its view
        // models first ask for it.
        return MapsViewModelFactory(context, internalTestRemoteConfig, mapsConfig, dispatcherProvider, mapsInteractor, connectivityManager, mapsWebViewClient, webTrackingInterceptor, appLocale)
    }

    fun provideVersionMigrator(appVersionProvider: AppVersionInfo): FeedbackEmailSender {
        // The sender receives the concrete AppVersionInfo, not the VersionInfo interface returned
        // by provideAppVersionProvider.
        return FeedbackEmailSender(appVersionProvider)
    }

    fun provideJson(): kotlinx.serialization.json.Json {
        // Every consumer here that takes a Json (push parsing, notifications, push handling)
        // decodes with whatever configuration createJson sets up.
        return ModelJsonCodec.instance.createJson()
    }

    fun provideEventBus(): EventBus {
        // Returns EventBus's process-wide default bus, so publishers and subscribers using it meet
        // on one instance.
        return EventBus.getDefault()
    }

    fun provideTelemetryRecorder(telemetryReporter: TelemetryReporter, telemetryConfig: TelemetryConfig): TelemetryCrashKeys {
        // The constructor takes the config first and the reporter second, the reverse of this
        // method's parameter order.
        return TelemetryCrashKeys(telemetryConfig, telemetryReporter);
    }

}
