/*
 * Defines the closed set of event identifiers the telemetry schema accepts, one enum constant per
 * identifier. Each constant keeps in value the same lowercase, hyphenated string given in its
 * SerialName. JSON produced by kotlinx.serialization and any code that reads value directly
 * therefore see identical text. The Kotlin constant names never reach the wire; only the
 * SerialName strings are encoded, and only they are matched when decoding.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer writes each constant as its SerialName string. With default Json
 * settings, decoding a string that is not listed here throws a SerializationException instead of
 * yielding null; this includes a string that differs only in case.
 */
@Serializable
public enum class Event(public val `value`: String) {
  /**
   * Declaration order sets each constant's ordinal and its position in entries, so inserting a
   * constant in the middle shifts the ordinals of all that follow.
   */
  @SerialName("ad-banner") AdBanner("ad-banner"),
  @SerialName("ad-box") AdBox("ad-box"),
  @SerialName("ad-interstitial") AdInterstitial("ad-interstitial"),
  @SerialName("ad-leaderboard") AdLeaderboard("ad-leaderboard"),
  @SerialName("ad-multisize") AdMultisize("ad-multisize"),
  @SerialName("ad-native") AdNative("ad-native"),
  @SerialName("ad-params") AdParams("ad-params"),
  @SerialName("ad-preroll") AdPreroll("ad-preroll"),
  @SerialName("air-quality") AirQuality("air-quality"),
  @SerialName("alert-notifications") AlertNotifications("alert-notifications"),
  @SerialName("alerts") Alerts("alerts"),
  @SerialName("amazon-tam") AmazonTam("amazon-tam"),
  @SerialName("background-refresh") BackgroundRefresh("background-refresh"),
  @SerialName("blank-page") BlankPage("blank-page"),
  @SerialName("bugs-forecast") BugsForecast("bugs-forecast"),
  @SerialName("climate") Climate("climate"),
  @SerialName("cloud") Cloud("cloud"),
  @SerialName("cloud-tile") CloudTile("cloud-tile"),
  @SerialName("cookies") Cookies("cookies"),
  @SerialName("current-location") CurrentLocation("current-location"),
  @SerialName("current-location-silent-off") CurrentLocationSilentOff("current-location-silent-off"),
  @SerialName("deep-linking") DeepLinking("deep-linking"),
  @SerialName("delete-account") DeleteAccount("delete-account"),
  @SerialName("dynamic-pages") DynamicPages("dynamic-pages"),
  @SerialName("engagefront") Engagefront("engagefront"),
  @SerialName("error-dialog-popup") ErrorDialogPopup("error-dialog-popup"),
  @SerialName("explore") Explore("explore"),
  @SerialName("forgot-password") ForgotPassword("forgot-password"),
  /**
   * Kotlin names here keep acronyms in capitals, as in FriendlyURL, GPUReport, GeoIP and
   * URLRedirect, while the serialized strings stay all lowercase. Only the string side affects the
   * wire format.
   */
  @SerialName("friendly-url") FriendlyURL("friendly-url"),
  @SerialName("gpu-report") GPUReport("gpu-report"),
  @SerialName("ga-property-name") GaPropertyName("ga-property-name"),
  @SerialName("gdpr-consent") GdprConsent("gdpr-consent"),
  @SerialName("geo-ip") GeoIP("geo-ip"),
  @SerialName("gps") Gps("gps"),
  @SerialName("health") Health("health"),
  @SerialName("help-centre") HelpCentre("help-centre"),
  @SerialName("highway-conditions") HighwayConditions("highway-conditions"),
  @SerialName("historical") Historical("historical"),
  @SerialName("hourly") Hourly("hourly"),
  @SerialName("hourly-charts") HourlyCharts("hourly-charts"),
  @SerialName("img-tag") ImgTag("img-tag"),
  @SerialName("in-app-purchase") InAppPurchase("in-app-purchase"),
  @SerialName("javascript-error") JavascriptError("javascript-error"),
  @SerialName("local-notification") LocalNotification("local-notification"),
  @SerialName("long-term") LongTerm("long-term"),
  @SerialName("map-base-image") MapBaseImage("map-base-image"),
  @SerialName("map-basemap") MapBasemap("map-basemap"),
  @SerialName("map-initial-load-failed") MapInitialLoadFailed("map-initial-load-failed"),
  @SerialName("map-layer-change-failed") MapLayerChangeFailed("map-layer-change-failed"),
  @SerialName("map-layer-image") MapLayerImage("map-layer-image"),
  @SerialName("map-layer-update-failed") MapLayerUpdateFailed("map-layer-update-failed"),
  @SerialName("maps") Maps("maps"),
  @SerialName("mold") Mold("mold"),
  @SerialName("nearby") Nearby("nearby"),
  @SerialName("news") News("news"),
  @SerialName("npa") Npa("npa"),
  @SerialName("observation") Observation("observation"),
  @SerialName("page-not-found") PageNotFound("page-not-found"),
  @SerialName("performance") Performance("performance"),
  @SerialName("photos") Photos("photos"),
  @SerialName("placecode") Placecode("placecode"),
  @SerialName("playlist-configuration") PlaylistConfiguration("playlist-configuration"),
  @SerialName("pollen") Pollen("pollen"),
  @SerialName("precip") Precip("precip"),
  @SerialName("precip-tile") PrecipTile("precip-tile"),
  @SerialName("precipitation") Precipitation("precipitation"),
  @SerialName("push-notification") PushNotification("push-notification"),
  @SerialName("radar") Radar("radar"),
  @SerialName("radar-tile") RadarTile("radar-tile"),
  @SerialName("remove-ads") RemoveAds("remove-ads"),
  @SerialName("sample-questions") SampleQuestions("sample-questions"),
  @SerialName("saved-locations") SavedLocations("saved-locations"),
  @SerialName("script-tag") ScriptTag("script-tag"),
  @SerialName("sea-surface-temperature") SeaSurfaceTemperature("sea-surface-temperature"),
  /**
   * The SerialName annotation on its own line still applies to the constant on the next line; the
   * split is layout only.
   */
  @SerialName("sea-surface-temperature-tile")
      SeaSurfaceTemperatureTile("sea-surface-temperature-tile"),
  @SerialName("sea-swell") SeaSwell("sea-swell"),
  @SerialName("sea-swell-tile") SeaSwellTile("sea-swell-tile"),
  @SerialName("session") Session("session"),
  /**
   * The constant name WelleTro does not echo its serial string severe-weather. Code refers to
   * WelleTro while JSON carries severe-weather, so searching the source for one will not find the
   * other.
   */
  @SerialName("severe-weather") WelleTro("severe-weather"),
  @SerialName("severe-weather-outlook") WelleTroOutlook("severe-weather-outlook"),
  @SerialName("short-term") ShortTerm("short-term"),
  @SerialName("sign-in") SignIn("sign-in"),
  @SerialName("ski") Ski("ski"),
  @SerialName("snow-condition") SnowCondition("snow-condition"),
  @SerialName("storm-centre") StormCentre("storm-centre"),
  @SerialName("stuck-on-timeline") StuckOnTimeline("stuck-on-timeline"),
  @SerialName("subscribe-topic") SubscribeTopic("subscribe-topic"),
  @SerialName("sunrise-sunset") SunriseSunset("sunrise-sunset"),
  @SerialName("temperature") Temperature("temperature"),
  /**
   * Several identifiers come in a base and a -tile pair, such as temperature and temperature-tile.
   * Each is its own constant, and nothing in the code links the two.
   */
  @SerialName("temperature-tile") TemperatureTile("temperature-tile"),
  @SerialName("text") Text("text"),
  @SerialName("timeline") Timeline("timeline"),
  @SerialName("url-redirect") URLRedirect("url-redirect"),
  @SerialName("unexpected-error-occurred-page") UnexpectedErrorOccurredPage("unexpected-error-occurred-page"),
  @SerialName("unsubscribe-topic") UnsubscribeTopic("unsubscribe-topic"),
  @SerialName("unsupported-webgl") UnsupportedWebgl("unsupported-webgl"),
  @SerialName("upload") Upload("upload"),
  /**
   * Serialized as lowercase uv here, unlike Product.Uv, which uses UV; the two enums are separate
   * types and share no strings.
   */
  @SerialName("uv") Uv("uv"),
  @SerialName("vacation") Vacation("vacation"),
  @SerialName("videos") Videos("videos"),
  @SerialName("watch-configuration") WatchConfiguration("watch-configuration"),
  @SerialName("weather-assistant") WeatherAssistant("weather-assistant"),
  @SerialName("weather-highlights") WeatherHighlights("weather-highlights"),
  @SerialName("webgl-not-working-page") WebglNotWorkingPage("webgl-not-working-page"),
  @SerialName("wind") Wind("wind"),
  @SerialName("wind-tile") WindTile("wind-tile"),
  @SerialName("wit") Wit("wit"),
  /**
   * The trailing comma after the last constant is valid Kotlin and lets a new constant be appended
   * without touching this line.
   */
  @SerialName("yesterday-high-low") YesterdayHighLow("yesterday-high-low"),
}
