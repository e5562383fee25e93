/*
 * Defines the interaction categories. Each constant gives its wire string twice: once in
 * @SerialName, which kotlinx.serialization writes and reads, and once in value, which callers can
 * read directly.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A high-level classification for the interaction.
 *
 * Values: ads | app | cms-data | cnp | embedded-feature | external-data | frontend-service | in-app-purchase | location-search | maps | measurement | user-data | user-generated-content | weather-data
 */
@Serializable
enum class Category(val value: String) {
    /**
     * The SerialName and the value argument must stay identical, otherwise encoded output would
     * differ from what value reports.
     */
    @SerialName("ads")
    Ads("ads"),
    @SerialName("app")
    App("app"),
    @SerialName("cms-data")
    CMSData("cms-data"),
    @SerialName("cnp")
    Cnp("cnp"),
    @SerialName("embedded-feature")
    EmbeddedFeature("embedded-feature"),
    @SerialName("external-data")
    ExternalData("external-data"),
    @SerialName("frontend-service")
    FrontendService("frontend-service"),
    @SerialName("in-app-purchase")
    InAppPurchase("in-app-purchase"),
    @SerialName("location-search")
    LocationSearch("location-search"),
    @SerialName("maps")
    Maps("maps"),
    @SerialName("measurement")
    Measurement("measurement"),
    @SerialName("user-data")
    UserData("user-data"),
    @SerialName("user-generated-content")
    UserGeneratedContent("user-generated-content"),
    /**
     * The semicolon closes the list. By default, decoding a string that is not listed here fails
     * with SerializationException.
     */
    @SerialName("weather-data")
    WeatherData("weather-data");
}
