/*
 * Builds one complete set of app settings at construction time by filling the inherited fields and
 * setters of Configuration: server and data-request addresses, location search limits, web links,
 * analytics key mappings, ad and sponsorship request mappings, video preroll requests, grid layout
 * rules and the privacy consent server. Most settings are lists of DataMapConfig entries whose
 * second argument names an output key, with buildTo entries nesting a whole list under one key
 * such as cust_params or t. Two shared mapping sets feed several lists: buildCommonDataMaps for
 * the news and AI ad sections, and the dataMaps field for both preroll cust_params groups.
 */
package app.config5;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.rensavel.weathereyeandroid.core.setting.Configuration;
import com.rensavel.weathereyeandroid.core.setting.DataConfig;
import com.rensavel.weathereyeandroid.core.setting.DataMapConfig;
import com.rensavel.weathereyeandroid.core.setting.DataMapsConfig;
import com.rensavel.weathereyeandroid.core.setting.GenAiConfig;
import com.rensavel.weathereyeandroid.core.setting.GoogleAdsConfig;
import com.rensavel.weathereyeandroid.core.setting.LocationSearchConfig;
import com.rensavel.weathereyeandroid.core.setting.NativeSponsorshipConfig;
import com.rensavel.weathereyeandroid.core.setting.NewsConfig;
import com.rensavel.weathereyeandroid.core.setting.PrerollAdConfig;
import com.rensavel.weathereyeandroid.core.setting.ServerConfig;
import com.rensavel.weathereyeandroid.core.setting.SponsorshipConfig;
import com.rensavel.weathereyeandroid.core.setting.TrackingConfig;
import com.rensavel.weathereyeandroid.core.setting.UgcVideoConfig;
import com.rensavel.weathereyeandroid.core.setting.VideoConfig;
import com.rensavel.weathereyeandroid.core.setting.WebLinkConfig;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.GridLayoutConfig;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.SpecificGridLayout;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SpreadBuilder;

import kotlin.Pair;

/**
 * Defines the application configuration.
 *
 */
public class AppConfiguration extends Configuration {

    /**
     * The companion has no members; it is created through the constructor that takes a
     * DefaultConstructorMarker, passing null, because its no-argument constructor is private.
     */
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;

    /**
     * Runs each configure step once, in this order. Each step writes a different inherited field
     * or setter, and none reads what another writes. configureVideo and configureUgcVideo still
     * find dataMaps filled, because Java runs instance field initializers right after super()
     * returns and before the rest of this body.
     */
    public AppConfiguration() {
        super();
        configureServer();
        configureLocationSearch();
        configureDataConfig();
        configureWebLinks();
        configureTracking();
        configureGoogleAds();
        configureVideo();
        configureGridLayout();
        configureUgcVideo();
        configurePrivacyConsent();
    }

    /**
     * Public, unlike the other steps, and it replaces webLinksConfig with a new mutable list, so
     * calling it again discards links added since the last call. Entries come in pairs: an -En key
     * and a matching -Fr key whose URL uses the French path, galerie instead of gallery.
     */
    public void configureWebLinks() {
        webLinksConfig = CollectionsKt.mutableListOf(new WebLinkConfig[]{new WebLinkConfig(
                "DefaultSponsorship-En",
                "https://www.theweathernetwork.com/photos/gallery/categories"
        ), new WebLinkConfig(
                "DefaultSponsorship-Fr",
                "https://www.meteomedia.com/photos/galerie/categories"
        ), new WebLinkConfig(
                "WebGallery-En",
                "https://www.theweathernetwork.com/photos/gallery/"
        ), new WebLinkConfig(
                "WebGallery-Fr",
                "https://www.meteomedia.com/photos/galerie/"
        )});
    }

    private void configureDataConfig() {
        // The placeholders run from {0} to {7}, so whatever fills this template must supply eight
        // values by index: location, temperature unit, device language, measurement unit, config
        // version, resource version, app version and data type.
        String versions = "/appframework/WeatherData/getData/androidphone?location={0}&tempUnit={1}&deviceLang={2}&measurementUnit={3}&configVersion={4}&resourceVersion={5}&appVersion={6}&datatype={7}";
        dataConfig = new DataConfig(versions);
    }

