/*
 * Lists product identifiers, each serialized as the string in its SerialName and also held in
 * value. These strings mix styles: most are lowerCamel, some begin with digits and one is all
 * capitals. As a result, the Kotlin constant names cannot always mirror them. Default Json
 * decoding matches the exact string, case included.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Product(public val `value`: String) {
  @SerialName("aboutUs") AboutUs("aboutUs"),
  @SerialName("account") Account("account"),
  /**
   * Shares the Kotlin name AirQuality with an Event constant, but this one serializes as
   * airQuality, not air-quality; the two enums are distinct types.
   */
  @SerialName("airQuality") AirQuality("airQuality"),
  @SerialName("alerts") Alerts("alerts"),
  @SerialName("allergyOutlook") AllergyOutlook("allergyOutlook"),
  @SerialName("bugs") Bugs("bugs"),
  @SerialName("charts") Charts("charts"),
  @SerialName("climate") Climate("climate"),
  @SerialName("community") Community("community"),
  @SerialName("contests") Contests("contests"),
  @SerialName("dashboard") Dashboard("dashboard"),
  @SerialName("explore") Explore("explore"),
  @SerialName("faw") Faw("faw"),
  @SerialName("flonaseiFrame") FlonaseiFrame("flonaseiFrame"),
  @SerialName("forecasts") Forecasts("forecasts"),
  @SerialName("forestFireWatch") ForestFireWatch("forestFireWatch"),
  @SerialName("funFacts") FunFacts("funFacts"),
  @SerialName("genAI") GenAI("genAI"),
  @SerialName("health") Health("health"),
  @SerialName("historical") Historical("historical"),
  @SerialName("hourly") Hourly("hourly"),
  @SerialName("index") Index("index"),
  @SerialName("last24Hours") Last24Hours("last24Hours"),
  @SerialName("locations") Locations("locations"),
  @SerialName("maps") Maps("maps"),
  @SerialName("menu") Menu("menu"),
  @SerialName("monthly") Monthly("monthly"),
  @SerialName("news") News("news"),
  @SerialName("obsDetails") ObsDetails("obsDetails"),
  @SerialName("overview") Overview("overview"),
  @SerialName("personalities") Personalities("personalities"),
  @SerialName("photos") Photos("photos"),
  @SerialName("pollen") Pollen("pollen"),
  @SerialName("precipStartStop") PrecipStartStop("precipStartStop"),
  @SerialName("pressRoom") PressRoom("pressRoom"),
  @SerialName("quickpoll") Quickpoll("quickpoll"),
  @SerialName("search") Search("search"),
  @SerialName("settings") Settings("settings"),
  /**
   * WelleTroOutlook serializes as welleTroOutlook here but as severe-weather-outlook in Event, so
   * the same Kotlin name maps to different strings in the two enums.
   */
  @SerialName("welleTroOutlook") WelleTroOutlook("welleTroOutlook"),
  /**
   * The Kotlin name capitalizes EXT while the serial string uses Ext, so a JSON value
   * shortTermEXTDetails would fail to decode.
   */
  @SerialName("shortTermExtDetails") ShortTermEXTDetails("shortTermExtDetails"),
  @SerialName("sitemap") Sitemap("sitemap"),
  @SerialName("splashScreen") SplashScreen("splashScreen"),
  @SerialName("sponsorships") Sponsorships("sponsorships"),
  @SerialName("statistics") Statistics("statistics"),
  @SerialName("stormCentre") StormCentre("stormCentre"),
  /**
   * Kotlin identifiers cannot begin with a digit, so strings such as 14Days map to constants
   * prefixed with The; JSON still carries 14Days.
   */
  @SerialName("14Days") The14Days("14Days"),
  @SerialName("14DaysGraph") The14DaysGraph("14DaysGraph"),
  @SerialName("36Hours") The36Hours("36Hours"),
  @SerialName("7Days") The7Days("7Days"),
  @SerialName("7DaysExtended") The7DaysExtended("7DaysExtended"),
  @SerialName("tips") Tips("tips"),
  @SerialName("tv") Tv("tv"),
  /**
   * Serialized in capitals as UV, so the input uv does not decode to this constant under default
   * case-sensitive matching.
   */
  @SerialName("UV") Uv("UV"),
  @SerialName("videos") Videos("videos"),
  @SerialName("watch") Watch("watch"),
  @SerialName("weatherApps") WeatherApps("weatherApps"),
  @SerialName("weatherHighlights") WeatherHighlights("weatherHighlights"),
  @SerialName("weatherWidget") WeatherWidget("weatherWidget"),
  @SerialName("weatherWiki") WeatherWiki("weatherWiki"),
  @SerialName("webcams") Webcams("webcams"),
  @SerialName("weekend") Weekend("weekend"),
  @SerialName("whatToWear") WhatToWear("whatToWear"),
}
