/*
 * Models telemetry event types as an enum whose constants each carry a hyphenated string, and
 * reads and writes them with kotlinx.serialization as that bare string. The companion object
 * doubles as the serializer and is wired in by the class annotation, so any property typed Event
 * is encoded through serialize and decoded through deserialize. Encoding writes the constant's
 * value field. Decoding matches the incoming text against a hand-written table of literals rather
 * than that field, so the two sides agree only while each constant has a matching branch. Unknown
 * text fails the whole decode with an exception.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Points the plugin at the companion object instead of the generated enum serializer, which would
 * write constant names such as AdPreRoll rather than the value ad-preroll.
 */
@Serializable(with = Event.Companion::class)
enum class Event(val value: String) {
    /**
     * Each constructor argument is the wire form and must stay identical to its literal in
     * deserialize; changing it here alone would make serialize emit text that deserialize then
     * rejects.
     */
    AdBanner("ad-banner"),
    AdBox("ad-box"),
    AdInterstitial("ad-interstitial"),
    AdLeaderboard("ad-leaderboard"),
    AdNative("ad-native"),
    AdParams("ad-params"),
    AdPreRoll("ad-preroll"),
    AirQuality("air-quality"),
    Alerts("alerts"),
    AmazonTam("amazon-tam"),
    BackgroundRefresh("background-refresh"),
    BlankPage("blank-page"),
    Climate("climate"),
    Cookies("cookies"),
    CurrentLocation("current-location"),
    CurrentLocationSilentOff("current-location-silent-off"),
    DeepLinking("deep-linking"),
    DeleteAccount("delete-account"),
    DynamicPages("dynamic-pages"),
    Engagefront("engagefront"),
    Explore("explore"),
    ForgotPassword("forgot-password"),
    FriendlyURL("friendly-url"),
    GaPropertyName("ga-property-name"),
    GdprConsent("gdpr-consent"),
    GeoIP("geo-ip"),
    Gps("gps"),
    Health("health"),
    HelpCentre("help-centre"),
    HighwayConditions("highway-conditions"),
    Historical("historical"),
    Hourly("hourly"),
    HourlyCharts("hourly-charts"),
    ImgTag("img-tag"),
    InAppPurchase("in-app-purchase"),
    JavascriptError("javascript-error"),
    LocalNotification("local-notification"),
    LongTerm("long-term"),
    Maps("maps"),
    Mold("mold"),
    Nearby("nearby"),
    News("news"),
    Npa("npa"),
    Observation("observation"),
    PageNotFound("page-not-found"),
    Photos("photos"),
    Placecode("placecode"),
    /**
     * Decodes from both playlist-configuration and playlist_configuration, but serialize always
     * writes the hyphenated form, so an underscore input is re-emitted with a hyphen.
     */
    PlaylistConfiguration("playlist-configuration"),
    Pollen("pollen"),
    Precipitation("precipitation"),
    PushNotification("push-notification"),
    RemoveAds("remove-ads"),
    ScriptTag("script-tag"),
    Session("session"),
    WelleTro("severe-weather"),
    WelleTroOutlook("severe-weather-outlook"),
    ShortTerm("short-term"),
    SignIn("sign-in"),
    Ski("ski"),
    SnowCondition("snow-condition"),
    StormCentre("storm-centre"),
    SubscribeTopic("subscribe-topic"),
    SunriseSunset("sunrise-sunset"),
    Text("text"),
    Timeline("timeline"),
    URLRedirect("url-redirect"),
    UnsubscribeTopic("unsubscribe-topic"),
    Upload("upload"),
    Uv("uv"),
    Vacation("vacation"),
    Videos("videos"),
    WeatherHighlights("weather-highlights"),
    Wit("wit"),
    YesterdayHighLow("yesterday-high-low");