    /**
     * The new TrackingConfig is stored in gaTracking before it is filled, so every later setter
     * call lands on the stored object.
     */
    private void configureTracking(){
        TrackingConfig trackingConfig = new TrackingConfig();
        gaTracking = trackingConfig;
        trackingConfig.setScrollTrackingDelay(1500);
        // The container is created first because the next statement reads it back through
        // getTrackingMaps to set its list.
        trackingConfig.setTrackingMaps(new DataMapsConfig());
        // 43 entries, each pairing a dotted source such as CurrentNews.NewsId or a bare one such
        // as PageName with a flat key. The keys productView and profileType each appear twice, fed
        // by SubProduct and CurrentNews.ProductView, and by CurrentLocation.ProfileType and
        // CurrentNews.ProfileType, so removing one entry still leaves that key in the list.
        trackingConfig.getTrackingMaps().setMaps(
                CollectionsKt.mutableListOf(
                        new DataMapConfig[]{
                                DataMapConfig.Builder.fromTo("PageName", "screenName"),
                                DataMapConfig.Builder.fromTo("SystemData.OsModel", "deviceName"),
                                DataMapConfig.Builder.fromTo("Product", "product"),
                                DataMapConfig.Builder.fromTo("SubProduct", "productView"),
                                DataMapConfig.Builder.fromTo("CurrentLocation.ProfileType", "profileType"),
                                DataMapConfig.Builder.fromTo("CurrentLocation.PlaceCodeLc", "placeCode"),
                                DataMapConfig.Builder.fromTo("CurrentWarning.WarningType", "warningType"),
                                DataMapConfig.Builder.fromTo("UserSetting.GenderNoUns", "gender"),
                                DataMapConfig.Builder.fromTo("UserSetting.BirthYearNoUns", "yearOfBirth"),
                                DataMapConfig.Builder.fromTo("CurrentNews.NewsTitle", "newsTitle"),
                                DataMapConfig.Builder.fromTo("CurrentNews.NewsId", "newsArticleId"),
                                DataMapConfig.Builder.fromTo("CurrentNews.NewsCategory", "newsCategory"),
                                DataMapConfig.Builder.fromTo("CurrentNews.NewsKeyword", "newsKeyword"),
                                DataMapConfig.Builder.fromTo("CurrentNews.NewsSource", "newsSource"),
                                DataMapConfig.Builder.fromTo("CurrentNews.NewsSponsor", "newsSponsor"),
                                DataMapConfig.Builder.fromTo("CurrentNews.NewsAuthor", "newsAuthor"),
                                DataMapConfig.Builder.fromTo("CurrentNews.PageName", "pageName"),
                                DataMapConfig.Builder.fromTo("CurrentNews.ProductView", "productView"),
                                DataMapConfig.Builder.fromTo("CurrentNews.ProfileType", "profileType"),
                                DataMapConfig.Builder.fromTo("CurrentVideo.Category", "videoCategory"),
                                DataMapConfig.Builder.fromTo("CurrentPhoto.Category", "photoCategory"),
                                DataMapConfig.Builder.fromTo("SystemData.Locale", "platformLocale"),
                                DataMapConfig.Builder.fromTo("SystemData.SettingsWifiConnection", "settingsWifiConnection"),
                                DataMapConfig.Builder.fromTo("SystemData.AppVersionName", "appVersion"),
                                DataMapConfig.Builder.fromTo("UserSetting.UupId", "pelmId"),
                                DataMapConfig.Builder.fromTo("FollowMeLocation.IsUserFollowMeGa", "followMeOn"),
                                DataMapConfig.Builder.fromTo("FollowMeLocation.IsUserNotFollowMeGa", "followMeOff"),
                                DataMapConfig.Builder.fromTo("CurrentLocation.PointcastCount", "pointcastSavedLocations"),
                                DataMapConfig.Builder.fromTo("CurrentLocation.LocationCount", "citySavedLocations"),
                                DataMapConfig.Builder.fromTo("Notification.AccountStatus", "loggedIn"),
                                DataMapConfig.Builder.fromTo("Notification.AccountRegistered", "registered"),
                                DataMapConfig.Builder.fromTo("Notification.NotificationTypes", "notificationTypes"),
                                DataMapConfig.Builder.fromTo("Notification.PSASubscriptions", "PSASubscriptions"),
                                DataMapConfig.Builder.fromTo("Widget.WidgetSizes", "widgetSize"),
                                DataMapConfig.Builder.fromTo("Widget.WidgetVersions", "widgetVersion"),
                                DataMapConfig.Builder.fromTo("SystemData.LocationPermission", "locationPermission"),
                                DataMapConfig.Builder.fromTo("LoginRadius.UserId", "userId"),
                                DataMapConfig.Builder.fromTo("OnGoingNotification.Status", "ongoingNotificationStatus"),
                                DataMapConfig.Builder.fromTo("CurrentLocation.StormCentreEnabled", "stormCentreEnabled"),
                                DataMapConfig.Builder.fromTo("Premium.InAppPurchase", "inAppPurchase"),
                                DataMapConfig.Builder.fromTo("VideoData.ArticleVideoAutoPlay", "articleVideoAutoPlay"),
                                DataMapConfig.Builder.fromTo("SystemData.PreciseLocation", "preciseLocation"),
                                DataMapConfig.Builder.fromTo("WelleTro.WxEventName", "wxEventName")
                        }
                )
        );
    }

