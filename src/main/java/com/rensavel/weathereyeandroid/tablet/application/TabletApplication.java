/*
 * Sets up the tablet app's process-wide state when Android creates the application. onCreate runs
 * these steps in order: it registers pages, compares the stored version settings, reports a launch
 * or an install to the install tracker, and builds the weather services and the data loader group.
 * It then adds a location listener, applies the configuration, registers named data sources and
 * hands the context to analytics. The services must exist before registerDataSources runs, because
 * several data sources are built from the getters that return them. Every service getter returns
 * null until onCreate has assigned its field.
 */
package com.rensavel.WeatherEyeAndroid.tablet.application;

import android.app.Instrumentation;
import android.content.Intent;

import com.comscore.analytics.comScore;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.cnp.InstallTracker;
import com.rensavel.WeatherEyeAndroid.core.datasource.ActivationDataSource;
import com.rensavel.WeatherEyeAndroid.core.datasource.AudienceDataSource;
import com.rensavel.WeatherEyeAndroid.core.datasource.CurrentLocationDataSource;
import com.rensavel.WeatherEyeAndroid.core.datasource.DataSourceRegistry;
import com.rensavel.WeatherEyeAndroid.core.datasource.FollowMeLocationDataSource;
import com.rensavel.WeatherEyeAndroid.core.datasource.HomeLocationDataSource;
import com.rensavel.WeatherEyeAndroid.core.datasource.ImpressionDataSource;
import com.rensavel.WeatherEyeAndroid.core.datasource.LocationsDataSource;
import com.rensavel.WeatherEyeAndroid.core.datasource.PrizmLocationDataSource;
import com.rensavel.WeatherEyeAndroid.core.datasource.SystemDataSource;
import com.rensavel.WeatherEyeAndroid.core.datasource.UserSettingDataSource;
import com.rensavel.WeatherEyeAndroid.core.event.EventListener;
import com.rensavel.WeatherEyeAndroid.core.event.EventManager;
import com.rensavel.WeatherEyeAndroid.core.event.LocationEvent;
import com.rensavel.WeatherEyeAndroid.core.factory.ConfigurationFactory;
import com.rensavel.WeatherEyeAndroid.core.factory.ViewFactory;
import com.rensavel.WeatherEyeAndroid.core.page.PageRegistry;
import com.rensavel.WeatherEyeAndroid.core.repository.LocationRepository;
import com.rensavel.WeatherEyeAndroid.core.repository.PrizmRepository;
import com.rensavel.WeatherEyeAndroid.core.repository.UserSettingRepository;
import com.rensavel.WeatherEyeAndroid.core.service.ConfigurationLoader;
import com.rensavel.WeatherEyeAndroid.core.service.DataLoaderGroup;
import com.rensavel.WeatherEyeAndroid.core.service.LocationLoader;
import com.rensavel.WeatherEyeAndroid.core.service.ProfileLoader;
import com.rensavel.WeatherEyeAndroid.core.service.ServiceSettings;
import com.rensavel.WeatherEyeAndroid.core.service.SettingLoader;
import com.rensavel.weathereyeandroid.core.setting.Configuration;
import com.rensavel.weathereyeandroid.core.setting.ISetting;
import com.rensavel.WeatherEyeAndroid.core.util.ConfigurationHelper;
import com.rensavel.WeatherEyeAndroid.tablet.datasource.CurrentNewsDataSource;
import com.rensavel.WeatherEyeAndroid.tablet.datasource.CurrentVideoDataSource;
import com.rensavel.WeatherEyeAndroid.tablet.datasource.LongTermDataSource;
import com.rensavel.WeatherEyeAndroid.tablet.datasource.ObservationDataSource;
import com.rensavel.WeatherEyeAndroid.tablet.datasource.PollenDataSource;
import com.rensavel.WeatherEyeAndroid.tablet.datasource.ShortTermDataSource;
import com.rensavel.WeatherEyeAndroid.tablet.datasource.SponsorshipDataSource;
import com.rensavel.WeatherEyeAndroid.tablet.datasource.UvbDataSource;
import com.rensavel.WeatherEyeAndroid.tablet.datasource.VideoDataSource;
import com.rensavel.WeatherEyeAndroid.tablet.datasource.WarningDataSource;
import com.rensavel.WeatherEyeAndroid.tablet.factory.TabletConfigurationFactory;
import com.rensavel.WeatherEyeAndroid.tablet.factory.TabletViewFactory;
import com.rensavel.WeatherEyeAndroid.tablet.page.DetailPage;
import com.rensavel.WeatherEyeAndroid.tablet.page.MainPage;
import com.rensavel.WeatherEyeAndroid.tablet.service.AlertWidgetService;
import com.rensavel.WeatherEyeAndroid.tablet.service.CurrentLocationService;
import com.rensavel.WeatherEyeAndroid.tablet.service.LongTermService;
import com.rensavel.WeatherEyeAndroid.tablet.service.MapService;
import com.rensavel.WeatherEyeAndroid.tablet.service.NewsService;
import com.rensavel.WeatherEyeAndroid.tablet.service.ObservationService;
import com.rensavel.WeatherEyeAndroid.tablet.service.PollenService;
import com.rensavel.WeatherEyeAndroid.tablet.service.RadarService;
import com.rensavel.WeatherEyeAndroid.tablet.service.ShortTermService;
import com.rensavel.WeatherEyeAndroid.tablet.service.UvbService;
import com.rensavel.WeatherEyeAndroid.tablet.service.VideoService;
import com.rensavel.WeatherEyeAndroid.tablet.service.WarningService;
import com.rensavel.WeatherEyeAndroid.tablet.sponsorship.SponsorshipFactory;

