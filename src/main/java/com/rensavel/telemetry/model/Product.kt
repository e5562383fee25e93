/*
 * Enumerates product or page areas for telemetry, each with a short wire string, and serializes
 * them as that bare string through the companion object, which the class annotation installs as
 * the KSerializer. serialize writes a constant's value field, while deserialize looks the text up
 * in a separate literal table and throws on anything it lacks. Because the table and the
 * constructor arguments are kept apart, adding or renaming a constant means editing both;
 * otherwise a value written by serialize will not read back.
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
 * A custom serializer is needed because several wire strings differ from the constant names. For
 * example, The14Days is written as 14Days and ShortTermEXTDetails as shortTermExtDetails, where
 * the default enum serializer would emit the names instead.
 */
@Serializable(with = Product.Companion::class)
enum class Product(val value: String) {
    AboutUs("aboutUs"),
    Account("account"),
    AirQuality("airQuality"),
    Alerts("alerts"),
    AllergyOutlook("allergyOutlook"),
    Bugs("bugs"),
    Charts("charts"),
    Climate("climate"),
    Community("community"),
    Contests("contests"),
    Dashboard("dashboard"),
    Explore("explore"),
    Faw("faw"),
    FlonaseiFrame("flonaseiFrame"),
    Forecasts("forecasts"),
    ForestFireWatch("forestFireWatch"),
    FunFacts("funFacts"),
    Health("health"),
    Historical("historical"),
    Hourly("hourly"),
    Index("index"),
    Last24Hours("last24Hours"),
    Locations("locations"),
    Maps("maps"),
    Menu("menu"),
    Monthly("monthly"),
    News("news"),
    ObsDetails("obsDetails"),
    Overview("overview"),
    Personalities("personalities"),
    Photos("photos"),
    Pollen("pollen"),
    PrecipStartStop("precipStartStop"),
    PressRoom("pressRoom"),
    Quickpoll("quickpoll"),
    Search("search"),
    Settings("settings"),
    WelleTroOutlook("welleTroOutlook"),
    ShortTermEXTDetails("shortTermExtDetails"),
    Sitemap("sitemap"),
    SplashScreen("splashScreen"),
    Sponsorships("sponsorships"),
    Statistics("statistics"),
    StormCentre("stormCentre"),
    /**
     * Values may begin with a digit. Kotlin identifiers cannot, so the name carries a prefix while
     * the value keeps the digit.
     */
    The14Days("14Days"),
    The14DaysGraph("14DaysGraph"),
    The36Hours("36Hours"),
    The7Days("7Days"),
    /**
     * The value is matched character for character, so input must use exactly 7DaysExteneded as
     * spelled here.
     */
    The7DaysExteneded("7DaysExteneded"),
    Tips("tips"),
    Tv("tv"),
    /**
     * The only all-uppercase value is UV, not uv; the lowercase form throws on decode because
     * matching is case-sensitive.
     */
    Uv("UV"),
    Videos("videos"),
    Watch("watch"),
    WeatherApps("weatherApps"),
    WeatherHighlights("weatherHighlights"),
    WeatherWidget("weatherWidget"),
    WeatherWiki("weatherWiki"),
    Webcams("webcams"),
    Weekend("weekend"),
    WhatToWear("whatToWear");

    companion object: KSerializer<Product> {
        /**
         * The string primitive descriptor means a Product occupies one string slot in the encoded
         * form.
         */
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("com.rensavel.telemetry.model.Product", PrimitiveKind.STRING)

        /**
         * Unlike Event, this accepts no alternative spellings, so 14days or uv throws
         * IllegalArgumentException with the offending text in the message.
         */
        override fun deserialize(decoder: Decoder): Product {
            // The decoded token is bound to str only so that the error message can include it.
            return when (val str = decoder.decodeString()) {
                "splashScreen" -> SplashScreen
                "shortTermExtDetails" -> ShortTermEXTDetails
                "sponsorships" -> Sponsorships
                "14DaysGraph" -> The14DaysGraph
                "community" -> Community
                "weatherHighlights" -> WeatherHighlights
                "alerts" -> Alerts
                "charts" -> Charts
                "explore" -> Explore
                "whatToWear" -> WhatToWear
                "health" -> Health
                "hourly" -> Hourly
                "locations" -> Locations
                "aboutUs" -> AboutUs
                "account" -> Account
                "last24Hours" -> Last24Hours
                "dashboard" -> Dashboard
                "photos" -> Photos
                "pollen" -> Pollen
                "pressRoom" -> PressRoom
                "search" -> Search
                "videos" -> Videos
                "allergyOutlook" -> AllergyOutlook
                "contests" -> Contests
                "precipStartStop" -> PrecipStartStop
                "welleTroOutlook" -> WelleTroOutlook
                "36Hours" -> The36Hours
                "forestFireWatch" -> ForestFireWatch
                "statistics" -> Statistics
                "UV" -> Uv
                "tv" -> Tv
                "faw" -> Faw
                "bugs" -> Bugs
                "maps" -> Maps
                "menu" -> Menu
                "news" -> News
                "tips" -> Tips
                "7Days" -> The7Days
                "index" -> Index
                "watch" -> Watch
                "weatherApps" -> WeatherApps
                "weatherWiki" -> WeatherWiki
                "obsDetails" -> ObsDetails
                "stormCentre" -> StormCentre
                "overview" -> Overview
                "personalities" -> Personalities
                "airQuality" -> AirQuality
                "climate" -> Climate
                "7DaysExteneded" -> The7DaysExteneded
                "flonaseiFrame" -> FlonaseiFrame
                "webcams" -> Webcams
                "weekend" -> Weekend
                "monthly" -> Monthly
                "quickpoll" -> Quickpoll
                "funFacts" -> FunFacts
                "settings" -> Settings
                "14Days" -> The14Days
                "forecasts" -> Forecasts
                "weatherWidget" -> WeatherWidget
                "historical" -> Historical
                "sitemap" -> Sitemap
                else -> throw IllegalArgumentException("Product could not parse: $str")
            }
        }

        /**
         * Emits value.value unchanged, so The7Days is written as 7Days.
         */
        override fun serialize(encoder: Encoder, value: Product) {
            encoder.encodeString(value.value)
        }
    }
}