    /**
     * Fills googleAds in blocks: a top-level key list, news and AI sections built from
     * buildCommonDataMaps, a placement map, a text sponsorship request and a splash-screen
     * sponsorship request. Each sub-config is set on its parent and then read back through the
     * getter to be filled, so the code relies on each getter returning the object just set.
     */
    private void configureGoogleAds() {
        GoogleAdsConfig ads = new GoogleAdsConfig();
        googleAds = ads;
        ads.setAccount("19849159");
        ads.setGoogleAdsMaps(new DataMapsConfig());
        // 23 entries; the first 22 pair a named source with a key, and the last is an assignTo
        // pairing the literal 3 with androidnewapp, the same pair that closes the sponsorship t
        // group.
        ads.getGoogleAdsMaps().setMaps(
                CollectionsKt.mutableListOf(
                        new DataMapConfig[]{
                                DataMapConfig.Builder.fromTo("SystemData.Hour", "current_hour"),
                                DataMapConfig.Builder.fromTo("Privacy.PrivacyValue", "npa"),
                                DataMapConfig.Builder.fromTo("Platform.Size", "platform"),
                                DataMapConfig.Builder.fromTo("AdsProduct", "product"),
                                DataMapConfig.Builder.fromTo("UImpression.ImpressionCount", "contviewed"),
                                DataMapConfig.Builder.fromTo("UserSetting.GenderId", "g"),
                                DataMapConfig.Builder.fromTo("UserSetting.Age", "b"),
                                DataMapConfig.Builder.fromTo("UserSetting.Interests", "dud"),
                                DataMapConfig.Builder.fromTo("HomeLocation.PlaceCode", "homecity"),
                                DataMapConfig.Builder.fromTo("PrizmLocation.ShortPostalCode", "postal"),
                                DataMapConfig.Builder.fromTo("SystemData.ShortAppVersionName", "appversion"),
                                DataMapConfig.Builder.fromTo("CurrentLocation.PlaceCode", "location"),
                                DataMapConfig.Builder.fromTo("FollowMeLocation.PlaceCode", "followme"),
                                DataMapConfig.Builder.fromTo("FollowMeLocation.LtLnAvailable", "ltln"),
                                DataMapConfig.Builder.fromTo("FollowMeLocation.Lt", "lt"),
                                DataMapConfig.Builder.fromTo("FollowMeLocation.Ln", "ln"),
                                DataMapConfig.Builder.fromTo("CurrentLocation.AdLocationName", "locationname"),
                                DataMapConfig.Builder.fromTo("CurrentLocation.AdCountryCode", "country"),
                                DataMapConfig.Builder.fromTo("CurrentLocation.AdProvCode", "province"),
                                DataMapConfig.Builder.fromTo("CurrentNews.NewsId", "newsid"),
                                DataMapConfig.Builder.fromTo("CurrentNews.NewsCategory", "newscat"),
                                DataMapConfig.Builder.fromTo("CurrentVideo.Category", "videocat"),
                                DataMapConfig.Builder.assignTo("3", "androidnewapp")
                        }
                )
        );
        // The news section gets category news and its own maps container, read back into
        // newsAdsMaps so the combined list can be set on it.
        ads.setNews(new NewsConfig());
        NewsConfig news = ads.getNews();
        news.setCategory("news");
        news.setGoogleAdsMaps(new DataMapsConfig());
        DataMapsConfig newsAdsMaps = news.getGoogleAdsMaps();
        // The ad unit mapping followed by the shared mappings
        SpreadBuilder newsMaps = new SpreadBuilder(2);
        newsMaps.add(DataMapConfig.Builder.fromTo("NewsData.AdUnitId", "iu"));
        // addSpread adds each element of the returned array rather than the array itself, so the
        // list stays flat: iu, then npa, prsize, exception and the cust_params group, five entries
        // in all; the initial capacity of 2 only grows.
        newsMaps.addSpread(buildCommonDataMaps());
        newsAdsMaps.setMaps(
                CollectionsKt.mutableListOf((DataMapConfig[]) newsMaps.toArray(new DataMapConfig[newsMaps.size()]))
        );
        // Built the same way as the news section, differing in category ai and the iu source
        // GenAiData.AdUnitId; buildCommonDataMaps makes a new array on each call, so the two
        // sections do not share one.
        ads.setGenAi(new GenAiConfig());
        GenAiConfig ai = ads.getGenAi();
        ai.setCategory("ai");
        ai.setGoogleAdsMaps(new DataMapsConfig());
        DataMapsConfig aiAdsMaps = ai.getGoogleAdsMaps();
        SpreadBuilder aiMaps = new SpreadBuilder(2);
        aiMaps.add(DataMapConfig.Builder.fromTo("GenAiData.AdUnitId", "iu"));
        aiMaps.addSpread(buildCommonDataMaps());
        aiAdsMaps.setMaps(
                CollectionsKt.mutableListOf((DataMapConfig[]) aiMaps.toArray(new DataMapConfig[aiMaps.size()]))
        );
        // A one-entry read-only map whose only key is default.
        ads.setGoogleAdOpsPlacement(MapsKt.mapOf(
                new Pair("default", "MobileApps-TWN")
        ));

        ads.setSponsorshipConfig(new SponsorshipConfig());
        SponsorshipConfig sponsorship = ads.getSponsorshipConfig();
        // The only query content is the {0} slot after the question mark, so the whole query
        // string has to fill that one slot.
        sponsorship.setSponsorshipUrl("https://pubads.g.doubleclick.net/gampad/adx?{0}");
        sponsorship.setSponsorshipMaps(new DataMapsConfig());
        // Four flat entries, then a buildTo nesting nine more under t. The nested group ends with
        // three literal pairs: dashboard_icon for product, the token #ICONPOS# for iconpos and 3
        // for androidnewapp.
        sponsorship.getSponsorshipMaps().setMaps(
                CollectionsKt.mutableListOf(
                        new DataMapConfig[]{
                                DataMapConfig.Builder.fromTo("180x150", "sz"),
                                DataMapConfig.Builder.fromTo("Sponsorship.AdUnitId", "iu"),
                                DataMapConfig.Builder.fromTo("Privacy.PrivacyValue", "npa"),
                                DataMapConfig.Builder.assignTo("SystemData.Random", "c"),
                                DataMapConfig.Builder.buildTo(CollectionsKt.mutableListOf(
                                        new DataMapConfig[]{
                                                DataMapConfig.Builder.fromTo("SystemData.Hour", "current_hour"),
                                                DataMapConfig.Builder.fromTo("CurrentLocation.PlaceCode", "location"),
                                                DataMapConfig.Builder.fromTo("CurrentLocation.AdLocationName", "locationname"),
                                                DataMapConfig.Builder.fromTo("CurrentLocation.AdCountryCode", "country"),
                                                DataMapConfig.Builder.fromTo("CurrentLocation.AdProvCode", "province"),
                                                DataMapConfig.Builder.fromTo("Platform.Size", "platform"),
                                                DataMapConfig.Builder.assignTo("dashboard_icon", "product"),
                                                DataMapConfig.Builder.assignTo("#ICONPOS#", "iconpos"),
                                                DataMapConfig.Builder.assignTo("3", "androidnewapp")
                                        }
                                ), "t")
                        }
                )
        );
        // Each prefix ends with an opening double quote and the suffix is a lone double quote, so
        // a prefix and the next suffix bracket one quoted value. Each marker has two spellings,
        // with and without a leading var and its space, sharing the one suffix.
        sponsorship.setTextPrefix("var text = \"");
        sponsorship.setTextPrefixAlt("text = \"");
        sponsorship.setClickPrefix("var click_url = \"");
        sponsorship.setClickPrefixAlt("click_url = \"");
        sponsorship.setSuffix("\"");

        ads.setSplashScreenSponsorshipConfig(new NativeSponsorshipConfig());
        NativeSponsorshipConfig splashScreen = ads.getSplashScreenSponsorshipConfig();
        splashScreen.setSponsorshipUrl("https://pubads.g.doubleclick.net/gampad/adx?{0}");
        splashScreen.setMaxWaitTime(5000L);
        splashScreen.setDefaultExposure(2000L);
        // Unlike the text sponsorship markers, the primary spellings here omit var and the
        // alternates add it, and none has spaces around the equals sign.
        splashScreen.setSponsored("sponsored=\"");
        splashScreen.setSponsoredAlt("var sponsored=\"");
        splashScreen.setImageUrl("imageurl=\"");
        splashScreen.setImageUrlAlt("var imageurl=\"");
        splashScreen.setExposureTimeout("exposuretimeout=\"");
        splashScreen.setExposureTimeoutAlt("var exposuretimeout=\"");
        splashScreen.setThirdPartyTracking("thirdpartytracking=\"");
        splashScreen.setThirdPartyTrackingAlt("var thirdpartytracking=\"");
        splashScreen.setSuffix("\"");
        splashScreen.setSponsorshipMaps(new DataMapsConfig());
        // Ten flat entries with no nested group; product is the literal splashscreen here, while
        // the text sponsorship sets dashboard_icon inside its t group.
        splashScreen.getSponsorshipMaps().setMaps(
                CollectionsKt.mutableListOf(
                        new DataMapConfig[]{
                                DataMapConfig.Builder.fromTo("Privacy.PrivacyValue", "npa"),
                                DataMapConfig.Builder.fromTo("Platform.Size", "platform"),
                                DataMapConfig.Builder.fromTo("CurrentLocation.PlaceCode", "location"),
                                DataMapConfig.Builder.fromTo("CurrentLocation.AdLocationName", "locationname"),
                                DataMapConfig.Builder.fromTo("CurrentLocation.AdCountryCode", "country"),
                                DataMapConfig.Builder.fromTo("CurrentLocation.AdProvCode", "province"),
                                DataMapConfig.Builder.assignTo("splashscreen", "product"),
                                DataMapConfig.Builder.fromTo("UserSetting.GenderId", "g"),
                                DataMapConfig.Builder.fromTo("UserSetting.Age", "b"),
                                DataMapConfig.Builder.fromTo("UserSetting.Interests", "dud")
                        }
                )
        );
    }