/**
 * Supplies the tablet configuration and view factories to the base class and holds one instance of
 * each service for the process.
 */
public class TabletApplication extends RensavelApplication {

    /**
     * Each service field is assigned once, in onCreate, and nothing in this class replaces or
     * clears it afterwards.
     */
    private MapService mapService;
    private VideoService videoService;
    private NewsService newsService;
    private ObservationService observationService;
    private ShortTermService shortTermService;
    private LongTermService longTermService;
    private WarningService warningService;
    private CurrentLocationService currentLocationService;
    private RadarService radarService;
    private AlertWidgetService alertWidgetService;
    private PollenService pollenService;
    private UvbService uvbService;
    private DataLoaderGroup dataLoaderGroup;
    /**
     * Holds the listener added to the location provider in registerLocationListener; no code in
     * this class removes it.
     */
    private EventListener<LocationEvent> locationListener;

    public TabletApplication() {
        super();
    }

    /**
     * Constructor for instrumented runs: it attaches the instrumentation's target context as the
     * base context, so context calls made later, such as sendBroadcast, have a context to act on.
     */
    public TabletApplication(Instrumentation instrumentation) {
        super();
        this.attachBaseContext(instrumentation.getTargetContext());
    }

    /**
     * Adds a listener to the location provider that sends the widget's location-update action as a
     * broadcast intent for each non-null LocationEvent; a null event sends nothing.
     */
    private void registerLocationListener() {
        locationListener = new EventListener<LocationEvent>() {
            @Override
            public void onLocationUpdate(LocationEvent locationResult) {
                if (locationResult != null)
                    sendBroadcast(new Intent("com.rensavel.WeatherEyeAndroid.tablet.widget.WeatherWidgetProvider.ACTION_LOCATION_UPDATE"));
            }
        };

        getLocationProvider().addListener(locationListener);
    }

    /**
     * Gives the comScore library the application context; onCreate calls this as its last step.
     */
    private void setComScoreContext() {
        comScore.setAppContext(this.getApplicationContext());
    }

    /**
     * Registers each data source under a string key. The Observation, LongTerm, ShortTerm,
     * Warning, Uvb and Pollen sources take their service from the getters, so this must run after
     * onCreate has created those services, or they would be built with null services.
     */
    private void registerDataSources() {
        DataSourceRegistry.register("SystemData", new SystemDataSource(this));
        // Each location-based source gets its own new LocationRepository rather than a shared
        // instance.
        DataSourceRegistry.register("CurrentLocation", new CurrentLocationDataSource(this, new LocationRepository(this)));
        DataSourceRegistry.register("HomeLocation", new HomeLocationDataSource(this, new LocationRepository(this)));
        DataSourceRegistry.register("FollowMeLocation", new FollowMeLocationDataSource(this));
        DataSourceRegistry.register("UserSetting", new UserSettingDataSource(new UserSettingRepository(this)));
        DataSourceRegistry.register("PrizmLocation", new PrizmLocationDataSource(this, new LocationRepository(this), new PrizmRepository(this)));
        DataSourceRegistry.register("Locations", new LocationsDataSource(new LocationRepository(this)));
        DataSourceRegistry.register("Observation", new ObservationDataSource(getObservationService()));
        DataSourceRegistry.register("LongTerm", new LongTermDataSource(getLongTermService()));
        DataSourceRegistry.register("ShortTerm", new ShortTermDataSource(getShortTermService()));
        DataSourceRegistry.register("Warning", new WarningDataSource(getWarningService()));
        DataSourceRegistry.register("Uvb", new UvbDataSource(getUvbService()));
        DataSourceRegistry.register("Pollen", new PollenDataSource(getPollenService()));
        DataSourceRegistry.register("Impression", new ImpressionDataSource());
        // Sponsorship and VideoData get the configuration from the provider as it stands at
        // registration time, which in onCreate is after applyConfiguration.
        DataSourceRegistry.register("Sponsorship", new SponsorshipDataSource(getConfigurationProvider().getConfiguration(), new SponsorshipFactory()));
        DataSourceRegistry.register("CurrentVideo", new CurrentVideoDataSource());
        DataSourceRegistry.register("VideoData", new VideoDataSource(getConfigurationProvider().getConfiguration()));
        DataSourceRegistry.register("Activation", new ActivationDataSource(new UserSettingRepository(this)));
        DataSourceRegistry.register("Audience", new AudienceDataSource(this));
        DataSourceRegistry.register("CurrentNews", new CurrentNewsDataSource());
    }