    /**
     * Stateless singleton that serves every use of Event; serialize and deserialize are inverses
     * for each constant that has a branch in the when below.
     */
    companion object: KSerializer<Event> {
        /**
         * A primitive string descriptor makes formats encode an Event as a single string value
         * rather than as a structure.
         */
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("com.rensavel.telemetry.model.Event", PrimitiveKind.STRING)

        /**
         * Matching is exact and case-sensitive, so Ad-Box, or ad-box with a trailing space, falls
         * through to else. Branch order does not matter because the literals are distinct.
         */
        override fun deserialize(decoder: Decoder): Event {
            // decodeString consumes the token first. If no branch matches, the thrown
            // IllegalArgumentException carries the raw text, for example "Event could not parse:
            // ad-popup", and propagates out of the surrounding decode.
            return when (val str = decoder.decodeString()) {
                "current-location-silent-off" -> CurrentLocationSilentOff
                "timeline" -> Timeline
                "local-notification" -> LocalNotification
                "push-notification" -> PushNotification
                "vacation" -> Vacation
                "gdpr-consent" -> GdprConsent
                "forgot-password" -> ForgotPassword
                "yesterday-high-low" -> YesterdayHighLow
                "ad-preroll" -> AdPreRoll
                "ad-box" -> AdBox
                "alerts" -> Alerts
                "severe-weather" -> WelleTro
                "explore" -> Explore
                "hourly-charts" -> HourlyCharts
                "engagefront" -> Engagefront
                "ad-leaderboard" -> AdLeaderboard
                "geo-ip" -> GeoIP
                "health" -> Health
                "hourly" -> Hourly
                "ad-banner" -> AdBanner
                "precipitation" -> Precipitation
                "nearby" -> Nearby
                "url-redirect" -> URLRedirect
                "photos" -> Photos
                "pollen" -> Pollen
                "script-tag" -> ScriptTag
                "upload" -> Upload
                "videos" -> Videos
                "ad-native" -> AdNative
                "ad-params" -> AdParams
                "help-centre" -> HelpCentre
                "dynamic-pages" -> DynamicPages
                "blank-page" -> BlankPage
                "weather-highlights" -> WeatherHighlights
                "severe-weather-outlook" -> WelleTroOutlook
                "sunrise-sunset" -> SunriseSunset
                "uv" -> Uv
                "gps" -> Gps
                "npa" -> Npa
                "ski" -> Ski
                "wit" -> Wit
                "maps" -> Maps
                "mold" -> Mold
                "news" -> News
                "text" -> Text
                "page-not-found" -> PageNotFound
                "long-term" -> LongTerm
                "amazon-tam" -> AmazonTam
                "observation" -> Observation
                "air-quality" -> AirQuality
                "storm-centre" -> StormCentre
                "friendly-url" -> FriendlyURL
                "highway-conditions" -> HighwayConditions
                "climate" -> Climate
                "cookies" -> Cookies
                "in-app-purchase" -> InAppPurchase
                "snow-condition" -> SnowCondition
                "remove-ads" -> RemoveAds
                "ga-property-name" -> GaPropertyName
                "unsubscribe-topic" -> UnsubscribeTopic
                "deep-linking" -> DeepLinking
                "current-location" -> CurrentLocation
                "javascript-error" -> JavascriptError
                "ad-interstitial" -> AdInterstitial
                "short-term" -> ShortTerm
                "placecode" -> Placecode
                "img-tag" -> ImgTag
                "historical" -> Historical
                "session" -> Session
                "playlist_configuration", "playlist-configuration" -> PlaylistConfiguration
                "background-refresh" -> BackgroundRefresh
                "sign-in" -> SignIn
                "delete-account" -> DeleteAccount
                "subscribe-topic" -> SubscribeTopic
                else -> throw IllegalArgumentException("Event could not parse: $str")
            }
        }

        /**
         * Writes value.value without any lookup, so it cannot fail for any constant.
         */
        override fun serialize(encoder: Encoder, value: Event) {
            encoder.encodeString(value.value)
        }

    }
}