    /**
     * The first two arguments are the layout names the three empty-country rows use. Each row
     * gives phone or tablet, an orientation word, a layout name, a size word that is null where
     * orientation is any, and a country list. The first three rows list CA, US and GB; the last
     * three repeat them with Int layouts and empty lists, in a different order, phone first. In
     * both groups the portrait, large tablet row names a phone layout.
     */
    private void configureGridLayout() {
        gridLayoutConfig = new GridLayoutConfig("PhonePelnoBexInt", "TabletPelnoBexInt",
                CollectionsKt.mutableListOf(new SpecificGridLayout[]{
                        new SpecificGridLayout("tablet", "portrait", "PhonePelnoBex", "large", CollectionsKt.mutableListOf(
                                new String[]{"CA", "US", "GB"})),
                        new SpecificGridLayout("phone", "any", "PhonePelnoBex", null, CollectionsKt.mutableListOf(
                                new String[]{"CA", "US", "GB"})),
                        new SpecificGridLayout("tablet", "any", "TabletPelnoBex", null, CollectionsKt.mutableListOf(
                                new String[]{"CA", "US", "GB"})),
                        // Layouts with no country list
                        new SpecificGridLayout("phone", "any", "PhonePelnoBexInt", null, CollectionsKt.emptyList()),
                        new SpecificGridLayout("tablet", "portrait", "PhonePelnoBexInt", "large", CollectionsKt.emptyList()),
                        new SpecificGridLayout("tablet", "any", "TabletPelnoBexInt", null, CollectionsKt.emptyList())})
        );
    }