    private void applyConfiguration(Configuration configuration) {
        ConfigurationHelper.apply(this, configuration);
    }

    public MapService getMapService() {
        return mapService;
    }

    public VideoService getVideoService() {
        return videoService;
    }

    public NewsService getNewsService() {
        return newsService;
    }

    /**
     * Factory hook called by the base class to obtain the tablet-specific configuration factory.
     */
    @Override
    protected ConfigurationFactory createConfigurationFactory() {
        return new TabletConfigurationFactory();
    }

    @Override
    protected ViewFactory createViewFactory() {
        return new TabletViewFactory();
    }

    @Override
    protected int getVersion() {
        return 6;
    }

    @Override
    public void onCreate() {
        // super.onCreate runs before any setting, configuration or location provider is read
        // below.
        super.onCreate();
        EventManager.getInstance().initialize(this);
        // The event manager is initialized with this application but left disabled here.
        EventManager.getInstance().setEnabled(false);

        // Registers the two page classes used by the tablet app.
        PageRegistry.register(MainPage.class);
        PageRegistry.register(DetailPage.class);

        // After an application update the stored profile is considered stale
        ISetting setting = getSettingProvider().getSetting();
        final String currentApplicationVersion = setting.getCurrentApplicationVersion();
        final String latestApplicationVersion = setting.getLatestApplicationVersion();
        // Example: stored latest "5.0" and current "5.1" differ, so latest becomes "5.1" and the
        // profile timestamp is reset to 0. The comparison ignores case, so "5.1a" and "5.1A" count
        // as equal. A null latest version would throw NullPointerException here.
        if (!latestApplicationVersion.equalsIgnoreCase(currentApplicationVersion)) {
            setting.setLatestApplicationVersion(currentApplicationVersion);
            setting.setProfileTimestamp(0);
        }

        final InstallTracker installTracker = getInstallTracker();
        installTracker.setApplicationKey("cexxW1E8ZO81/");

        final boolean isInstallation = setting.getAndResetNewInstallStatus();
        // A launch is tracked only when this is not a new installation and the tracker has no
        // pending install. So as long as the tracker reports a pending install, each start calls
        // trackInstall again instead of trackLaunch.
        if (!isInstallation && !installTracker.hasPendingInstall()) {
            installTracker.trackLaunch();
        } else {
            installTracker.trackInstall();
        }

        // Most services get default ServiceSettings; the map and video services get their own
        // settings further down.
        radarService = new RadarService(this);
        observationService = new ObservationService(this, ServiceSettings.defaultSettings());
        shortTermService = new ShortTermService(this, ServiceSettings.defaultSettings());
        currentLocationService = new CurrentLocationService(this, ServiceSettings.defaultSettings());
        longTermService = new LongTermService(this, ServiceSettings.defaultSettings());
        alertWidgetService = new AlertWidgetService(this, ServiceSettings.defaultSettings());
        pollenService = new PollenService(this, ServiceSettings.defaultSettings());
        uvbService = new UvbService(this, ServiceSettings.defaultSettings());
        // The configuration is read once here and shared by the four loaders and
        // applyConfiguration.
        final Configuration configuration = getConfigurationProvider().getConfiguration();

        // Groups the configuration, profile, setting and location loaders, each built with the
        // same configuration object.
        dataLoaderGroup = new DataLoaderGroup(this,
                new ConfigurationLoader(this, configuration),
                new ProfileLoader(this, configuration),
                new SettingLoader(this, configuration),
                new LocationLoader(this, configuration));

        warningService = new WarningService(this, ServiceSettings.defaultSettings());
        mapService = new MapService(this, ServiceSettings.mapSettings());
        videoService = new VideoService(this, ServiceSettings.videoSettings());
        newsService = new NewsService(this, ServiceSettings.defaultSettings());
        // These last four steps depend on what was built above: registerDataSources needs the
        // services, and applyConfiguration uses the configuration read earlier.
        registerLocationListener();
        applyConfiguration(configuration);
        registerDataSources();
        setComScoreContext();
    }

    public RadarService getRadarService() {
        return radarService;
    }

    public ObservationService getObservationService() {
        return observationService;
    }

    public AlertWidgetService getAlertWidgetService() {
        return alertWidgetService;
    }

    public PollenService getPollenService() {
        return pollenService;
    }

    public UvbService getUvbService() {
        return uvbService;
    }

    public ShortTermService getShortTermService() {
        return shortTermService;
    }

    public CurrentLocationService getCurrentLocationService() {
        return currentLocationService;
    }

    public LongTermService getLongTermService() {
        return longTermService;
    }

    /**
     * Returns the loader group built in onCreate, or null if onCreate has not run yet.
     */
    public DataLoaderGroup getDataLoaderGroup() {
        return dataLoaderGroup;
    }

    public WarningService getWarningService() {
        return warningService;
    }
}
