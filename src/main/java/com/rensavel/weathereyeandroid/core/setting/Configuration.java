/*
 * Root of the JSON configuration file; Jackson maps each top-level section to a config object and
 * ignores unknown keys. Most URL getters join a base from the Servers section with a path from
 * another section. The app framework server prefixes data and latest-config paths, and the search
 * server prefixes location search paths. Search tracking, Uup and Uup web API each have their own
 * server. Without a Servers section only the path is returned. Refresh intervals are clamped to
 * fixed bounds, and web links are looked up by name with fallbacks.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import app.time.StringUtils2;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.GridLayoutConfig;

import java.util.List;
import java.util.Locale;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Configuration implements IConfiguration {
    /**
     * getConfigurationFilename returns this name.
     */
    public static final String CONFIG_FILENAME = "config.json";

    /**
     * These are the bounds used by getConfigurationRefreshSec and getIntentRefreshSec.
     */
    protected static final int MIN_REFRESH_SEC = 3600; // 1 Hour
    protected static final int MAX_REFRESH_SEC = 604800; // 7 days

    /**
     * Several getters dereference this without a null check: application name, version, both
     * refresh intervals and the latest URL.
     */
    @JsonProperty("Config")
    protected GeneralConfig generalConfig;

    @JsonProperty("Tracking")
    protected TrackingConfig tracking;

    @JsonProperty("GATracking")
    protected TrackingConfig gaTracking;

    @JsonProperty("UupWebApi")
    protected UupWebApiConfig uupWebApi;

    @JsonProperty("Uup")
    protected UupConfig uup;

    @JsonProperty("Dashboard")
    protected DashboardConfig dashboard;

    @JsonProperty("Share")
    protected ShareConfig share;

    @JsonProperty("LocationSearch")
    protected SearchConfig locationSearchConfig;

    @JsonProperty("Video")
    protected VideoConfig video;

    @JsonProperty("Data")
    protected DataConfig dataConfig;

    @JsonProperty("GoogleAds")
    protected GoogleAdsConfig googleAds;

    /**
     * Name/value pairs searched by getWebLink, where the first matching name wins.
     */
    @JsonProperty("WebLinks")
    protected List<WebLinkConfig> webLinksConfig;

    @JsonProperty("Maps")
    protected MapsConfig maps;

    @JsonProperty("AdConfig")
    protected AdConfig adConfig;

    @JsonProperty("Servers")
    protected ServerConfig serverConfig;

    @JsonProperty("rateThisApp")
    protected RateThisAppConfig rateThisAppConfig;

    @JsonProperty("staticMapSettings")
    protected StaticMapConfigs staticMaps;

    @JsonProperty("gridLayout")
    protected GridLayoutConfig gridLayoutConfig;

    @JsonProperty("UgcVideo")
    protected UgcVideoConfig ugcVideoConfig;

    @JsonProperty("privacyConsentTrackingServer")
    protected String privacyConsentTrackingServer;

    /**
     * Returns the web link value associated with the supplied type
     *
     * @param type name of the web link
     * @return URL of the web link
     */
    private String getWebLink(String type) {
        // A missing list gives null instead of an error.
        if (webLinksConfig != null) {
            for (WebLinkConfig webLinkConfig : webLinksConfig) {
                // Names are matched ignoring case, so "faq" finds an entry named "Faq".
                if (webLinkConfig.getName().equalsIgnoreCase(type)) {
                    return webLinkConfig.getValue();
                }
            }
        }
        return null;
    }

    @Override
    public AdConfig getAdConfig() {
        return this.adConfig;
    }

    @Override
    public String getApplicationName() {
        return this.generalConfig.getApplicationName();
    }

    @Override
    public String getConfigurationFilename() {
        return CONFIG_FILENAME;
    }

    @Override
    public String getConfigurationLatestUrl() {
        // This is plain concatenation with no separator added: server "S" plus path "/p" gives
        // "S/p". ConfigUrlBuilder uses the result as its MessageFormat pattern.
        return (serverConfig != null) ? (serverConfig.getAppFrameworkServer() + generalConfig.getLatestURL()) : generalConfig.getLatestURL();
    }

    @Override
    public int getConfigurationRefreshSec() {
        int refreshSec = this.generalConfig.getRefreshSec();
        // Example: 600 becomes 3600, 1000000 becomes 604800, and 7200 is returned unchanged.
        if (refreshSec < MIN_REFRESH_SEC) {
            refreshSec = MIN_REFRESH_SEC;
        } else if (refreshSec > MAX_REFRESH_SEC) {
            refreshSec = MAX_REFRESH_SEC;
        }
        return refreshSec;
    }

    @Override
    public int getConfigurationVersion() {
        return this.generalConfig.getConfigVersion();
    }

    @Override
    public DashboardConfig getDashboardConfig() {
        return this.dashboard;
    }

    @Override
    public String getDefaultSponsorshipUrl() {
        // Only the language code is used. For "de" the key is "DefaultSponsorship-de", matched
        // ignoring case.
        String language = Locale.getDefault().getLanguage();

        String link = getWebLink("DefaultSponsorship-" + language);

        // A missing or empty language link falls back to the English entry; the result is still
        // null if that entry is missing too.
        if (StringUtils2.isNullOrEmpty(link)) {
            link = getWebLink("DefaultSponsorship-En");
        }

        return link;
    }

    @Override
    public long getExpirationTime() {
        // Without a LocationSearch section the value is 7 * 24 * 60 * 60 = 604800, the same number
        // as MAX_REFRESH_SEC.
        return (locationSearchConfig != null) ? locationSearchConfig.getExpirationTime() : (7 * 24 * 60 * 60);
    }

    @Override
    public String getFaqUrl() {
        return this.getWebLink("Faq");
    }

    @Override
    public String getFollowMePCSearchUrl() {
        // Only serverConfig is checked here. locationSearchConfig is dereferenced in both branches, so the
        // search URLs need a LocationSearch section even though the limits below have defaults.
        return (serverConfig != null) ? (serverConfig.searchServer + locationSearchConfig.getFollowMePCSearchUrl())
                : locationSearchConfig.getFollowMePCSearchUrl();
    }

    @Override
    public String getFollowMeSearchUrl() {
        return (serverConfig != null) ? (serverConfig.searchServer + locationSearchConfig.getFollowMeSearchUrl()) : locationSearchConfig.getFollowMeSearchUrl();
    }

    @Override
    public TrackingConfig getGaTracking() {
        return this.gaTracking;
    }

    @Override
    public boolean getGaTrackingEnabled() {
        // The field is read directly; the result is false when LocationSearch is absent.
        return (locationSearchConfig != null) ? locationSearchConfig.gapTrackingEnabled : false;
    }

    @Override
    public GoogleAdsConfig getGoogleAdsConfig() {
        return this.googleAds;
    }

    @Override
    public GridLayoutConfig getGridLayoutConfig() {
        return this.gridLayoutConfig;
    }

    @Override
    public int getIntentRefreshSec() {
        // This uses the same bounds as getConfigurationRefreshSec but its own source value.
        int refreshSec = this.generalConfig.getIntentRefreshSec();
        if (refreshSec < MIN_REFRESH_SEC) {
            refreshSec = MIN_REFRESH_SEC;
        } else if (refreshSec > MAX_REFRESH_SEC) {
            refreshSec = MAX_REFRESH_SEC;
        }
        return refreshSec;
    }

    @Override
    public String getLatestAppVersionUrl() {
        return (serverConfig != null) ? (serverConfig.getAppFrameworkServer() + dataConfig.getLatestAppVersionUrl()) : dataConfig.getLatestAppVersionUrl();
    }

    @Override
    public String getLocationPhotoDataUrl() {
        return this.dataConfig.getLocationPhotoDataUrl();
    }

    @Override
    public MapsConfig getMapsConfig() {
        return this.maps;
    }

    @Override
    public int getMaxInputCharacters() {
        // Without a LocationSearch section the fallbacks are 50 maximum input characters, 10 saved
        // locations and 3 minimum input characters.
        return (locationSearchConfig != null) ? locationSearchConfig.getInputCharactersMax() : 50;
    }

    @Override
    public int getMaxSavedLocations() {
        return (locationSearchConfig != null) ? locationSearchConfig.getSavedLocationMax() : 10;
    }

    @Override
    public int getMinInputCharacters() {
        return (locationSearchConfig != null) ? locationSearchConfig.getInputCharactersMin() : 3;
    }

    @Override
    public String getNearbySearchUrl() {
        return (serverConfig != null) ? (serverConfig.searchServer + locationSearchConfig.getNearbySearchUrl()) : locationSearchConfig.getNearbySearchUrl();
    }

    @Override
    public String getNewsDataUrl() {
        return (serverConfig != null) ? (serverConfig.getAppFrameworkServer() + dataConfig.getNewsDataUrl()) : dataConfig.getNewsDataUrl();
    }

    @Override
    public String getPhotoDataUrl() {
        return this.dataConfig.getPhotoDataUrl();
    }

    @Override
    public String getPlaceCodeSearchUrl() {
        return (serverConfig != null) ? (serverConfig.searchServer + locationSearchConfig.getPlaceCodeSearchUrl()) : locationSearchConfig.getPlaceCodeSearchUrl();
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return this.getWebLink("PrivacyPolicy");
    }

    @Override
    public String getProfileDataUrl() {
        // With a Servers section the profileDataUrl field is read directly; without one, its
        // getter is used.
        return (serverConfig != null) ? (serverConfig.getAppFrameworkServer() + dataConfig.profileDataUrl) : dataConfig.getProfileDataUrl();
    }

    @Override
    public String getPssFaqUrl(String feedType) {
        String language = Locale.getDefault().getLanguage();
        // Any language code starting with "fr" is reduced to "fr" before the key is built.
        if (language.startsWith("fr")) {
            language = "fr";
        }

        String link = null;
        // A null feedType skips this lookup and goes straight to the fallback below.
        if (feedType != null) {
            // Example: "rss" with "en" looks up "PssFaqUk", "rss" with "fr" looks up "PssFaqCafr",
            // and any other feed type with "en" looks up "PssFaqCaen".
            if (feedType.equalsIgnoreCase("RSS")
                    && !language.equalsIgnoreCase("fr")) {
                link = getWebLink("PssFaqUk");
            } else {
                link = getWebLink("PssFaqCa" + language);
            }

        }

        if (StringUtils2.isNullOrEmpty(link)) {
            // This is the final fallback; the result is null if this entry is missing too.
            link = getWebLink("PssFaqCaEn");
        }

        return link;

    }

    @Override
    public RateThisAppConfig getRateThisAppConfig() {
        return rateThisAppConfig;
    }

    @Override
    public long getRefreshTime() {
        // Without a LocationSearch section the value is 24 * 60 * 60 = 86400.
        return (locationSearchConfig != null) ? locationSearchConfig.getRefreshTime() : (24 * 60 * 60);
    }

    @Override
    public int getResourceVersion() {
        // This is fixed at 0; no JSON key sets it.
        return 0;
    }

    @Override
    public boolean getSearchTrackingEnabled() {
        return (locationSearchConfig != null) ? locationSearchConfig.searchTrackingEnabled : false;
    }

    @Override
    public String getSearchTrackingUrl() {
        // The prefix comes from searchTrackingServer, not searchServer.
        return (serverConfig != null) ? (serverConfig.searchTrackingServer + locationSearchConfig.getSearchTrackingUrl()) : locationSearchConfig.getSearchTrackingUrl();
    }

    @Override
    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    @Override
    public ShareConfig getShareConfig() {
        return this.share;
    }

    @Override
    public StaticMapConfigs getStaticMapConfigs() {
        return this.staticMaps;
    }

    @Override
    public String getTextSearchUrl() {
        return (serverConfig != null) ? (serverConfig.searchServer + locationSearchConfig.getTextSearchUrl()) : locationSearchConfig.getTextSearchUrl();
    }

    @Override
    public TrackingConfig getTracking() {
        return this.tracking;
    }

    @Override
    public UupConfig getUupConfig() {
        return this.uup;
    }

    @Override
    public String getUupUrl() {
        // The uup section is dereferenced in both branches, so a Uup section is needed either way.
        return (serverConfig != null) ? (serverConfig.getUupServer() + uup.getUrl()) : uup.getUrl();
    }

    @Override
    public String getUupWebApiUrl() {
        // The Uup web API server is prefixed to the UupWebApi base URL.
        return (serverConfig != null) ? (serverConfig.getUupWebApiServer() + uupWebApi.getBaseUrl()) : uupWebApi.getBaseUrl();
    }

    @Override
    public VideoConfig getVideoConfig() {
        return this.video;
    }

    @Override
    public String getVideoDataUrl() {
        return (serverConfig != null) ? (serverConfig.getAppFrameworkServer() + dataConfig.getVideoDataUrl()) : dataConfig.getVideoDataUrl();
    }

    @Override
    public String getWeatherDataUrl() {
        return (serverConfig != null) ? (serverConfig.getAppFrameworkServer() + dataConfig.getWeatherDataUrl()) : dataConfig.getWeatherDataUrl();
    }

    public void setGridLayoutConfig(GridLayoutConfig gridLayoutConfig) {
        this.gridLayoutConfig = gridLayoutConfig;
    }

    /**
     * Setting this to null makes every server-prefixed URL getter return its bare path.
     */
    public void setServerConfig(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }

    public UgcVideoConfig getUgcVideoConfig() {
        return ugcVideoConfig;
    }

    public void setUgcVideoConfig(UgcVideoConfig ugcVideoConfig) {
        this.ugcVideoConfig = ugcVideoConfig;
    }

    @Override
    public String getPrivacyConsentTrackingServer() {
        // This comes straight from its JSON key and is null when the key is absent.
        return privacyConsentTrackingServer;
    }

    public void setPrivacyConsentTrackingServer(String privacyConsentTrackingServer) {
        this.privacyConsentTrackingServer = privacyConsentTrackingServer;
    }
}