    /**
     * The consent server base URL goes through the inherited setter rather than a field.
     */
    private void configurePrivacyConsent() {
        setPrivacyConsentTrackingServer("https://gdpr.twnmm.com");
    }

    private void configureLocationSearch() {
        locationSearchConfig = new LocationSearchConfig(
                20,
                3,
                50
        );
    }

    /**
     * The base URL ends at /api with no trailing slash, while the path in configureDataConfig
     * begins with one.
     */
    private void configureServer() {
        serverConfig = new ServerConfig(
                "https://appframework.rensavel.com/api"
        );
    }

    /**
     * Visit count 3, gallery video_gallery, and a preroll request whose cust_params group starts
     * with the literal AndroidPhoneApp for platform, followed by the nine dataMaps entries, ten in
     * all.
     */
    private void configureUgcVideo(){
        setUgcVideoConfig(new UgcVideoConfig());
        getUgcVideoConfig().setVisitCount(3);
        getUgcVideoConfig().setUserVideoConfig(new VideoConfig());
        VideoConfig userVideoConfig = getUgcVideoConfig().getUserVideoConfig();
        userVideoConfig.setGallery("video_gallery");
        userVideoConfig.setPrerollAd(new PrerollAdConfig());
        userVideoConfig.getPrerollAd().setPrerollAdUrl("https://pubads.g.doubleclick.net/gampad/ads?{0}");
        userVideoConfig.getPrerollAd().setPrerollAdMaps(new DataMapsConfig());
        // mutableListOf copies the array into a new list, so the addAll below extends only this
        // list; dataMaps is untouched, though both then hold the same entry objects.
        List list = CollectionsKt.mutableListOf(
                new DataMapConfig[]{
                        DataMapConfig.Builder.assignTo("AndroidPhoneApp", "platform")
                }
        );
        list.addAll(dataMaps);
        // The same ten entries as the preroll list in configureVideo, but with impl, gdfp_req and
        // env first instead of correlator, iu and npa.
        userVideoConfig.getPrerollAd().getPrerollAdMaps().setMaps(
                CollectionsKt.mutableListOf(
                        new DataMapConfig[]{
                                DataMapConfig.Builder.assignTo("s", "impl"),
                                DataMapConfig.Builder.assignTo("1", "gdfp_req"),
                                DataMapConfig.Builder.assignTo("vp", "env"),
                                DataMapConfig.Builder.fromTo("SystemData.Random", "correlator"),
                                DataMapConfig.Builder.fromTo("VideoData.AdUnitId", "iu"),
                                DataMapConfig.Builder.fromTo("Privacy.PrivacyValue", "npa"),
                                DataMapConfig.Builder.assignTo("xml_vast3", "output"),
                                DataMapConfig.Builder.assignTo("640x480", "sz"),
                                DataMapConfig.Builder.assignTo("1", "unviewed_position_start"),
                                DataMapConfig.Builder.buildTo(list, "cust_params")
                        }
                )
        );
    }

