/*
 * A Retrofit interface in which each suspend function maps to one GET under /api/v1. Kotlin
 * parameters become query strings and, on some calls, request headers. Each call runs inside a
 * coroutine and hands back the whole Retrofit Response, so the caller checks the status code and
 * body itself. Retrofit leaves out a @Query or @Header whose value is null, so the nullable
 * parameters below simply disappear from the request when null. Locations are sent either as
 * latitude and longitude strings or as codes, depending on the endpoint.
 */
package com.rensavel.android.common.data.api

import com.rensavel.android.features.alerts.model.AlertsModel
import com.rensavel.android.features.reports.airquality.model.AirQualityObservationModel
import com.rensavel.android.features.reports.bugs.model.BugForecastModel
import com.rensavel.android.features.reports.pollen.model.PollenWrapper
import com.rensavel.android.features.reports.uv.model.UvDailyMaxModel
import com.rensavel.android.features.reports.uv.model.UvObservationModel
import com.rensavel.android.features.weather.longterm.model.LongTermModels
import com.rensavel.android.features.weather.observation.model.CurrentHighAndLowDataModel
import com.rensavel.android.features.weather.observation.model.ObservationModel
import com.rensavel.android.features.weather.observation.model.SunriseSunsetModel
import com.rensavel.android.features.weather.observation.model.YesterdayHighLowDataModel
import com.rensavel.android.features.weather.precipitation.model.PrecipitationDataModel
import com.rensavel.android.features.weather.precipitation.model.PrecipitationMessageModel
import com.rensavel.telemetry.schema.RequestSrc
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The weather data service (base URL: BaseUrlConfig.diadUrl, built by NetworkApiModule.provideDiadApi).
 * Each call returns the raw Response so that SafeApiCall can tell 204, success and API errors apart;
 * the subsystem header names the request source, as in DiadReportsApi.
 */
interface DiadApi {
    /**
     * Coordinates go out as strings under "lat" and "long". The subsystem header carries the
     * RequestSrc as text, which by Retrofit's default conversion is its toString, the enum name.
     */
    @GET("/api/v1/observation")
    suspend fun getObservation(
        @Query("lat") lat: String,
        @Query("long") lon: String,
        @Query("locale") language: String,
        @Query("unit") units: String,
        @Query("timezone") timezone: String,
        @Header("Rensavel-Client-Subsystem") requestSrc: RequestSrc
    ): Response<ObservationModel>

    /**
     * Same queries as the observation call, but no subsystem header is sent, so the server cannot
     * tell which source made this request.
     */
    @GET("/api/v1/observation/highlow")
    suspend fun getCurrentObsHighAndLow(
        @Query("lat") lat: String,
        @Query("long") lon: String,
        @Query("locale") language: String,
        @Query("unit") units: String,
        @Query("timezone") timezone: String
    ): Response<CurrentHighAndLowDataModel>

    /**
     * Same five queries as the current observation, plus the subsystem header.
     */
    @GET("/api/v1/observation/yesterday")
    suspend fun getYesterdayHighLow(
        @Query("lat") lat: String,
        @Query("long") lon: String,
        @Query("locale") language: String,
        @Query("unit") units: String,
        @Query("timezone") timezone: String,
        @Header("Rensavel-Client-Subsystem") requestSrc: RequestSrc
    ): Response<YesterdayHighLowDataModel>

    /**
     * Takes one date string instead of locale, unit and timezone, and the caller decides its
     * format.
     */
    @GET("/api/v1/astronomy/sunrisesunset")
    suspend fun getSunriseSunset(
        @Query("lat") lat: String,
        @Query("long") lon: String,
        @Query("date") date: String,
        @Header("Rensavel-Client-Subsystem") requestSrc: RequestSrc
    ): Response<SunriseSunsetModel>

    /** LongTermLoader passes latitude, longitude, locale, unit, user agent and page, in this order. */
    @GET("/api/v1/forecast/longterm")
    suspend fun getLongTerm(
        @Query("lat") lat: String?,
        @Query("long") lon: String?,
        @Query("locale") locale: String?,
        @Query("unit") unit: String?,
        @Header("User-Agent") userAgent: String?,
        @Query("page") page: Int?
    ): Response<LongTermModels>

    /**
     * Keyed by place code and country code, not coordinates. A null max or min is left out of the
     * query entirely.
     */
    @GET("/api/v1/precipitation/message")
    suspend fun getPrecipitationMessage(
        @Query("placecode") placeCode: String,
        @Query("countrycode") countryCode: String,
        @Query("max") max: String?,
        @Query("min") min: String?
    ): Response<PrecipitationMessageModel>

    /**
     * Takes exactly the same parameters as the message call but returns the data model.
     */
    @GET("/api/v1/precipitation/data")
    suspend fun getPrecipitationData(
        @Query("placecode") placeCode: String,
        @Query("countrycode") countryCode: String,
        @Query("max") max: String?,
        @Query("min") min: String?
    ): Response<PrecipitationDataModel>

    /** UvContentManager passes the app's normalized locale as the third value. */
    @GET("/api/v1/uv/dailymax")
    suspend fun getUvDailyMax(
        @Query("lat") lat: String,
        @Query("long") lon: String,
        @Query("locale") locale: String
    ): Response<UvDailyMaxModel>

    /**
     * Sends the same three queries as the daily maximum call.
     */
    @GET("/api/v1/uv/observation")
    suspend fun getUvObservation(
        @Query("lat") lat: String,
        @Query("long") lon: String,
        @Query("locale") locale: String
    ): Response<UvObservationModel>

    /**
     * The flags are sent as strings, so the caller chooses their text form. An empty string is
     * still sent as a query parameter.
     */
    @GET("/api/v1/alerts")
    suspend fun getAlerts(
        @Query("srid") srid: String,
        @Query("geoboundarytaxonomy") geoBoundaryTaxonomy: String,
        @Query("feature") feature: String,
        @Query("dfotarget") isDfoTarget: String
    ): Response<AlertsModel>

    /**
     * Unlike getAlerts, this call uses the plural "features" and a dialog flag instead of the
     * boundary taxonomy.
     */
    @GET("/api/v1/alerts/notifications")
    suspend fun getAlertsForNotifications(
        @Query("srid") srid: String,
        @Query("notifyalertdialog") isNotifyAlertDialog: String,
        @Query("features") features: String,
        @Query("dfotarget") isDfoTarget: String
    ): Response<AlertsModel>

    /**
     * Pollen is addressed by module, group and geocode instead of coordinates, and the call
     * carries the subsystem header.
     */
    @GET("/api/v1/allergen/pollen")
    suspend fun getPollen(
        @Query("module") module: String,
        @Query("group") group: String,
        @Query("geocode") geocode: String,
        @Header("Rensavel-Client-Subsystem") requestSrc: RequestSrc
    ): Response<PollenWrapper>

    /** BugForecastManager passes latitude, longitude and locale. */
    @GET("/api/v1/bugs/forecast")
    suspend fun getBugForecast(
        @Query("lat") lat: String?,
        @Query("long") lon: String?,
        @Query("locale") locale: String?
    ): Response<BugForecastModel>

    /**
     * The Kotlin parameter cultureCode is sent under the query name "locale". Null coordinates or
     * locale are left out of the URL.
     */
    @GET("/api/v1/airquality/observation")
    suspend fun getAirObservation(
        @Query("lat") lat: String?,
        @Query("long") lon: String?,
        @Query("locale") cultureCode: String?
    ): Response<AirQualityObservationModel>
}