    /**
     * Gallery video and a preroll request whose cust_params group holds dud, platform and product
     * from named sources plus the nine dataMaps entries, twelve in all; platform here comes from
     * Platform.Size, not a literal.
     */
    private void configureVideo() {
        video = new VideoConfig();
        video.setGallery("video");
        video.setPrerollAd(new PrerollAdConfig());
        PrerollAdConfig prerollAd = video.getPrerollAd();
        prerollAd.setPrerollAdUrl("https://pubads.g.doubleclick.net/gampad/ads?{0}");
        prerollAd.setPrerollAdMaps(new DataMapsConfig());
        List list = CollectionsKt.mutableListOf(
                new DataMapConfig[]{
                        DataMapConfig.Builder.fromTo("UserSetting.Interests", "dud"),
                        DataMapConfig.Builder.fromTo("Platform.Size", "platform"),
                        DataMapConfig.Builder.fromTo("AdsProduct", "product")
                }
        );
        list.addAll(dataMaps);
        prerollAd.getPrerollAdMaps().setMaps(
                CollectionsKt.mutableListOf(
                        new DataMapConfig[]{
                                DataMapConfig.Builder.fromTo("SystemData.Random", "correlator"),
                                DataMapConfig.Builder.fromTo("VideoData.AdUnitId", "iu"),
                                DataMapConfig.Builder.fromTo("Privacy.PrivacyValue", "npa"),
                                DataMapConfig.Builder.assignTo("s", "impl"),
                                DataMapConfig.Builder.assignTo("1", "gdfp_req"),
                                DataMapConfig.Builder.assignTo("vp", "env"),
                                DataMapConfig.Builder.assignTo("xml_vast3", "output"),
                                DataMapConfig.Builder.assignTo("640x480", "sz"),
                                DataMapConfig.Builder.assignTo("1", "unviewed_position_start"),
                                DataMapConfig.Builder.buildTo(list, "cust_params")
                        }
                )
        );
    }

    /**
     * Returns a new four-element array on each call: npa, prsize as the literal 400x300, exception
     * as the string true, and a cust_params group of eighteen entries. prsize 400x300 appears both
     * at top level and inside cust_params, so a size change means editing both. Callers spread the
     * result after their own iu entry.
     */
    private final DataMapConfig[] buildCommonDataMaps() {
        return new DataMapConfig[]{
                DataMapConfig.Builder.fromTo("Privacy.PrivacyValue", "npa"),
                DataMapConfig.Builder.assignTo("400x300", "prsize"),
                DataMapConfig.Builder.assignTo("true", "exception"),
                DataMapConfig.Builder.buildTo(
                        CollectionsKt.mutableListOf(
                                new DataMapConfig[]{
                                        DataMapConfig.Builder.fromTo("SystemData.Hour", "current_hour"),
                                        DataMapConfig.Builder.fromTo("UserSetting.Age", "b"),
                                        DataMapConfig.Builder.fromTo("UserSetting.Interests", "dud"),
                                        DataMapConfig.Builder.fromTo("Platform.Size", "platform"),
                                        DataMapConfig.Builder.fromTo("CurrentLocation.AdCountryCode", "country"),
                                        DataMapConfig.Builder.fromTo("UImpression.ImpressionCount", "contviewed"),
                                        DataMapConfig.Builder.fromTo("CurrentLocation.PlaceCode", "location"),
                                        DataMapConfig.Builder.fromTo("UserSetting.GenderId", "g"),
                                        DataMapConfig.Builder.fromTo("SystemData.ShortAppVersionName", "appVersion"),
                                        DataMapConfig.Builder.fromTo("PrizmLocation.ShortPostalCode", "postal"),
                                        DataMapConfig.Builder.fromTo("CurrentNews.NewsCategory", "newscat"),
                                        DataMapConfig.Builder.fromTo("CurrentLocation.AdProvCode", "province"),
                                        DataMapConfig.Builder.fromTo("FollowMeLocation.PlaceCode", "followme"),
                                        DataMapConfig.Builder.fromTo("CurrentLocation.AdLocationName", "locationname"),
                                        DataMapConfig.Builder.fromTo("CurrentNews.NewsId", "newsid"),
                                        DataMapConfig.Builder.fromTo("HomeLocation.PlaceCode", "homecity"),
                                        DataMapConfig.Builder.assignTo("400x300", "prsize"),
                                        DataMapConfig.Builder.assignTo("portrait", "orientation")
                                }
                        ),
                        "cust_params"
                )
        };
    }

    /**
     * Nine entries shared by both preroll cust_params groups: bitrate as the literal 2000, then
     * eight from sources such as SystemData.Hour, UserSetting.GenderId and CurrentVideo.VideoId.
     * Each user appends it to its own copy, and addAll is never called on this list itself.
     */
    private final List dataMaps = CollectionsKt.listOf(new DataMapConfig[]{
            DataMapConfig.Builder.assignTo("2000", "bitrate"),
            DataMapConfig.Builder.fromTo("SystemData.Hour", "current_hour"),
            DataMapConfig.Builder.fromTo("UserSetting.GenderId", "g"),
            DataMapConfig.Builder.fromTo("UserSetting.Age", "b"),
            DataMapConfig.Builder.fromTo("PrizmLocation.ShortPostalCode", "postal"),
            DataMapConfig.Builder.fromTo("SystemData.AppVersionName", "appversion"),
            DataMapConfig.Builder.fromTo("FollowMeLocation.PlaceCode", "followme"),
            DataMapConfig.Builder.fromTo("CurrentVideo.VideoId", "videoid"),
            DataMapConfig.Builder.fromTo("CurrentVideo.VideoPartner", "video_partner")
    });

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor, which lets the outer class
         * create the instance with null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
